// Stand-in for the target-mode selection of the interface engine: records the selections asked of it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class MenuBuilder {

	static final List<String> built = new ArrayList<>();

	static void build(int widgetId, int slot, int targetFlags, int itemId, byte guard) {
		built.add(widgetId + " " + slot + " " + targetFlags + " " + itemId);
	}
}
