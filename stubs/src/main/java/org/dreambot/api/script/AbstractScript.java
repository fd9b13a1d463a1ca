// Stands in for the bot client host's API: the base class of a script, whose onLoop the host calls again and again.
package org.dreambot.api.script;

/** A script: the host calls onLoop and waits the returned milliseconds before the next call. */
public abstract class AbstractScript {
    /** One step of the script; returns the pause in milliseconds before the next call. */
    public abstract int onLoop();
}
