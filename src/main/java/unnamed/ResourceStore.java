package unnamed;

/** The archive the map files come from. */
public class ResourceStore {

    /** The map archive. */
    static Archive archive;

    /** The components asked to be drawn with content type 1339. */
    static final java.util.List<String> drawn = new java.util.ArrayList<>();

    /** Keeps the component drawn at x, y under root. */
    static void drawComponent(Scene2 widget, int x, int y, int root, int guard) {
        drawn.add(x + "," + y + " " + root);
    }
}
