package unnamed;

/** Looks values up by number. */
public class ConfigIndex {

    /** Returns the element of {@code values} numbered {@code id}, or null. */
    static Ranked lookup(Ranked[] values, int id, byte guard) {
        for (Ranked value : values) {
            if (value.scaledValue(0) == id) {
                return value;
            }
        }
        return null;
    }
}
