// Stand-in for the text compression table (not in the project): copies bytes unchanged.
package unnamed;

/** Decodes compressed text. */
public class TextDecoder {

    /** The decoder in use. */
    static TextDecoder instance = new TextDecoder();

    /** Decodes {@code count} chars from {@code src} at {@code srcPos} into {@code dst}; returns the bytes used. */
    int decode(byte[] src, int srcPos, byte[] dst, int dstOff, int count, byte guard) {
        System.arraycopy(src, srcPos, dst, dstOff, count);
        return count;
    }
}
