package unnamed;

import java.util.HashMap;

/** A table of nodes keyed by int. */
public class ModelRef {

    /** The nodes by key. */
    final HashMap<Integer, SceneBase> nodes;

    /** Makes an empty table sized for {@code capacity} nodes. */
    ModelRef(int capacity) {
        nodes = new HashMap<>(capacity);
    }

    /** Stores {@code node} under {@code key}, replacing the node stored there before. */
    void put(SceneBase node, int key) {
        nodes.put(key, node);
        node.table = this;
        node.key = key;
    }

    /** Returns the node stored under {@code key}, or null. */
    SceneBase get(int key) {
        return nodes.get(key);
    }

    /** Removes every node. */
    void clear() {
        nodes.clear();
    }
}
