// Stand-in for the script engine's component actions: records the actions asked of it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class ComponentActions {

	static final List<String> run = new ArrayList<>();

	static void runAction(int id, int widgetId, int slot, int itemId, String name, int guard) {
		run.add(id + " " + widgetId + " " + slot + " " + itemId + " " + name);
	}
}
