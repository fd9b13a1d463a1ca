package unnamed;

/** A key entries are sorted by. */
public interface SortKey {

    /** Returns a negative number, 0 or a positive number as this key is below, equal to or above {@code other}. */
    int compareKey(SortKey other, short guard);
}
