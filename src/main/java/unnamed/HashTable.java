package unnamed;

/**
 * A growable list of ints. clear only resets the count, so entries read after clear still give
 * the old values until they are overwritten; the callers compact the list in place that way.
 */
class HashTable {

	int[] values;
	int count;

	HashTable(int capacity) {
		values = new int[capacity];
	}

	/** Returns the number of entries. */
	int size(int guard) {
		return count;
	}

	/** Returns the entry at index. */
	int get(int index, short guard) {
		return values[index];
	}

	/** Appends a value, growing the backing array when full. */
	void add(int value, int guard) {
		if (count == values.length) {
			values = java.util.Arrays.copyOf(values, values.length * 2 + 1);
		}
		values[count++] = value;
	}

	/** Empties the list and keeps the backing array. */
	void clear(int guard) {
		count = 0;
	}
}
