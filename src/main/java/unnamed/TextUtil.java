package unnamed;

import java.nio.charset.StandardCharsets;

/** Conversion between the client's one-byte text and strings. */
public class TextUtil {

    /** Returns the {@code length} bytes at {@code offset} as a string, one char a byte. */
    static String fromBytes(byte[] bytes, int offset, int length, int guard) {
        return new String(bytes, offset, length, StandardCharsets.ISO_8859_1);
    }
}
