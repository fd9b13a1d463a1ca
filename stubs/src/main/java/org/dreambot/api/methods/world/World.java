// Stands in for the bot client host's API: a game world the player can be on.
package org.dreambot.api.methods.world;

/** A world: id, members or free, normal or not, and the minimum level. */
public final class World {
    public final int id;
    private final boolean members, normal;
    private final int minimumLevel;

    public World(int id, boolean members, boolean normal, int minimumLevel) {
        this.id = id;
        this.members = members;
        this.normal = normal;
        this.minimumLevel = minimumLevel;
    }

    public boolean isMembers() {
        return members;
    }

    public boolean isNormal() {
        return normal;
    }

    public int getMinimumLevel() {
        return minimumLevel;
    }
}
