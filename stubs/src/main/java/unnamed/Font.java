// Stand-in for a glyph font: records the text it is asked to draw; every character is advance pixels wide.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Draw calls only append text, position and hex colour to the shared static drawn list;
 * stringWidth is length times advance.
 */
class Font {

	static final List<String> drawn = new ArrayList<>();
	int lineHeight = 12;
	int advance = 6;

	void drawRight(String text, int x, int y, int color, int shadow) {
		drawn.add("right " + text + " " + x + "," + y + " " + Integer.toHexString(color));
	}

	void drawWrapped(String text, int x, int y, int width, int height, int color, int shadow, int alpha, int alignX, int alignY, int lineHeight) {
		drawn.add("wrapped " + text + " " + x + "," + y + "," + width + "," + height + " " + Integer.toHexString(color));
	}

	void drawString(String text, int x, int y, int color, int shadow) {
		drawn.add("text " + text + " " + x + "," + y + " " + Integer.toHexString(color));
	}

	int stringWidth(String text) {
		return text.length() * advance;
	}

	void drawChar(int ch, int x, int y, int color) {
		drawn.add("char " + (char) ch + " " + x + "," + y + " " + Integer.toHexString(color));
	}
}
