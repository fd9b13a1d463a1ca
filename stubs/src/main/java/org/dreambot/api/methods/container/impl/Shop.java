// Stands in for the bot client host's API: the shop window of a trading NPC.
package org.dreambot.api.methods.container.impl;

import org.dreambot.api.wrappers.items.Item;

import host.WorldState;

/** The open shop; buys move stock into free slots only while it is open. */
public final class Shop {
    private Shop() {
    }

    public static boolean isOpen() {
        return WorldState.shopOpen != null;
    }

    public static boolean purchaseTen(String name) {
        return purchase(name, 10);
    }

    public static boolean purchaseFifty(String name) {
        return purchase(name, 50);
    }

    private static boolean purchase(String name, int amount) {
        WorldState.log("purchase " + name + " " + amount);
        Item stock = isOpen() ? WorldState.find(WorldState.shopOpen.stock, name) : null;
        if (stock == null) {
            return false;
        }
        int bought = WorldState.put(stock, Math.min(amount, stock.amount));
        stock.amount -= bought;
        return bought > 0;
    }
}
