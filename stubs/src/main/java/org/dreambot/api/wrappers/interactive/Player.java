// Stands in for the bot client host's API: the local player.
package org.dreambot.api.wrappers.interactive;

import java.util.List;

import org.dreambot.api.methods.map.Tile;

/** The local player: tile, health percent, level, animation, moving and in combat. */
public class Player extends Entity {
    public int health, level, animation = -1;
    public boolean moving, inCombat;

    public Player(Tile tile, int health, int level) {
        super("Player", -1, tile, List.of());
        this.health = health;
        this.level = level;
    }

    public Tile getTile() {
        return tile;
    }

    public int getHealthPercent() {
        return health;
    }

    public int getLevel() {
        return level;
    }

    public int getAnimation() {
        return animation;
    }

    public boolean isMoving() {
        return moving;
    }

    public boolean isInCombat() {
        return inCombat;
    }
}
