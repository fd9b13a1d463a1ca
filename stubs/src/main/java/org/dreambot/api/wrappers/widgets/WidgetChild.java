// Stands in for the bot client host's API: a child of an interface window, such as a button.
package org.dreambot.api.wrappers.widgets;

import org.dreambot.api.methods.widget.Widget;

import host.WorldState;

/** A widget child that can be clicked. */
public class WidgetChild extends Widget {
    public WidgetChild(String path) {
        super(path);
    }

    /** Logs the click. */
    public boolean interact() {
        WorldState.log("widget " + path);
        return true;
    }
}
