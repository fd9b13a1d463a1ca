package unnamed;

/** Makes outgoing packets. */
public class PacketFactory {

    /** The most bytes an outgoing packet holds. */
    static final int MAX_SIZE = 5000;

    /** Returns an empty packet of {@code type}; the connection's cipher is applied on sending. */
    static Packet create(PacketType type, Object cipher, int guard) {
        return new Packet(type, new PacketBuffer(new byte[MAX_SIZE]));
    }
}
