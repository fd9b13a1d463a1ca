// Stands in for the bot client host's API: the player's 28-slot inventory.
package org.dreambot.api.methods.container.impl;

import java.util.Arrays;
import java.util.Objects;

import org.dreambot.api.wrappers.items.GroundItem;
import org.dreambot.api.wrappers.items.Item;

import host.WorldState;

/** The inventory: 28 slots, each empty (null) or holding an item. */
public final class Inventory {
    private Inventory() {
    }

    public static boolean contains(String name) {
        return get(name) != null;
    }

    public static boolean contains(int id) {
        return get(id) != null;
    }

    /** The first item of that exact name, or null. */
    public static Item get(String name) {
        for (Item item : WorldState.inventory) {
            if (item != null && item.name.equals(name)) {
                return item;
            }
        }
        return null;
    }

    /** The first item with that id, or null. */
    public static Item get(int id) {
        for (Item item : WorldState.inventory) {
            if (item != null && item.id == id) {
                return item;
            }
        }
        return null;
    }

    public static Item getItemInSlot(int slot) {
        return WorldState.inventory[slot];
    }

    public static boolean isEmpty() {
        return Arrays.stream(WorldState.inventory).allMatch(Objects::isNull);
    }

    public static boolean isFull() {
        return Arrays.stream(WorldState.inventory).noneMatch(Objects::isNull);
    }

    /** Drops every item of that name onto the player's tile. */
    public static boolean dropAll(String name) {
        WorldState.log("drop " + name);
        boolean dropped = false;
        for (int i = 0; i < 28; i++) {
            Item item = WorldState.inventory[i];
            if (item != null && item.name.equals(name)) {
                WorldState.ground.add(new GroundItem(item, WorldState.player.tile));
                WorldState.inventory[i] = null;
                dropped = true;
            }
        }
        return dropped;
    }

    public static int getSelectedItemId() {
        return WorldState.selected == -1 ? -1 : WorldState.inventory[WorldState.selected].id;
    }

    public static int getSelectedItemIndex() {
        return WorldState.selected;
    }
}
