// Stands in for the bot client host's API: the shared part of the player, NPCs, objects and ground items.
package org.dreambot.api.wrappers.interactive;

import java.util.List;

import org.dreambot.api.methods.map.Tile;

import host.WorldState;

/** A named thing on a tile that offers actions. */
public class Entity {
    public final String name;
    public int id;
    public Tile tile;
    public final List<String> actions;

    public Entity(String name, int id, Tile tile, List<String> actions) {
        this.name = name;
        this.id = id;
        this.tile = tile;
        this.actions = actions;
    }

    /** Logs the action; when offered, applies its id change and effect and returns true. */
    public boolean interact(String action) {
        WorldState.log("interact " + name + ": " + action);
        if (!actions.contains(action)) {
            return false;
        }
        id = WorldState.change(id, action);
        acted(action);
        return true;
    }

    /** The host's own effect of an offered action; none by default. */
    protected void acted(String action) {
    }
}
