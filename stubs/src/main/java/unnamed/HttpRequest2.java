// Stand-in for the entity records loaded from the cache files: the records put in, by id.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Finds entity records by id. */
public class HttpRequest2 {

    /** The records by id. */
    static final Map<Integer, NpcInfo> records = new HashMap<>();

    /** Returns the record of {@code id}, or null. */
    static NpcInfo load(int id, byte guard) {
        return records.get(id);
    }
}
