// Stands in for the bot client host's API: its random numbers, drawn from the world's seeded generator.
package org.dreambot.api.methods;

import host.WorldState;

/** Random numbers. */
public final class Randoms {
    private Randoms() {
    }

    /** A number from min to max, both included. */
    public static int random(int min, int max) {
        return WorldState.random(min, max);
    }
}
