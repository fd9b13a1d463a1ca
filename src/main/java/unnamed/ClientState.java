package unnamed;

/** The client's renderer. */
public class ClientState {

    /** The renderer of the world view. */
    static ViewRenderer renderer = new ViewRenderer();
}
