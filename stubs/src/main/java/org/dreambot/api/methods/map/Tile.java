// Stands in for the bot client host's API: a tile of the game map.
package org.dreambot.api.methods.map;

/** A map tile: x, y and plane z. */
public final class Tile {
    public final int x, y, z;

    public Tile(int x, int y) {
        this(x, y, 0);
    }

    public Tile(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Tile t && t.x == x && t.y == y && t.z == z;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        return x + "," + y + "," + z;
    }
}
