package unnamed;

/** A bounded cache of the client's entries. */
public class Cache {

    /** The number of entries the cache keeps. */
    final int capacity;

    /** Makes an empty cache keeping up to {@code capacity} entries. */
    Cache(int capacity) {
        this.capacity = capacity;
    }
}
