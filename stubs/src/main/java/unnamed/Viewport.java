// Stand-in for the renderer's viewport: keeps the last layout it is given.
package unnamed;

/** The renderer's viewport. */
public class Viewport {

    /** The last scales and aspect laid out. */
    int[] scales;
    int aspect;

    /** Lays the viewport out. */
    void layout(int[] scales, int near, int far, int aspect, int height) {
        this.scales = scales;
        this.aspect = aspect;
    }
}
