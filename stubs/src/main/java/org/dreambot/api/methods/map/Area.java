// Stands in for the bot client host's API: a rectangle of tiles on one plane.
package org.dreambot.api.methods.map;

import org.dreambot.api.wrappers.interactive.Entity;

import host.WorldState;

/** The tiles between two corners, both included, on one plane. */
public final class Area {
    private final int minX, minY, maxX, maxY, z;

    public Area(int x1, int y1, int x2, int y2) {
        this(x1, y1, x2, y2, 0);
    }

    public Area(int x1, int y1, int x2, int y2, int z) {
        minX = Math.min(x1, x2);
        maxX = Math.max(x1, x2);
        minY = Math.min(y1, y2);
        maxY = Math.max(y1, y2);
        this.z = z;
    }

    /** Whether the entity stands in the area; false for null. */
    public boolean contains(Entity e) {
        return e != null && e.tile.z == z && e.tile.x >= minX && e.tile.x <= maxX && e.tile.y >= minY && e.tile.y <= maxY;
    }

    /** A random tile of the area. */
    public Tile getRandomTile() {
        return new Tile(WorldState.random(minX, maxX), WorldState.random(minY, maxY), z);
    }
}
