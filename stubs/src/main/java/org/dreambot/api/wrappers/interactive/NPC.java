// Stands in for the bot client host's API: a non-player character; one with stock keeps a shop.
package org.dreambot.api.wrappers.interactive;

import java.util.ArrayList;
import java.util.List;

import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.wrappers.items.Item;

import host.WorldState;

/** An NPC; "Trade" opens its shop when it has stock. */
public class NPC extends Entity {
    public final List<Item> stock = new ArrayList<>();

    public NPC(String name, int id, Tile tile, List<String> actions) {
        super(name, id, tile, actions);
    }

    @Override
    protected void acted(String action) {
        if (action.equals("Trade") && !stock.isEmpty()) {
            WorldState.shopOpen = this;
        }
    }
}
