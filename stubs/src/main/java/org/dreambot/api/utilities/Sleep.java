// Stands in for the bot client host's API: its waits, which here advance a virtual clock and never block.
package org.dreambot.api.utilities;

import java.util.function.BooleanSupplier;

import host.WorldState;

/** Waits on the world's virtual clock. */
public final class Sleep {
    private Sleep() {
    }

    /** Waits ms virtual milliseconds. */
    public static void sleep(long ms) {
        WorldState.clock += ms;
    }

    /** Waits a random time from min to max virtual milliseconds. */
    public static void sleep(long min, long max) {
        sleep(WorldState.random((int) min, (int) max));
    }

    /** Polls the condition every poll ms until it holds (true) or timeout ms have passed (false). */
    public static boolean sleepUntil(BooleanSupplier condition, long timeout, long poll) {
        for (long waited = 0; !condition.getAsBoolean(); waited += Math.max(poll, 1)) {
            if (waited >= timeout) {
                return false;
            }
            sleep(Math.max(poll, 1));
        }
        return true;
    }
}
