// Stands in for the bot client host's API: the NPCs around the player.
package org.dreambot.api.methods.interactive;

import org.dreambot.api.wrappers.interactive.NPC;

import host.WorldState;

/** Finds NPCs; null when none matches. */
public final class NPCs {
    private NPCs() {
    }

    /** The nearest NPC of that exact name on the player's plane. */
    public static NPC closest(String name) {
        return WorldState.closest(WorldState.npcs, name, WorldState.player.tile);
    }
}
