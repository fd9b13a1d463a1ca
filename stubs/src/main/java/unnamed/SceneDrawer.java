// Stand-in for the map engine's location copy of a template chunk: records the chunks asked for; the lowest plane drawn is set by the caller.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class SceneDrawer {

	/** The lowest plane drawn (read ×-1729561131, write ×1680888701). */
	static int minPlane;
	static final List<String> copied = new ArrayList<>();

	static void loadTemplateObjects(Scene scene, byte[] locations, int plane, int x, int y, int sourcePlane, int offsetX, int offsetY, int rotation) {
		copied.add(plane + " " + x + "," + y + " from " + sourcePlane + " " + offsetX + "," + offsetY + " r" + rotation);
	}
}
