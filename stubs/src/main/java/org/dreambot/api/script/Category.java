// Stands in for the bot client host's API: the categories a script is listed under.
package org.dreambot.api.script;

/** The category of a script. */
public enum Category {
    THIEVING
}
