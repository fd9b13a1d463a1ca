// Stands in for the bot client host's API: the players around, of which the scripts ask only the local one.
package org.dreambot.api.methods.interactive;

import org.dreambot.api.wrappers.interactive.Player;

import host.WorldState;

/** The players. */
public final class Players {
    private Players() {
    }

    public static Player getLocal() {
        return WorldState.player;
    }
}
