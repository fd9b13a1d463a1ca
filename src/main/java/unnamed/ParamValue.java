package unnamed;

/** A script parameter array: ints, or objects of another type. */
public class ParamValue {

    /** The element type. */
    final ParamType type;

    /** The elements: an int[] for ParamType.integer, else an Object[]; room for more than length. */
    Object values;

    /** The number of elements in use (read ×-519676011, write ×1527641021). */
    int length;

    /** Makes an array of {@code type} over {@code elements}. */
    ParamValue(ParamType type, Object elements) {
        this.type = type;
        this.values = elements;
        this.length = (elements instanceof int[] ints ? ints.length : ((Object[]) elements).length) * 1527641021;
    }

    /** Returns the number of elements. */
    int size(int guard) {
        return length * -519676011;
    }

    /** Returns the int elements. */
    int[] intValues(int guard) {
        return (int[]) values;
    }

    /** Returns the object elements. */
    Object[] values(int guard) {
        return (Object[]) values;
    }

    /** Grows the backing array to hold at least {@code capacity} elements, keeping them. */
    void ensureCapacity(int capacity, int guard) {
        if (values instanceof int[] ints && ints.length < capacity) {
            values = java.util.Arrays.copyOf(ints, capacity);
        } else if (values instanceof Object[] objects && objects.length < capacity) {
            values = java.util.Arrays.copyOf(objects, capacity);
        }
    }
}
