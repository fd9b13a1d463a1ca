// Stand-in for the connection to the game server: keeps each packet sent and its bytes.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The connection to the game server. */
public class ServerConnection {

    /** The session cipher. */
    Object session;

    /** The packets sent, in order. */
    final List<Packet> packets = new ArrayList<>();

    /** The bytes of each packet sent, in order. */
    final List<byte[]> sent = new ArrayList<>();

    /** Sends {@code packet}. */
    void send(Packet packet, byte guard) {
        packets.add(packet);
        sent.add(Arrays.copyOf(packet.buffer.data, packet.buffer.position * -602712499));
    }

    /** The length of the packet being read (read ×-404162649, write ×932724759). */
    int packetLength;
}
