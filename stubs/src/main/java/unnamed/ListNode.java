package unnamed;

/** A list of entries. */
class ListNode extends LayoutNode {

	ListNode(Object parent, java.util.ArrayList entries) {
		super(parent, entries);
	}
}
