// Stand-in for the renderer that takes archive files: keeps the bytes handed to it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Takes the bytes of archive files. */
public class ParticleRenderer {

    /** The bytes handed over, in order. */
    final List<byte[]> loaded = new ArrayList<>();

    /** Takes the bytes {@code data} of file {@code key} of {@code resource}. */
    void load(archiveIds resource, int key, byte[] data, boolean complete, int guard) {
        loaded.add(data);
    }
}
