// Stand-in for the interface loader of the cache files: loads nothing (the table is filled by the caller).
package unnamed;

class WidgetLoader {

	static void load(int widgetId, int slot, int guard) {
	}
}
