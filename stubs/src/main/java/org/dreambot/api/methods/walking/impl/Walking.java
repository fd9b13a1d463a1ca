// Stands in for the bot client host's API: walking, which here moves the player at once.
package org.dreambot.api.methods.walking.impl;

import org.dreambot.api.methods.map.Area;
import org.dreambot.api.methods.map.Tile;

import host.WorldState;

/** Walking the local player. */
public final class Walking {
    private Walking() {
    }

    /** Moves the player to the tile, closing the bank and the shop. */
    public static boolean walk(Tile tile) {
        WorldState.log("walk " + tile);
        WorldState.player.tile = tile;
        WorldState.closeWindows();
        return true;
    }

    /** Moves the player to a random tile of the area. */
    public static boolean walk(Area area) {
        return walk(area.getRandomTile());
    }
}
