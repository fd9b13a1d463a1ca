package unnamed;

/** The archive the map files come from. */
public class ResourceStore {

    /** The map archive. */
    static Archive archive;
}
