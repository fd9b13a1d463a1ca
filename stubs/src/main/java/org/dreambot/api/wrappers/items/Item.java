// Stands in for the bot client host's API: an item in the inventory, bank, equipment or a shop.
package org.dreambot.api.wrappers.items;

import java.util.List;

import org.dreambot.api.wrappers.interactive.GameObject;

import host.WorldState;

/** An item: name, id, amount, stackable, its actions and, in a shop, its price in coins. */
public class Item {
    public final String name;
    public int id, amount, price;
    public final List<String> actions;
    public final boolean stackable;

    public Item(String name, int id, int amount, List<String> actions, boolean stackable) {
        this.name = name;
        this.id = id;
        this.amount = amount;
        this.actions = actions;
        this.stackable = stackable;
    }

    /** The same item with another amount. */
    public Item copy(int amount) {
        return new Item(name, id, amount, actions, stackable);
    }

    public int getId() {
        return id;
    }

    public int getAmount() {
        return amount;
    }

    /** Does the item's first action. */
    public boolean interact() {
        return interact(actions.isEmpty() ? "" : actions.get(0));
    }

    /** Logs the action and returns whether the item offers it. */
    public boolean interact(String action) {
        WorldState.log("interact " + name + ": " + action);
        id = actions.contains(action) ? WorldState.change(id, action) : id;
        return actions.contains(action);
    }

    /** Uses the item on an object; each may change its id by the other's name. */
    public boolean useOn(GameObject target) {
        if (!used(target == null ? null : target.name)) {
            return false;
        }
        target.id = WorldState.change(target.id, name);
        return true;
    }

    /** Uses the item on another item; each may change its id by the other's name. */
    public boolean useOn(Item target) {
        if (!used(target == null ? null : target.name)) {
            return false;
        }
        target.id = WorldState.change(target.id, name);
        return true;
    }

    /** Logs the use, clears the selection and changes this item's id by the target's name. */
    private boolean used(String targetName) {
        WorldState.log("use " + name + " on " + targetName);
        WorldState.selected = -1;
        id = targetName == null ? id : WorldState.change(id, targetName);
        return targetName != null;
    }

    @Override
    public String toString() {
        return name + " x" + amount;
    }
}
