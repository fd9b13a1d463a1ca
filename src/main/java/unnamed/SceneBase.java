package unnamed;

/** The common base of the client's table nodes. */
public class SceneBase {

    /** The table the node is stored in, and its key there. */
    ModelRef table;
    int key;

    /** Takes the node out of its table. */
    void remove() {
        if (table != null) {
            table.nodes.remove(key, this);
            table = null;
        }
    }
}
