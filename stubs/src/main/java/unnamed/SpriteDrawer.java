// Stand-in for the text-input drawer: records the bounds, colours and text it is asked to draw.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class SpriteDrawer {

	final List<String> drawn = new ArrayList<>();

	void setBounds(int x, int y, int width, int height, int scrollX, int scrollY, int selectionStart, int selectionEnd, boolean cursor, byte guard) {
		drawn.add("bounds " + x + "," + y + "," + width + "," + height + " scroll " + scrollX + "," + scrollY + " selection " + selectionStart + "," + selectionEnd + " cursor " + cursor);
	}

	void setColors(int color, int shadow, int selectionColor, int selectionTextColor, int guard) {
		drawn.add("colors " + Integer.toHexString(color));
	}

	void drawText(RegionData text, Font font, int guard) {
		drawn.add("text " + text.getText(0));
	}
}
