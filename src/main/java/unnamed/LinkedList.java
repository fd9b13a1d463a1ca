package unnamed;

/**
 * A doubly linked list of the client's nodes, walked with first() and next(). The node just handed
 * out may be removed without breaking the walk.
 */
public class LinkedList {

    /** The sentinel: its next node is the first, its previous node the last. */
    final LinkedNode head = new LinkedNode();

    /** The node next() returns. */
    LinkedNode cursor;

    /** Makes an empty list. */
    LinkedList() {
        head.next = head;
        head.previous = head;
    }

    /** Adds {@code node} at the end, taking it out of any list it was in. */
    void add(LinkedNode node) {
        node.unlink();
        node.previous = head.previous;
        node.next = head;
        node.previous.next = node;
        head.previous = node;
    }

    /** Returns the first node, or null when the list is empty, and starts a walk from it. */
    LinkedNode first() {
        cursor = head.next;
        return next();
    }

    /** Returns the next node of the walk, or null at the end. */
    LinkedNode next() {
        LinkedNode node = cursor;
        if (node == null || node == head) {
            cursor = null;
            return null;
        }
        cursor = node.next;
        return node;
    }

    /** Unlinks every node. */
    void clear() {
        while (head.next != head) {
            head.next.unlink();
        }
        cursor = null;
    }
}
