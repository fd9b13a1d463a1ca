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

	/** The shared rasteriser state. */
	static final SpriteTable state = new SpriteTable();
	/** The projection centre, scale and clip width, as set by the caller. */
	static int centerX, centerY, scale = 1, clipWidth;
	/** Alpha of the faces drawn next, and whether they cross the clip edges. */
	int alpha;
	boolean clipEdges;
	/** The textures. */
	TextureCache textures = new TextureCache();

	static int getCenterX() {
		return centerX;
	}

	static int getCenterY() {
		return centerY;
	}

	static int getScale() {
		return scale;
	}

	static int getClipWidth() {
		return clipWidth;
	}

	/** Keeps the shaded triangle asked for: its screen x values and shades. */
	static void drawShadedTriangle(float y0, float y1, float y2, float x0, float x1, float x2, float z0, float z1, float z2, int color0, int color1, int color2) {
		calls.add("shaded " + (int) x0 + "," + (int) x1 + "," + (int) x2 + " " + color0 + "," + color1 + "," + color2);
	}

	/** Keeps the textured triangle asked for: its screen x values and texture. */
	static void drawTexturedTriangle(float y0, float y1, float y2, float x0, float x1, float x2, float z0, float z1, float z2, int color0, int color1, int color2, int viewX0, int viewX1, int viewX2, int viewY0, int viewY1, int viewY2, int viewZ0, int viewZ1, int viewZ2, int texture) {
		calls.add("textured " + (int) x0 + "," + (int) x1 + "," + (int) x2 + " " + texture);
	}
}
