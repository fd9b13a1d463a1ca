package unnamed;

/** A value with a number, found by that number in a table of values. */
public interface Ranked {

    /** Returns the value's number. */
    int scaledValue(int guard);

    /** Returns the value's number. */
    int getSecondary();

    /** Returns the value's number. */
    int getTertiary();

    /** Returns the value's number. */
    int getQuaternary();

    /** Returns the value's number. */
    int getQuinary();
}
