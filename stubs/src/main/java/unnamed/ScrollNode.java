package unnamed;

/** A scrolled list. */
class ScrollNode extends LayoutNode {

	ScrollNode(ListNode list, int offset, boolean vertical, int width) {
		super(list, offset, vertical, width);
	}
}
