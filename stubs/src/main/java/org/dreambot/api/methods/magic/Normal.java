// Stands in for the bot client host's API: the spells of the normal spellbook.
package org.dreambot.api.methods.magic;

/** Normal spellbook spells. */
public enum Normal implements Spell {
    HIGH_LEVEL_ALCHEMY
}
