// Stand-in for the script-driven active state of widgets: the widgets set active by the caller.
package unnamed;

class WidgetState {

	/** The widgets whose scripts count as active. */
	static final java.util.Set<Scene2> active = new java.util.HashSet<>();

	static boolean isActive(Scene2 widget, int guard) {
		return active.contains(widget);
	}
}
