// Stand-in for the interface layout: keeps the rectangles it is asked to refresh.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The group of options, and the interface layout they refresh. */
public class ValueGroup {

    /** The rectangles refreshed: x, y, width, height. */
    static final List<int[]> refreshed = new ArrayList<>();

    /** Refreshes a rectangle of the interface. */
    static void refresh(int x, int y, int width, int height, int guard) {
        refreshed.add(new int[] {x, y, width, height});
    }

    /** The number of whole-layout refreshes asked for. */
    static int fullRefreshes;

    static void refresh(int guard) {
        fullRefreshes++;
    }

    /** The bounds the click-action menu is laid out in. */
    static final List<int[]> bounds = new ArrayList<>();

    /** Returns a scratch matrix for a model's bind-pose rebuild. */
    static Matrix create(int guard) {
        return new Matrix();
    }

    static void setBounds(int minX, int minY, int maxX, int maxY, int guard) {
        bounds.add(new int[] {minX, minY, maxX, maxY});
    }
}
