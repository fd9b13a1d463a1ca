// Stands in for the bot client host's API: a game object such as a bank booth, a rock or a plant.
package org.dreambot.api.wrappers.interactive;

import java.util.List;

import org.dreambot.api.methods.map.Tile;

import host.WorldState;

/** A game object; a bank object opens the bank on "Bank" or "Use". */
public class GameObject extends Entity {
    public final boolean bank;

    public GameObject(String name, int id, Tile tile, List<String> actions, boolean bank) {
        super(name, id, tile, actions);
        this.bank = bank;
    }

    public boolean hasAction(String action) {
        return actions.contains(action);
    }

    public int getId() {
        return id;
    }

    @Override
    protected void acted(String action) {
        if (bank && (action.equals("Bank") || action.equals("Use"))) {
            WorldState.bankOpen = true;
        }
    }
}
