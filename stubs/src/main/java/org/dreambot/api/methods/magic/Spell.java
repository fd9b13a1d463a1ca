// Stands in for the bot client host's API: a spell the player can cast.
package org.dreambot.api.methods.magic;

/** A spell. */
public interface Spell {
}
