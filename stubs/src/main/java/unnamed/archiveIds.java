// Stand-in for an archive's files on disk: the bytes put in, by key.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The files of an archive by key. */
public class archiveIds {

    /** The files by key. */
    final Map<Integer, byte[]> files = new HashMap<>();

    /** Returns the bytes of file {@code key}, or null. */
    byte[] fetch(int key, int guard) {
        return files.get(key);
    }
}
