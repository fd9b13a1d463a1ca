// Stand-in for the 2D rasteriser: keeps the rectangles it is asked to fill.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Draws into the 2D frame. */
public class Rasterizer2D {

    /** The rectangles filled: x, y, width, height, colour. */
    static final List<int[]> filled = new ArrayList<>();

    /** Resets the clip to the whole frame. */
    static void reset() {
    }

    /** Fills a rectangle. */
    static void fillRect(int x, int y, int width, int height, int colour) {
        filled.add(new int[] {x, y, width, height, colour});
    }
}
