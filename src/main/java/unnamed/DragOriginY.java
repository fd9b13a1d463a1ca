package unnamed;

/** Where a dragged widget's parent was drawn, on the y axis. */
class DragOriginY {

	static int value;
}
