// Stand-in for the world map loader: records the progress bars it is asked to draw.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class WorldMapLoader {

	static WorldMapLoader instance = new WorldMapLoader();
	final List<String> drawn = new ArrayList<>();

	void drawProgress(int x, int cycle, short guard) {
		drawn.add("progress " + x);
	}
}
