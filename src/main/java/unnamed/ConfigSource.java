package unnamed;

/** The table of values that slot numbers are looked up in. */
public class ConfigSource {

    /** Returns the slots. */
    static Ranked[] current(int guard) {
        return Slot.values();
    }

    /** The sequence values; none are loaded. */
    static Ranked[] get(byte guard) {
        return new Ranked[0];
    }
}
