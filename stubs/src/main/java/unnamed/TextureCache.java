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

    /** The average colour of each texture, as set by the caller. */
    final java.util.Map<Integer, Integer> colors = new java.util.HashMap<>();

    /** Returns the average colour of texture {@code id}, 0 when none was set. */
    int getColor(int id, int guard) {
        return colors.getOrDefault(id, 0);
    }
}
