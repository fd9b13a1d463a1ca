package unnamed;

/** The widget under the pointer. */
class HoverTracker {

	static Scene2 hoveredWidget;
}
