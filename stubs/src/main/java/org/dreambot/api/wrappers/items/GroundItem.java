// Stands in for the bot client host's API: an item lying on the ground.
package org.dreambot.api.wrappers.items;

import java.util.List;

import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.wrappers.interactive.Entity;

import host.WorldState;

/** An item on a tile; "Take" moves what fits into the inventory and leaves the rest on the ground. */
public class GroundItem extends Entity {
    public final Item item;

    public GroundItem(Item item, Tile tile) {
        super(item.name, item.id, tile, List.of("Take"));
        this.item = item;
    }

    @Override
    protected void acted(String action) {
        item.amount -= WorldState.put(item, item.amount);
        if (item.amount == 0) {
            WorldState.ground.remove(this);
        }
    }
}
