// Stands in for the bot client host's API: hopping to another game world.
package org.dreambot.api.methods.worldhopper;

import org.dreambot.api.methods.world.World;

import host.WorldState;

/** Moves the player to another world. */
public final class WorldHopper {
    private WorldHopper() {
    }

    /** Makes a known world the current one, closing the bank and the shop; false for null or unknown. */
    public static boolean hopWorld(World world) {
        WorldState.log("hop " + (world == null ? null : world.id));
        if (!WorldState.worlds.contains(world)) {
            return false;
        }
        WorldState.world = world;
        WorldState.closeWindows();
        return true;
    }
}
