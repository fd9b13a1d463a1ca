package unnamed;

import java.util.Arrays;

/** A growable list of ints; clearing it keeps the old values in place until they are overwritten. */
public class HashTable {

    /** The values; the first {@code count} are in the list. */
    int[] values;

    /** The number of values in the list. */
    int count;

    /** Makes an empty list with room for {@code capacity} values. */
    HashTable(int capacity) {
        values = new int[Math.max(1, capacity)];
    }

    /** Returns the number of values in the list. */
    int size(int guard) {
        return count;
    }

    /** Returns the value at {@code index}, also one left from before the last clear. */
    int get(int index, short guard) {
        return values[index];
    }

    /** Adds {@code value} at the end, growing the list as needed. */
    void add(int value, int guard) {
        if (count == values.length) {
            values = Arrays.copyOf(values, count * 2);
        }
        values[count++] = value;
    }

    /** Empties the list; the values stay readable until overwritten. */
    void clear(int guard) {
        count = 0;
    }
}
