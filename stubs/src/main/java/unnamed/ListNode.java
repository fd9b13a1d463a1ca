// Stand-in for a list of the click-action menu layout: keeps what it is built with.
package unnamed;

/** A list of entries. */
class ListNode extends LayoutNode {

	ListNode(Object parent, java.util.ArrayList entries) {
		super(parent, entries);
	}
}
