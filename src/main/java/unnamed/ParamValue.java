package unnamed;

/** A script parameter array: ints, or objects of another type. */
public class ParamValue {

    /** The element type. */
    final ParamType type;

    /** The elements: an int[] for ParamType.integer, else an Object[]. */
    final Object elements;

    /** Makes an array of {@code type} over {@code elements}. */
    ParamValue(ParamType type, Object elements) {
        this.type = type;
        this.elements = elements;
    }

    /** Returns the number of elements. */
    int size(int guard) {
        return type == ParamType.integer ? ((int[]) elements).length : ((Object[]) elements).length;
    }

    /** Returns the int elements. */
    int[] intValues(int guard) {
        return (int[]) elements;
    }

    /** Returns the object elements. */
    Object[] values(int guard) {
        return (Object[]) elements;
    }
}
