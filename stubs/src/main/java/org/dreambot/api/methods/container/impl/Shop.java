// Stands in for the bot client host's API: the shop window of a trading NPC.
package org.dreambot.api.methods.container.impl;

import java.util.Arrays;

import org.dreambot.api.wrappers.items.Item;

import host.WorldState;

/** The open shop; buys move stock into free slots only while it is open, and only as much as the inventory's coins pay for. */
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
        Item coins = Inventory.get("Coins");
        int paid = stock.price == 0 ? amount : coins == null ? 0 : coins.amount / stock.price;
        int bought = WorldState.put(stock, Math.min(Math.min(amount, stock.amount), paid));
        stock.amount -= bought;
        if (coins != null && (coins.amount -= bought * stock.price) == 0) {
            WorldState.inventory[Arrays.asList(WorldState.inventory).indexOf(coins)] = null;
        }
        return bought > 0;
    }
}
