package unnamed;

/** The map ("m") file id of each map region. */
public class RegionKeys {

    /** The map file ids, -1 where none. */
    static int[] primaryFileIds;
}
