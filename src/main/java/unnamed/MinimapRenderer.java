package unnamed;

/** Chunk template coordinates. */
public class MinimapRenderer {

    /** Returns the chunk x of a chunk template (bits 14 to 23). */
    static int templateChunkX(int template, int guard) {
        return template >> 14 & 1023;
    }
}
