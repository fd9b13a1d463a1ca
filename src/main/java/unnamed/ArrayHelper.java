package unnamed;

/** Checks on parameter arrays. */
public class ArrayHelper {

    /** Throws when {@code source} holds another kind of element than {@code values}. */
    static void verify(ParamValue source, Object values, int guard) {
        if (source.values.getClass() != values.getClass()) {
            throw new RuntimeException();
        }
    }
}
