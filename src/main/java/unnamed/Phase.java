/*
 * Holds twenty-five distinct Phase instances with no state, so they differ only by identity and
 * are compared by reference. A static helper also resets Slot storage.
 */
package unnamed;

public class Phase {

    static final Phase STATE_1;
    static final Phase STATE_2;
    static final Phase STATE_3;
    static final Phase STATE_4;
    static final Phase STATE_5;
    static final Phase STATE_6;
    static final Phase STATE_7;
    static final Phase STATE_8;
    static final Phase STATE_9;
    static final Phase STATE_10;

    /**
     * Resets Slot.slots to a fresh array of the given length and sets LetterCharChecker.index back
     * to zero.
     */
    static void resetBuffers(int count, int guard) {
        try {
            // slotCount gets count times the constant, wrapping on int overflow, not count itself.
            Slot.slotCount = count * 2092973201;
            // This replaces the old array with count null entries. A negative count throws
            // NegativeArraySizeException, which is wrapped below.
            Slot.slots = new Slot[count];
            // Resetting index with the array keeps it pointing at the start of the new slots.
            LetterCharChecker.index = 0;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "bh.al(" + ')');
        }
    }

    /**
     * Created in its declaration, so this instance exists before the static block runs, since
     * static initializers run in text order.
     */
    static final Phase STATE_25 = new Phase();
    static final Phase STATE_11;
    static final Phase STATE_12;
    static final Phase STATE_13;
    static final Phase STATE_14;
    static final Phase STATE_15;
    static final Phase STATE_16;
    static final Phase STATE_17;
    static final Phase STATE_18;
    static final Phase STATE_19;
    static final Phase STATE_20;
    static final Phase STATE_21;
    static final Phase STATE_22;
    static final Phase STATE_23;
    static final Phase STATE_24;

    static {

        // The remaining twenty-four instances are built here. Each is a separate new object, so
        // the order of assignment does not matter.
        STATE_7 = new Phase();
        STATE_3 = new Phase();
        STATE_24 = new Phase();
        STATE_6 = new Phase();
        STATE_2 = new Phase();
        STATE_22 = new Phase();
        STATE_1 = new Phase();
        STATE_9 = new Phase();
        STATE_5 = new Phase();
        STATE_13 = new Phase();
        STATE_11 = new Phase();
        STATE_21 = new Phase();
        STATE_4 = new Phase();
        STATE_14 = new Phase();
        STATE_15 = new Phase();
        STATE_16 = new Phase();
        STATE_17 = new Phase();
        STATE_18 = new Phase();
        STATE_19 = new Phase();
        STATE_20 = new Phase();
        STATE_8 = new Phase();
        STATE_12 = new Phase();
        STATE_23 = new Phase();
        STATE_10 = new Phase();
    }

    Phase() {
    }
}
