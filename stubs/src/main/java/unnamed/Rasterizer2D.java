// Stand-in for the 2D rasteriser: keeps the rectangles it is asked to fill and every draw call it gets.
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
        drawn.add("fillRect " + x + "," + y + "," + width + "," + height + " " + Integer.toHexString(colour));
    }

    /** Every draw call, in order: its name, the rectangle or line, and the colour in hex. */
    static final List<String> drawn = new ArrayList<>();

    static void setClip(int left, int top, int right, int bottom) {
        drawn.add("setClip " + left + "," + top + "," + right + "," + bottom);
    }

    static void restrictClip(int left, int top, int right, int bottom) {
        drawn.add("restrictClip " + left + "," + top + "," + right + "," + bottom);
    }

    static void drawRect(int x, int y, int width, int height, int colour) {
        drawn.add("drawRect " + x + "," + y + "," + width + "," + height + " " + Integer.toHexString(colour));
    }

    static void fillRectAlpha(int x, int y, int width, int height, int colour, int alpha) {
        drawn.add("fillRectAlpha " + x + "," + y + "," + width + "," + height + " " + Integer.toHexString(colour) + " " + alpha);
    }

    static void drawRectAlpha(int x, int y, int width, int height, int colour, int alpha) {
        drawn.add("drawRectAlpha " + x + "," + y + "," + width + "," + height + " " + Integer.toHexString(colour) + " " + alpha);
    }

    static void fillGradient(int x, int y, int width, int height, int top, int bottom) {
        drawn.add("fillGradient " + x + "," + y + "," + width + "," + height + " " + Integer.toHexString(top) + " " + Integer.toHexString(bottom));
    }

    static void fillGradientAlpha(int x, int y, int width, int height, int top, int bottom, int alphaTop, int alphaBottom) {
        drawn.add("fillGradientAlpha " + x + "," + y + "," + width + "," + height + " " + Integer.toHexString(top) + " " + Integer.toHexString(bottom) + " " + alphaTop + " " + alphaBottom);
    }

    static void drawLine(int x0, int y0, int x1, int y1, int colour) {
        drawn.add("drawLine " + x0 + "," + y0 + "," + x1 + "," + y1 + " " + Integer.toHexString(colour));
    }

    static void fillMask(int x, int y, int colour, int[] starts, int[] widths) {
        drawn.add("fillMask " + x + "," + y + " " + Integer.toHexString(colour));
    }
}
