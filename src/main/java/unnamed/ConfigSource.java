package unnamed;

/** The table of values that slot numbers are looked up in. */
public class ConfigSource {

    /** Returns the slots. */
    static Ranked[] current(int guard) {
        return Slot.values();
    }

    /** Returns the sequence values of child entities. */
    static Ranked[] get(byte guard) {
        return ExceptionWrapper.values;
    }
}
