package unnamed;

/** The archive the packet handlers read from. */
public class PacketHelper {

    /** The archive in use. */
    static Archive archive;
}
