// Stand-in for the world renderer: records the calls it gets.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class WorldRenderer {

	static final List<String> drawn = new ArrayList<>();

	static void render(Object context, int sounds, int langId, int xtea0, int xtea1, int xtea2, short xtea3, int options, short childId, int wearpos, int wearpos2, byte guard) {
		drawn.add(sounds + "," + langId + "," + xtea0 + "," + xtea1 + "," + xtea2 + "," + xtea3 + "," + options + "," + childId + "," + wearpos + "," + wearpos2);
	}
}
