// Stand-in for the minimap marker renderer: records the markers it is asked to draw.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class MarkerRenderer {

	static final List<String> drawn = new ArrayList<>();

	static void drawMarker(int x, int y, int target, Sprite sprite, int guard) {
		drawn.add(x + "," + y + " " + target);
	}
}
