// Stand-in for a scrolled list of the click-action menu layout: keeps what it is built with.
package unnamed;

/** A scrolled list. */
class ScrollNode extends LayoutNode {

	ScrollNode(ListNode list, int offset, boolean vertical, int width) {
		super(list, offset, vertical, width);
	}
}
