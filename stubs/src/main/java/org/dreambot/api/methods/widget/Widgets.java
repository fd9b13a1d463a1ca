// Stands in for the bot client host's API: the open interface windows.
package org.dreambot.api.methods.widget;

import host.WorldState;

/** The open widgets. */
public final class Widgets {
    private Widgets() {
    }

    /** The widget with that id when it is open, else null. */
    public static Widget getWidget(int id) {
        return WorldState.widgets.get(id);
    }
}
