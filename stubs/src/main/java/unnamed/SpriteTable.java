// Stand-in for the 3D rasteriser's state: sine and cosine tables (2048 steps, 16.16), and the centre and clip calls it gets.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class SpriteTable {

	static final List<String> calls = new ArrayList<>();
	static final int[] sin = new int[2048];
	static final int[] cos = new int[2048];

	static {
		for (int i = 0; i < 2048; i++) {
			sin[i] = (int) (65536.0 * Math.sin(i * Math.PI / 1024));
			cos[i] = (int) (65536.0 * Math.cos(i * Math.PI / 1024));
		}
	}

	static void syncClip() {
	}

	static void setCenter(int x, int y) {
		calls.add("center " + x + "," + y);
	}

	static void restoreCenter() {
		calls.add("restore");
	}

	static void setMode(boolean mode) {
	}
}
