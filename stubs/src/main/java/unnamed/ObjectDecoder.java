// Stand-in for the map engine's location decoder: records the regions it is asked to decode (scene tile x, y).
package unnamed;

import java.util.ArrayList;
import java.util.List;

class ObjectDecoder {

	static final List<String> decoded = new ArrayList<>();

	static void decode(Scene scene, byte[] locations, int x, int y, int guard) {
		decoded.add(x + "," + y);
	}
}
