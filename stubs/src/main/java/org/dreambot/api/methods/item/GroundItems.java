// Stands in for the bot client host's API: the items lying on the ground.
package org.dreambot.api.methods.item;

import org.dreambot.api.wrappers.items.GroundItem;

import host.WorldState;

/** Finds ground items; null when none matches. */
public final class GroundItems {
    private GroundItems() {
    }

    /** The nearest ground item of that exact name on the player's plane. */
    public static GroundItem closest(String name) {
        return WorldState.closest(WorldState.ground, name, WorldState.player.tile);
    }
}
