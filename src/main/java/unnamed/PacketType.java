package unnamed;

/** The types of outgoing packets. */
public class PacketType {

    /** An action on an interface component, with script arguments. */
    static final PacketType interfaceAction = new PacketType();

    /** The map is loaded; with the renderer active, an extra int is sent before it. */
    static final PacketType loadExtra = new PacketType(), loadComplete = new PacketType();
}
