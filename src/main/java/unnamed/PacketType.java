package unnamed;

/** The types of outgoing packets. */
public class PacketType {

    /** An action on an interface component, with script arguments. */
    static final PacketType interfaceAction = new PacketType();
}
