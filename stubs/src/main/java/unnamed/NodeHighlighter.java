// Stand-in for the minimap input of the map engine: records the minimap components it is given.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class NodeHighlighter {

	static final List<Scene2> given = new ArrayList<>();

	static void highlight(Scene2 widget, int x, int y, int guard) {
		given.add(widget);
	}
}
