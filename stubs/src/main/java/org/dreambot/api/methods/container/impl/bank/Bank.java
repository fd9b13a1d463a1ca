// Stands in for the bot client host's API: the player's bank.
package org.dreambot.api.methods.container.impl.bank;

import org.dreambot.api.wrappers.interactive.GameObject;
import org.dreambot.api.wrappers.items.Item;

import host.WorldState;

/** The bank; deposits and withdrawals move items only while it is open. */
public final class Bank {
    private Bank() {
    }

    public static boolean isOpen() {
        return WorldState.bankOpen;
    }

    /** Opens the bank when a bank object stands within 15 tiles on the player's plane. */
    public static boolean open() {
        WorldState.log("bank open");
        for (GameObject o : WorldState.objects) {
            if (o.bank && o.tile.z == WorldState.player.tile.z && WorldState.distance(o.tile, WorldState.player.tile) <= 15) {
                WorldState.bankOpen = true;
            }
        }
        return WorldState.bankOpen;
    }

    public static boolean close() {
        WorldState.log("bank close");
        WorldState.bankOpen = false;
        return true;
    }

    public static boolean depositAllItems() {
        WorldState.log("deposit all");
        return isOpen() && WorldState.deposit(null);
    }

    public static boolean depositAll(String name) {
        WorldState.log("deposit " + name);
        return isOpen() && WorldState.deposit(name);
    }

    public static boolean withdraw(String name) {
        return withdraw(name, 1);
    }

    public static boolean withdrawAll(String name) {
        Item held = WorldState.find(WorldState.bank, name);
        return withdraw(name, held == null ? 0 : held.amount);
    }

    /** Moves up to amount of the item into the inventory; false when closed or not held. */
    public static boolean withdraw(String name, int amount) {
        WorldState.log("withdraw " + name + " " + amount);
        Item held = WorldState.find(WorldState.bank, name);
        if (!isOpen() || held == null) {
            return false;
        }
        held.amount -= WorldState.put(held, Math.min(amount, held.amount));
        if (held.amount == 0) {
            WorldState.bank.remove(held);
        }
        return true;
    }
}
