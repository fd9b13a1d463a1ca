// Stand-in for a 3D model of the renderer: records the render calls it gets.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class GraphicsBuffer {

	final List<String> drawn = new ArrayList<>();
	int height;

	void computeBounds() {
	}

	void render(int a, int rotationY, int rotationZ, int rotationX, int offsetX, int offsetY, int offsetZ) {
		drawn.add("render " + rotationY + "," + rotationZ + "," + rotationX + "," + offsetX + "," + offsetY + "," + offsetZ);
	}

	void renderOrtho(int a, int rotationY, int rotationZ, int rotationX, int offsetX, int offsetY, int offsetZ, int zoom) {
		drawn.add("renderOrtho " + rotationY + "," + rotationZ + "," + rotationX + "," + offsetX + "," + offsetY + "," + offsetZ + "," + zoom);
	}
}
