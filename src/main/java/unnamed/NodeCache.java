package unnamed;

/** The dragged widget range, the tooltip widget and the definition record store. */
class NodeCache {

	static Scene2[] draggedWidgets;
	static Scene2 tooltipWidget;
	static Archive store;
}
