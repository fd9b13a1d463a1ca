package unnamed;

/** Preparation of parameter arrays before they are written. */
public class BufferUtil {

    /** An array held in memory needs no preparation before it is written. */
    static void prepare(ParamValue target, Object source, boolean writable, short guard) {
    }
}
