package unnamed;

/** An interface component. */
public class Scene2 {

    /** Whether the component is hidden. */
    boolean flag;

    /** The component's flag word; bit 23 lets it send interface actions. */
    int flags;
}
