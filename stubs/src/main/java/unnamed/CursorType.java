// Stand-in for the item records loaded from the cache files (the records put in, by id) and for the animation engine's timer step (advances the frame counter).
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Finds item records by id. */
public class CursorType {

    /** The records by id. */
    static final Map<Integer, ItemInfo> items = new HashMap<>();

    /** The five kinds. */
    static final CursorType FIRST = new CursorType(), SECOND = new CursorType(), THIRD = new CursorType(), FOURTH = new CursorType(), FIFTH = new CursorType();

    /** Returns the record of item {@code id}, or null while it is missing. */
    static ItemInfo lookup(int id, int guard) {
        return items.get(id);
    }

    /** Advances {@code state} by {@code ticks} frames and returns the flags set on it (bit 0: restart). */
    static int computeFlags(TimerState state, int ticks, InputHandler handler, int guard) {
        state.frame += ticks;
        return state.flags;
    }

    /** The archive widget fonts and sprites are loaded from. */
    static Archive archive;
}
