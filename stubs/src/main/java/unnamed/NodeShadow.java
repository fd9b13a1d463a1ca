// Stand-in for the scrollbar input of the interface engine: records the scrollbars it is given.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class NodeShadow {

	static final List<String> given = new ArrayList<>();

	static void drawShadow(Scene2 widget, int x, int y, int height, int scrollHeight, int mouseX, int mouseY, int guard) {
		given.add(x + "," + y + " " + height + "/" + scrollHeight);
	}
}
