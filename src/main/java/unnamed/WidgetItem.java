package unnamed;

/** A host to connect to: its address, port and flag. */
public class WidgetItem {

    /** The host's address. */
    ByteSource source;

    /** The port (read ×-1315999179, write ×-859713507). */
    int port;

    /** The flag. */
    byte flag;
}
