// Stands in for the bot client host's API: the game objects around the player.
package org.dreambot.api.methods.interactive;

import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.wrappers.interactive.GameObject;

import host.WorldState;

/** Finds game objects; null when none matches. */
public final class GameObjects {
    private GameObjects() {
    }

    /** The nearest object of that exact name on the player's plane. */
    public static GameObject closest(String name) {
        return WorldState.closest(WorldState.objects, name, WorldState.player.tile);
    }

    /** The object placed last on exactly that tile. */
    public static GameObject getTopObjectOnTile(Tile tile) {
        GameObject top = null;
        for (GameObject o : WorldState.objects) {
            top = o.tile.equals(tile) ? o : top;
        }
        return top;
    }
}
