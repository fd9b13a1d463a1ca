// Stand-in for the renderer's texture cache: counts resets.
package unnamed;

/** The renderer's textures. */
public class TextureCache {

    /** The number of resets. */
    static int resets;

    /** Drops the cached textures. */
    static void reset(int guard) {
        resets++;
    }
}
