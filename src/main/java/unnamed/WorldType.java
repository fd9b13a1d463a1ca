package unnamed;

/** Depth at a point of a projected triangle. */
public class WorldType {

    /**
     * Interpolates the three vertex depths at (px, py) by its barycentric weights in the triangle
     * (x0, y0), (x1, y1), (x2, y2); a degenerate triangle gives the first depth.
     */
    static float interpolateDepth(int px, int py, int x0, int x1, int x2, int y0, int y1, int y2, float d0, float d1, float d2, int guard) {
        float area = (float) (x1 - x0) * (y2 - y0) - (float) (x2 - x0) * (y1 - y0);
        if (area == 0) {
            return d0;
        }
        float w1 = ((float) (px - x0) * (y2 - y0) - (float) (x2 - x0) * (py - y0)) / area;
        float w2 = ((float) (x1 - x0) * (py - y0) - (float) (px - x0) * (y1 - y0)) / area;
        return d0 + w1 * (d1 - d0) + w2 * (d2 - d0);
    }
}
