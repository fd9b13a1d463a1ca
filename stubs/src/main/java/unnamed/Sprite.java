// Stand-in for the renderer's sprite image: keeps its pixels and records where it is asked to be drawn.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An image. */
public class Sprite {

    /** Every draw call of every sprite, in order. */
    static final List<String> drawn = new ArrayList<>();
    int[] pixels;
    int width;
    int height;

    Sprite() {
    }

    /** An image of the given pixels, row by row. */
    Sprite(int[] pixels, int width, int height) {
        this.pixels = pixels;
        this.width = width;
        this.height = height;
    }

    /** An empty image of the given size. */
    Sprite(int width, int height) {
        this(new int[width * height], width, height);
    }

    void draw(int x, int y) {
        drawn.add("draw " + x + "," + y);
    }

    void drawScaled(int x, int y, int width, int height) {
        drawn.add("drawScaled " + x + "," + y + "," + width + "," + height);
    }

    void drawTransparent(int x, int y, int alpha) {
        drawn.add("drawTransparent " + x + "," + y + " " + alpha);
    }

    void drawScaledTransparent(int x, int y, int width, int height, int alpha) {
        drawn.add("drawScaledTransparent " + x + "," + y + "," + width + "," + height + " " + alpha);
    }

    void drawRotated(int centreX, int centreY, int angle, int scale) {
        drawn.add("drawRotated " + centreX + "," + centreY + " " + angle + " " + scale);
    }

    void drawRotated(int x, int y, int width, int height, int anchorX, int anchorY, int angle, int scale) {
        drawn.add("drawRotated " + x + "," + y + "," + width + "," + height + " " + angle + " " + scale);
    }

    void drawMinimap(int x, int y, int width, int height, int originX, int originY, int rotation, int zoom, int[] starts, int[] widths) {
        drawn.add("drawMinimap " + x + "," + y + "," + width + "," + height + " " + originX + "," + originY + " " + rotation);
    }
}
