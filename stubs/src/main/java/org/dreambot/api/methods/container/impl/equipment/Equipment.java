// Stands in for the bot client host's API: the items the player wears.
package org.dreambot.api.methods.container.impl.equipment;

import org.dreambot.api.wrappers.items.Item;

import host.WorldState;

/** The worn equipment. */
public final class Equipment {
    private Equipment() {
    }

    /** The worn item of that exact name, or null. */
    public static Item get(String name) {
        return WorldState.find(WorldState.equipment, name);
    }
}
