// Stand-in for the scrollbar renderer and the map overlay flags table: records the scrollbars it is asked to draw.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class CameraTarget {

	static final List<String> drawn = new ArrayList<>();
	static byte[][][] overlayFlags;

	static void drawScrollbar(int x, int y, int scrollY, int height, int scrollHeight, int guard) {
		drawn.add(x + "," + y + " " + scrollY + "," + height + "," + scrollHeight);
	}
}
