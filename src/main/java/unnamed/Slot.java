/*
 * Defines nine fixed Slot instances, ZERO to EIGHT, each built with equal index and value
 * arguments, and serves them through several static accessors and a config lookup. The constructor
 * stores both arguments multiplied by constants, and every Ranked getter returns value multiplied
 * by the same constant, whatever parameter it is given. Each values-style method returns a new
 * nine-element array in the order ZERO to EIGHT, while forIndex and forCode look a slot up through
 * ConfigIndex and fall back to EIGHT when nothing is found. The file also holds a check for
 * opcodes 10 to 17 and a setter for PacketHelper's archive.
 */
package unnamed;

public class Slot implements Ranked {

    final int index;

    final int value;

    static final Slot TWO = new Slot(2, 2);

    static final Slot ONE = new Slot(1, 1);

    /**
     * Both fields are stored multiplied by fixed constants, so read them through the getters and
     * do not compare them directly against plain numbers.
     */
    Slot(int index, int value) {
        try {
            this.index = index * 2110888231;
            this.value = value * -922176291;
        } catch (RuntimeException e) {
            throw ErrorTrace.wrap(e, new StringBuilder().append("fe.<init>(").append(')').toString());
        }
    }

    /**
     * Returns a fresh array on every call, just as valuesArray, valuesClone and values do, so
     * callers can reorder or overwrite it.
     */
    static Slot[] valuesCopy() {
        return new Slot[] { Slot.ZERO, Slot.ONE, Slot.TWO, Slot.THREE,
                    Slot.FOUR, Slot.FIVE, Slot.SIX, Slot.SEVEN, Slot.EIGHT };
    }

    /**
     * Ignores i, and it and the four getters below all return the same product computed from
     * value.
     */
    @Override
    public int scaledValue(int i) {
        try {
            return -1045052555 * value;
        } catch (RuntimeException e) {
            throw ErrorTrace.wrap(e, new StringBuilder().append("fe.ab(").append(')').toString());
        }
    }

    @Override
    public int getSecondary() {
        return value * -1045052555;
    }

    @Override
    public int getTertiary() {
        return value * -1045052555;
    }

    @Override
    public int getQuaternary() {
        return value * -1045052555;
    }

    @Override
    public int getQuinary() {
        return -1045052555 * value;
    }

    /**
     * Stores archive in the static PacketHelper.archive for every caller; the int argument is not
     * read.
     */
    public static void setHandler(Archive archive, int i) {
        try {
            PacketHelper.archive = archive;
        } catch (RuntimeException e) {
            throw ErrorTrace.wrap(e, new StringBuilder().append("fe.al(").append(')').toString());
        }
    }

    /**
     * Returns true only for i from 10 through 17. When checkValue equals 1805202793, every i other
     * than 10 throws, and the exception is wrapped.
     */
    public static boolean isValidOpcode(int i, int checkValue) {
        try {
            if (i != 10) {
                if (checkValue == 1805202793)
                    throw new IllegalStateException();
                if (11 != i) {
                    if (checkValue == 1805202793)
                        throw new IllegalStateException();
                    if (i != 12) {
                        if (checkValue == 1805202793)
                            throw new IllegalStateException();
                        if (13 != i) {
                            if (checkValue == 1805202793)
                                throw new IllegalStateException();
                            if (i != 14) {
                                if (checkValue == 1805202793)
                                    throw new IllegalStateException();
                                if (15 != i) {
                                    if (checkValue == 1805202793)
                                        throw new IllegalStateException();
                                    if (16 != i) {
                                        if (17 != i)
                                            return false;
                                        if (checkValue == 1805202793)
                                            throw new IllegalStateException();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return true;
        } catch (RuntimeException e) {
            throw ErrorTrace.wrap(e, new StringBuilder().append("fe.al(").append(')').toString());
        }
    }

    /**
     * Looks the slot up in the current config source; a null result falls back to EIGHT, so
     * callers never get null from here. forCode below does the same.
     */
    static Slot forIndex(int i) {
        Slot slot = ((Slot) ConfigIndex.lookup
                              (ConfigSource.current(-2141190015),
                               i, (byte) -9));
        if (null == slot)
            slot = Slot.EIGHT;
        return slot;
    }

    static Slot forCode(int i) {
        Slot slot = ((Slot) ConfigIndex.lookup
                              (ConfigSource.current(-2141190015),
                               i, (byte) -55));
        if (slot == null)
            slot = Slot.EIGHT;
        return slot;
    }

    static Slot[] valuesArray() {
        return new Slot[] { Slot.ZERO, Slot.ONE, Slot.TWO, Slot.THREE,
                    Slot.FOUR, Slot.FIVE, Slot.SIX, Slot.SEVEN, Slot.EIGHT };
    }

    static Slot[] valuesClone() {
        return new Slot[] { Slot.ZERO, Slot.ONE, Slot.TWO, Slot.THREE,
                    Slot.FOUR, Slot.FIVE, Slot.SIX, Slot.SEVEN, Slot.EIGHT };
    }

    static final Slot THREE = new Slot(3, 3);

    static final Slot EIGHT = new Slot(8, 8);

    static final Slot FIVE = new Slot(5, 5);

    static final Slot FOUR = new Slot(4, 4);

    static final Slot SIX = new Slot(6, 6);

    static final Slot SEVEN = new Slot(7, 7);

    /**
     * A plain constant that nothing in this class reads.
     */
    static final int LEVEL_COUNT = 68;

    static Slot[] values() {
        return new Slot[] { Slot.ZERO, Slot.ONE, Slot.TWO, Slot.THREE,
                    Slot.FOUR, Slot.FIVE, Slot.SIX, Slot.SEVEN, Slot.EIGHT };
    }

    static final Slot ZERO = new Slot(0, 0);

    /** The number of slots in use (read ×-259849103, write ×2092973201). */
    static int slotCount;

    /** The slots in use. */
    static Slot[] slots;
}
