// Stands in for the bot client host's API: the animation ids of the player.
package org.dreambot.api.methods;

/** Animation ids; -1 is idle. */
public final class Animations {
    public static final int MINING_MOTHERLODE_RUNE = 1;
    public static final int WOODCUTTING_RUNE = 2;

    private Animations() {
    }
}
