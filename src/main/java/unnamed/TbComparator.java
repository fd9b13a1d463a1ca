/*
 * Orders SortableEntry objects by the keys from getSortKey, compared with compareKey. The
 * ascending flag, fixed at construction, picks which entry's key is the receiver, so false
 * reverses the order. Comparator.compare delegates to compareWith, while compareKeys and
 * compareValues repeat the same choice inline. Runtime exceptions are rewrapped through
 * ExceptionWrapper.wrap with a method tag.
 */
package unnamed;

import java.util.Comparator;

public class TbComparator implements Comparator {

	/**
	 * When true, the first entry's key is compared against the second's; when false, the operands
	 * swap.
	 */
	final boolean ascending;

	// Orders two entries by their sort keys; the operands are swapped when not ascending.
	int compareWith(final SortableEntry first, final SortableEntry second, final byte length) {
		try {
			// Only a length of -1 is rejected, and only when ascending; every caller in this class
			// passes 46, -63 or -3.
			if (ascending)
				if (length == -1)
					throw new IllegalStateException();
				else
					return first.getSortKey((byte) -74).compareKey(second.getSortKey((byte) 12), (short) 13627);
			return second.getSortKey((byte) -58).compareKey(first.getSortKey((byte) -94), (short) 3999);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "wl.al(" + ')');
		}
	}

	@Override
	public int compare(final Object a, final Object b) {
		try {
			// A non-SortableEntry argument fails the cast with a ClassCastException, which is then
			// wrapped.
			return compareWith((SortableEntry) a, (SortableEntry) b, (byte) 46);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "wl.compare(" + ')');
		}
	}

	int compareKeys(final SortableEntry a, final SortableEntry b) {
		// Same ordering as compareWith, but without the length check or exception wrapping.
		return ascending ? a.getSortKey((byte) -106).compareKey(b.getSortKey((byte) 12), (short) -23325) : b.getSortKey((byte) -10).compareKey(a.getSortKey((byte) 8), (short) -9745);
	}

	@Override
	public boolean equals(final Object o) {
		try {
			return super.equals(o);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "wl.equals(" + ')');
		}
	}

	public int compareInOrder(final Object a, final Object b) {
		return compareWith((SortableEntry) a, (SortableEntry) b, (byte) -63);
	}

	public int compareInReverse(final Object a, final Object b) {
		// Gives the same result as compareInOrder; direction comes only from ascending.
		return compareWith((SortableEntry) a, (SortableEntry) b, (byte) -63);
	}

	public boolean isSameInstance(final Object o) {
		// Object's reference equality, as in equals and the methods below.
		return super.equals(o);
	}

	public boolean isSameObject(final Object o) {
		return super.equals(o);
	}

	public boolean isIdentical(final Object o) {
		return super.equals(o);
	}

	public boolean referencesEqual(final Object o) {
		return super.equals(o);
	}

	public int compareAlternate(final Object d, final Object e) {
		return compareWith((SortableEntry) d, (SortableEntry) e, (byte) -3);
	}

	public TbComparator(final boolean ascending) {
		try {
			this.ascending = ascending;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "wl.<init>(" + ')');
		}
	}

	int compareValues(final SortableEntry _a, final SortableEntry b) {
		return ascending ? _a.getSortKey((byte) 4).compareKey(b.getSortKey((byte) -125), (short) -7902) : b.getSortKey((byte) -69).compareKey(_a.getSortKey((byte) -30), (short) 7943);
	}

}
