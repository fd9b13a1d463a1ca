// Stand-in for the map engine's clear of a chunk without a template: records the chunks (plane, tile x, y) it is asked to clear.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class ChunkClearer {

	static final List<String> cleared = new ArrayList<>();

	static void clear(int[][][] heights, int plane, int x, int y, int guard) {
		cleared.add(plane + " " + x + "," + y);
	}
}
