package unnamed;

/** The address of a host. */
public class ByteSource {

    /** The host name. */
    final String host;

    /** Makes the address of {@code host}. */
    ByteSource(String host) {
        this.host = host;
    }
}
