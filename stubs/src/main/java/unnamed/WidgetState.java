// Stand-in for the script-driven active state of widgets: no widget is active.
package unnamed;

class WidgetState {

	static boolean isActive(Scene2 widget, int guard) {
		return false;
	}
}
