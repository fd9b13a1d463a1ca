package unnamed;

/** Size arithmetic for the client's tables. */
public class ChunkState {

    /** Returns the smallest power of two that holds {@code count} entries, at least 1. */
    static int capacityFor(int count, byte guard) {
        int capacity = 1;
        while (capacity < count) {
            capacity <<= 1;
        }
        return capacity;
    }
}
