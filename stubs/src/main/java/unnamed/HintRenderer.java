// Stand-in for the minimap hint-arrow renderer: records the hints it is asked to draw.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class HintRenderer {

	static final List<String> drawn = new ArrayList<>();

	static void drawHint(int x, int y, int hintX, int hintY, Sprite sprite, LocLoader mask, byte guard) {
		drawn.add(x + "," + y + " " + hintX + "," + hintY);
	}
}
