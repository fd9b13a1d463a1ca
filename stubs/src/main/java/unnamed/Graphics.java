// Stand-in for the renderer's scale table: all 0.
package unnamed;

/** The renderer's tables. */
public class Graphics {

    /** The scale of each angle. */
    static int[] scales = new int[2048];
}
