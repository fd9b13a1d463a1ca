// Stand-in for the widget resource requester and thick-line rasteriser: records what it is asked for.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class Widgets2 {

	static final List<String> drawn = new ArrayList<>();

	/** Records the request for a component; a missing (null) component asks for nothing. */
	static void requestMissing(Scene2 widget, byte guard) {
		if (widget != null) {
			drawn.add("missing " + widget.id * -1992961173);
		}
	}

	static void drawThickLine(int x0, int y0, int x1, int y1, int color, int width, byte guard) {
		drawn.add("thickLine " + x0 + "," + y0 + "," + x1 + "," + y1 + " " + Integer.toHexString(color) + " " + width);
	}
}
