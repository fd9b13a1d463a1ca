// Stand-in for the renderer's angle tables: neutral values.
package unnamed;

/** The renderer's angle arithmetic. */
public class ViewMath {

    /** Returns the factor of {@code angle}: 0. */
    static int angleFactor(int angle, int guard) {
        return 0;
    }
}
