// Stand-in for the map engine's fill of tiles without terrain: records the areas (x, y, width, height) it is asked to fill.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class FrameHolder {

	static final List<String> filled = new ArrayList<>();

	static void fillEmpty(Scene scene, int x, int y, int width, int length, int guard) {
		filled.add(x + "," + y + " " + width + "x" + length);
	}
}
