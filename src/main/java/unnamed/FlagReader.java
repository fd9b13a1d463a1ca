package unnamed;

/** Reads the flag words of interface components. */
public class FlagReader {

    /** Returns the flag word of {@code widget}. */
    static int getFlag(Scene2 widget, int guard) {
        return widget.flags;
    }
}
