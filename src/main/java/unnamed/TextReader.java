/*
 * Shares a 64-entry cache and provides static helpers: readString reads a length prefix, caps it
 * at maxLen, decodes that many bytes through TextDecoder starting at the buffer's position,
 * advances the position and builds a String from the result. interpolate hands both regions to
 * CacheRegion.interpolate, and getSentinel returns the shared Sentinel instance.
 */
package unnamed;

/**
 * Holds a shared cache and a helper for reading encoded strings from a packet.
 */

public class TextReader extends BaseEntry {

    static final int TYPE_QUAD = 4;

    public static Cache cache = new Cache(64);
    static final int TYPE_DOUBLE = 2;
    static final int TYPE_TWELVE = 12;

    public static Sentinel getSentinel(int x) {
        try {

            return Sentinel.instance;
        }

        catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "hw.al("
                    + ')');
        }
    }

    /**
     * Constructing always fails; Error is not a RuntimeException, so the catch does not wrap it.
     */
    TextReader() throws Throwable {
        super();
        try {
            throw new Error();
        }

        catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "hw.<init>("
                    + ')');
        }
    }

    public static final float interpolate(CacheRegion from, CacheRegion to, int step) {
        try {
            return from.interpolate(to, (byte) 86);
        }
        catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "hw.av("
                    + ')');
        }
    }

    // Reads a length-prefixed encoded string, clamped to maxLen; yields "Cabbage" if decoding fails.
    static String readString(PacketBuffer buffer, int maxLen, int trailing) {
        try {
            int length;
            try {
                length = buffer.readLength((byte) (0b11010110));
                // For example, with maxLen 80 and a prefix of 100, length becomes 80 only when
                // trailing is 1253027938; otherwise the thrown exception is caught below and the
                // fixed string is returned.
                if (length > maxLen) {
                    if (trailing != 1253027938) {
                        throw new IllegalStateException();
                    }

                    length = maxLen;
                }

                byte[] data = new byte[length];
                // The position moves by decode's return value, scaled, not by length.
                buffer.position += TextDecoder.instance.decode(buffer.data, buffer.position * -602712499, data, 0, length, (byte) (0b11011000)) * 944624261;
                return TextUtil.fromBytes(data, 0, length, -935932724);
            } catch (Exception e) {
                return "Cabbage";
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "hw.ac("
                    + ')');
        }
    }
}
