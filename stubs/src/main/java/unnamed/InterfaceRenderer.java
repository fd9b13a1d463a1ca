// Stand-in for the sub-interface loader: records the sub-interfaces it is asked to draw.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class InterfaceRenderer {

	static final List<String> drawn = new ArrayList<>();

	static void renderSubInterface(int id, int left, int top, int right, int bottom, int x, int y, int root, int guard) {
		drawn.add(id + " " + x + "," + y);
	}
}
