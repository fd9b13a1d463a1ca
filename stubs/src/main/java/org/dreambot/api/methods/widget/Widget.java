// Stands in for the bot client host's API: an open interface window and its children.
package org.dreambot.api.methods.widget;

import java.util.HashMap;
import java.util.Map;

import org.dreambot.api.wrappers.widgets.WidgetChild;

/** A widget, named by its path of ids, with its children. */
public class Widget {
    public final String path;
    private final Map<Integer, WidgetChild> children = new HashMap<>();

    public Widget(String path) {
        this.path = path;
    }

    /** The child at that index, or null. */
    public WidgetChild getChild(int index) {
        return children.get(index);
    }

    /** The child at that index, added when missing (for building the world). */
    public WidgetChild child(int index) {
        return children.computeIfAbsent(index, i -> new WidgetChild(path + "/" + i));
    }
}
