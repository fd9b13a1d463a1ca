package unnamed;

/** Where a dragged widget's parent was drawn, on the x axis. */
class DragOriginX {

	static int value;
}
