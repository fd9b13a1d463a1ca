// Stand-in for the world view renderer: holds its viewport.
package unnamed;

/** Renders the world view. */
public class ViewRenderer {

    /** The viewport. */
    final Viewport viewport = new Viewport();
}
