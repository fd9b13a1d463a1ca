package unnamed;

/** Array copies. */
public class ArrayUtil {

    /** Copies {@code length} bytes from src at srcOffset to dst at dstOffset. */
    static void copy(byte[] src, int srcOffset, byte[] dst, int dstOffset, int length) {
        System.arraycopy(src, srcOffset, dst, dstOffset, length);
    }

    /** Copies {@code length} elements between the arrays of two parameters; the ranges may overlap. */
    static void copy(ParamValue src, int srcOffset, ParamValue dst, int dstOffset, int length, int guard) {
        System.arraycopy(src.values, srcOffset, dst.values, dstOffset, length);
    }
}
