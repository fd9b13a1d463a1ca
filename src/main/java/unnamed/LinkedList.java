package unnamed;

import java.util.ArrayList;

/** A list of the client's nodes, walked with first() and next(). */
public class LinkedList {

    /** The nodes in order. */
    final ArrayList<Object> nodes = new ArrayList<>();

    /** The index of the node next() returns. */
    int cursor;

    /** Adds {@code node} at the end. */
    void addLast(Object node) {
        nodes.add(node);
    }

    /** Returns the first node, or null when the list is empty, and starts a walk from it. */
    Object first() {
        cursor = 0;
        return next();
    }

    /** Returns the next node of the walk, or null at the end. */
    Object next() {
        return cursor < nodes.size() ? nodes.get(cursor++) : null;
    }
}
