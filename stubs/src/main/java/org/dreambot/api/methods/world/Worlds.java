// Stands in for the bot client host's API: the list of game worlds.
package org.dreambot.api.methods.world;

import java.util.List;
import java.util.function.Predicate;

import host.WorldState;

/** The worlds. */
public final class Worlds {
    private Worlds() {
    }

    /** A random world that passes the filter, or null. */
    public static World getRandomWorld(Predicate<World> filter) {
        List<World> passing = WorldState.worlds.stream().filter(filter).toList();
        return passing.isEmpty() ? null : passing.get(WorldState.random(0, passing.size() - 1));
    }
}
