package unnamed;

/** The client's shared marker object. */
public class Sentinel {

    /** The marker. */
    static final Sentinel instance = new Sentinel();
}
