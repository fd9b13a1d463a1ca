package unnamed;

/** An outgoing packet: its type and its bytes. */
public class Packet {

    /** The packet's type. */
    final PacketType type;

    /** The packet's bytes. */
    final PacketBuffer buffer;

    /** Makes a packet of {@code type} over {@code buffer}. */
    Packet(PacketType type, PacketBuffer buffer) {
        this.type = type;
        this.buffer = buffer;
    }
}
