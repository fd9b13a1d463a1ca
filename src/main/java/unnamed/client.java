package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The client's shared state. */
public class client {

    /** The chat manager in use, or null. */
    static ChatManager activeMenu;

    /** The display settings. */
    static SettingsTable displaySettings;

    /** Whether the map is built from chunk templates rather than whole regions. */
    static boolean dynamicMap;

    /** The template of each chunk of a dynamic map by plane, x and y; -1 where none. */
    static int[][][] chunkTemplates = new int[4][13][13];

    /** The connection to the game server. */
    static ServerConnection connection = new ServerConnection();

    /** The ids of items to fetch before the next frame. */
    static List<Integer> frameList = new ArrayList<>();

    /** The view's zoom at heights up to 334 and from 434 on. */
    static int zoomBaseHeight, zoomHeightMax;

    /** The range the view's scale is kept in. */
    static short baseScaleLow, baseScaleHigh;

    /** The zoom bounds used when the view is barred. */
    static int scaleMax, scaleMin;

    /** The minimap zoom at heights up to 334 and from 434 on. */
    static int minimapMin, minimapMax;

    /** The last laid-out view's scaled height (read ×1182407033, write ×-1800273719). */
    static int lastScaledHeight;

    /** The last laid-out view's rectangle (reads ×-539543623, ×1538339967, ×1154674157, ×-59579967). */
    static int lastViewX, lastViewY, lastViewWidth, lastViewHeight;

    /** Moves the scene to a new base; the scene rebuild belongs to the scene loader. */
    static void shiftScene(int x, int y, boolean reload, int guard) {
    }
}
