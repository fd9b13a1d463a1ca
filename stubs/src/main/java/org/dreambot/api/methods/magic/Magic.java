// Stands in for the bot client host's API: casting spells.
package org.dreambot.api.methods.magic;

import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.wrappers.items.Item;

import host.WorldState;

/** Casting spells. */
public final class Magic {
    private Magic() {
    }

    /** Whether the player holds the nature runes the spell takes. */
    public static boolean canCast(Spell spell) {
        return Inventory.contains("Nature rune");
    }

    /** Logs the cast. */
    public static boolean castSpellOn(Spell spell, Item item) {
        WorldState.log("cast " + spell + " on " + (item == null ? null : item.name));
        return item != null;
    }
}
