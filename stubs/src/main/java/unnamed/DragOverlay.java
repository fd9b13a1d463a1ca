// Stand-in for the interface engine's press on a component: records the components pressed and where.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class DragOverlay {

	static final List<String> pressed = new ArrayList<>();

	static void drawOverlay(Scene2 widget, int x, int y, int guard) {
		pressed.add(widget.id * -1992961173 + " " + x + "," + y);
	}
}
