package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A bounded cache of the client's entries. */
public class Cache {

    /** The number of entries the cache keeps. */
    final int capacity;

    /** Makes an empty cache keeping up to {@code capacity} entries. */
    Cache(int capacity) {
        this.capacity = capacity;
    }

    /** The entries by key, least recently used first. */
    final LinkedHashMap<Integer, Object> entries = new LinkedHashMap<Integer, Object>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Integer, Object> eldest) {
            return size() > capacity;
        }
    };

    /** Returns the entry stored under {@code key}, or null. */
    Object get(int key) {
        return entries.get(key);
    }

    /** Stores {@code entry} under {@code key}, dropping the least recently used entry when full. */
    void put(Object entry, int key) {
        entries.put(key, entry);
    }

    /** Removes every entry. */
    void clear() {
        entries.clear();
    }
}
