// Stand-in for the renderer's redraw regions: records the rectangles marked.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class DirtyRegions {

	static final List<String> marked = new ArrayList<>();

	static void mark(int x, int y, int width, int height, byte guard) {
		marked.add(x + "," + y + "," + width + "," + height);
	}
}
