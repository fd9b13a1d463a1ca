// Stand-in for the map engine's terrain decoder: records the regions it is asked to decode (scene tile x, y).
package unnamed;

import java.util.ArrayList;
import java.util.List;

class TerrainDecoder {

	static final List<String> decoded = new ArrayList<>();

	static void decode(Scene scene, byte[] terrain, int x, int y, int baseX, int baseY, byte guard) {
		decoded.add(x + "," + y);
	}
}
