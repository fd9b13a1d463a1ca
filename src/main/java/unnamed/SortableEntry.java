package unnamed;

/** An entry with a sort key. */
public interface SortableEntry {

    /** Returns the entry's sort key. */
    SortKey getSortKey(byte guard);
}
