package unnamed;

/** A node of a LinkedList: unlinks itself from the list that holds it. */
class LinkedNode {

	LinkedNode previous;
	LinkedNode next;

	/** Takes this node out of its list; a node in no list is left as it is. */
	void unlink() {
		if (next != null) {
			next.previous = previous;
			previous.next = next;
			next = null;
			previous = null;
		}
	}
}
