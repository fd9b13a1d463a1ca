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

    /** Returns the component of packed id {@code id} (the slot of an item in it is not a component of its own). */
    Scene2 lookup(int id, int slot, int guard) {
        return widgets.get(id);
    }

    /** Returns the component of packed id {@code id}, or null. */
    Scene2 getById(int id, int guard) {
        return widgets.get(id);
    }
}
