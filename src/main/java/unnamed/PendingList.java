package unnamed;

import java.util.ArrayList;

/** The client's pending entries, input listeners and click actions. */
public class PendingList {

    /** The pending entries. */
    static ArrayList entries = new ArrayList();

    /** The input listeners, told of each event in order. */
    static ArrayList<InputListener> listeners = new ArrayList<>();

    /** The click actions waiting to expire. */
    static ArrayList pendingActions = new ArrayList();

    /** The click actions kept by the last layout, and those recorded while the world is not interactive. */
    static ArrayList activeActions = new ArrayList();
    static ArrayList recentActions = new ArrayList();
    /** The nodes of the click-action menu layout. */
    static ArrayList layoutNodes = new ArrayList();
    /** The header's source. */
    static Object headerSource;
    /** Widths and spacings of the menu columns (read ×2009020853, ×-410295905, ×-1187913633, ×-1172703077). */
    static int primaryWidth, primarySpacing, secondaryWidth, secondarySpacing;
}
