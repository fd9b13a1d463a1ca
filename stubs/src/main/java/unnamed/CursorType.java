// Stand-in for the item records loaded from the cache files: the records put in, by id.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Finds item records by id. */
public class CursorType {

    /** The records by id. */
    static final Map<Integer, ItemInfo> items = new HashMap<>();

    /** Returns the record of item {@code id}, or null while it is missing. */
    static ItemInfo lookup(int id, int guard) {
        return items.get(id);
    }

    /** The archive widget fonts and sprites are loaded from. */
    static Archive archive;
}
