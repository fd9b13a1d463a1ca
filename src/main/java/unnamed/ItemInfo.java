package unnamed;

/** An item record. */
public class ItemInfo {

    /** Whether the item's data has been processed. */
    boolean ready;

    /** Returns whether the item's data has been processed. */
    boolean isReady(int guard) {
        return ready;
    }
}
