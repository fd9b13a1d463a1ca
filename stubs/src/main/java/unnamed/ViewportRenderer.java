// Stand-in for the 3D viewport renderer: records the rectangles it is asked to draw into.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class ViewportRenderer {

	static final List<String> drawn = new ArrayList<>();

	static void draw(int x, int y, int width, int height, short guard) {
		drawn.add(x + "," + y + "," + width + "," + height);
	}
}
