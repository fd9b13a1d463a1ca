package unnamed;

/** An item record. */
public class ItemInfo {

    /** Whether the item's data has been processed. */
    boolean ready;

    /** Returns whether the item's data has been processed. */
    boolean isReady(int guard) {
        return ready;
    }

    /** Takes the item's data: the buffer and version are kept and the item is ready. */
    void process(PacketBuffer buffer, int version, int guard) {
        this.buffer = buffer;
        this.version = version;
        ready = true;
    }

    /** The data taken, and its version. */
    PacketBuffer buffer;
    int version;
}
