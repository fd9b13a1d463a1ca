// Stand-in for the interface components loaded from the cache files: the components put in.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The interface components by group and id. */
public class WidgetTable {

    /** The components by group << 16 | id. */
    final Map<Integer, Scene2> widgets = new HashMap<>();

    /** Returns component {@code id} of group {@code group}, or null. */
    Scene2 get(int group, int id, int guard) {
        return widgets.get(group << 16 | id);
    }

    /** Returns the component of packed id {@code id}, or its run-time child {@code slot} when slot is not -1; null when missing. */
    Scene2 lookup(int id, int slot, int guard) {
        Scene2 widget = widgets.get(id);
        if (slot == -1 || widget == null) {
            return widget;
        }
        return widget.children != null && slot >= 0 && slot < widget.children.length ? widget.children[slot] : null;
    }

    /** Returns the component of packed id {@code id}, or null. */
    Scene2 getById(int id, int guard) {
        return widgets.get(id);
    }
}
