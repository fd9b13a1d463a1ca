// Stand-in for a region of cached animation data: interpolates to 0.
package unnamed;

/** A region of cached data. */
public class CacheRegion {

    /** Returns the blend between this region and {@code to}: 0. */
    float interpolate(CacheRegion to, byte guard) {
        return 0f;
    }
}
