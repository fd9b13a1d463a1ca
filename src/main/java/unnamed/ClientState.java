package unnamed;

/** The client's renderer and the selected spell. */
public class ClientState {

    /** The renderer of the world view. */
    static ViewRenderer renderer = new ViewRenderer();

    /** The selected spell of a "cast on" action (read ×-284803483). */
    static int selectedSpell;
}
