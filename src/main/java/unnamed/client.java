package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The client's shared state. */
public class client {

    /** The chat manager in use, or null. */
    static ChatManager activeMenu;

    /** The display settings. */
    static SettingsTable displaySettings = new SettingsTable();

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

    /** Moves the map centre to chunk (x, y) and the scene base 6 chunks below it (in tiles); the rebuild belongs to SceneLoader.loadScene. */
    static void shiftScene(int x, int y, boolean reload, int guard) {
        ColorTable.localX = x * -1015578731;
        MapLevel.localY = y * -1045428855;
        GameWorld.current.baseX = (x - 6) * 8 * 846849225;
        GameWorld.current.baseY = (y - 6) * 8 * -12382103;
    }

    /** The bounds of each top-level interface drawn this frame, by root index. */
    static int[] entryX, clipY, entryWidth, clipHeight;
    /** The number of top-level interfaces drawn this frame (read ×-516585421, write ×-1729056005). */
    static int entryCount;
    /** Which roots are visible, which were drawn into; whether everything is redrawn. */
    static boolean[] visibleFlags, dirtyFlags;
    static boolean forceRedraw;
    /** The number of open overlays (read ×2066432327). */
    static int overlayCount;
    /** The game cycle (read ×939764361, write ×-572593223). */
    static int cycleCounter;

    /** The NPC sizes the update packet picks from by a 3-bit index. */
    static int[] sizeTable = new int[8];

    /** The last menu click: mouse position (write ×-2093458865, ×-927247941), mode (raw -584815014 for 2, 1855076141 for 1) and ticks since. */
    static int clickX, clickY, clickMode, clickTicks;
    /** Whether a spell or item is selected as the target of the next action (read ×-1067017605). */
    static int targetMode;
    /** The hover text of the selected target, and the selected spell's name. */
    static String hoverText, selectedSpellName;
    /** The selected slot (read ×1974251651) and interface (read ×-589928191) of a "use" action. */
    static int selectedSlot, pendingInterfaceId;
    /** The minimap marker set by opcode 60: its target (write ×-364963413, read ×541268227) and timer (read ×695491477). */
    static int destX, actionSecondary;
    /** Whether the right-click menu is open; whether chat is paused; whether the player stays logged in. */
    static boolean menuOpen2, chatPaused, keepLoggedIn;
    /** The interface events waiting for the script runner. */
    static LinkedList actionQueue = new LinkedList();
    /** The work queued for the next frame. */
    static LinkedList queuedEntries = new LinkedList();
    /** The idle counter of the logout timer. */
    static int idleCounter;
    /** The one cursor rectangle prepareCursor fills. */
    static Rect tempRect = new Rect();

    /** The widget being dragged, the one whose text shows the drag label, and the parent it is kept in. */
    static Scene2 selectedWidget, dragComponent, dragParent;
    static boolean dragEnabled, dragActive;
    /** Drag offsets (read ×206032845, ×-166213365) and the parent's origin (read ×402415725, ×-2125285485). */
    static int dragOffsetX, dragOffsetY, dragParentX, dragParentY;
    /** Frames a second (read ×1745632755); whether the client runs in low memory. */
    static int fps;
    static boolean lowMemory, debugFlag;
    /** Where the viewport was last drawn (write ×729646235, ×-597906215). */
    static int viewportX, viewportY;
    /** The tooltip shows while these two read back equal (read ×-1119045371, ×2053580465). */
    static int mouseDownX, chatScroll;
    /** Sub-interfaces by widget id. */
    static ModelRef widgetCache = new ModelRef(16);
    /** Draws the text of text-input widgets. */
    static SpriteDrawer spriteDrawer = new SpriteDrawer();
    /** The appearance that gives the default model. */
    static PlayerAppearance modelLoader = new PlayerAppearance();
    /** The scenes by key. */
    static ObjectCache scenes = new ObjectCache(8);
    /** The entity indices removed and added by the last update, and their counts (read ×-1116496431 and ×1355386735). */
    static int[] removedIndices = new int[65536], addedIndices = new int[65536];
    static int removeCount, addCount;
    /** Camera mode (read ×-1178249461), rotation (×2141292215) and origin (×2107480755, ×-139590033). */
    static int cameraMode, cameraRotation, cameraOriginX, cameraOriginY;
    /** The map function dots: count (read ×-116928357), tiles and sprites. */
    static int spawnCount;
    static int[] spawnX, spawnY;
    static Sprite[] actorState;
    /** The hint arrow: type (read ×-1091333719), npc (×-15973217), player (×-1755097653), tile (×-249917077, ×141182385). */
    static int hintType, hintNpcIndex, hintPlayerIndex, hintX, hintY;
    /** The destination flag tile (read ×-1105109915, ×-210974483). */
    static int lastTileX, lastTileY;
    /** The session key. */
    static byte[] sessionKey;
    /** The input handler an animation step is bracketed with. */
    static InputHandler inputHandler = new InputHandler();
    /** The map load: files still missing (read ×2070376111, write ×154052687), status (read ×-1198579727, write ×-1254231791: 1 files missing, 2 locations not ready), meter value. */
    static int missingFileCount, loadStatus, currentMeterValue;
    /** The players in view. */
    static LocalEntityList localEntityList = new LocalEntityList();

    /** The selected widget's position this frame (write ×558112579, ×-2086739423). */
    static int selectedWidgetX, selectedWidgetY;
    /** Which interactable widgets take key options (read ×-2118548867: 0 all, 2 by group, 3 by id) and the id or group they must have (read ×-137822261). */
    static int keyOptionScope, keyOptionTarget;
    /** Whether a cutscene runs, during which the viewport takes no pointer picks. */
    static boolean cutsceneActive;
    /** The pointer events, the drag and hover ends, and the per-frame events of this frame's interface pass. */
    static LinkedList actionQueue2 = new LinkedList(), leaveQueue = new LinkedList(), deferredActions = new LinkedList();
    /** The widget the selected widget is over. */
    static Scene2 dropTarget;
    /** The mouse wheel steps of this frame (read ×1650377937). */
    static int wheelRotation;
    /**
     * Three 32-entry rings of changed keys, each with its running count: configChangeQueue (count read ×1608081833),
     * scratchBuffer (×-1665238999) and colourTable (×-1732472903).
     */
    static int[] configChangeQueue = new int[32], scratchBuffer = new int[32], colourTable = new int[32];
    static int cursorCycle, intStackTop, clickRingHeadC;
    /**
     * Counters that fire the timed widget handlers when they pass the widget's last tick (read ×-1551694737, ×1239612195,
     * ×-1456849427, ×-1287051415, ×-1650077719, ×-479022103, ×-1921543977, ×-590559993), and that tick (read ×1594559025).
     */
    static int flagTimerA, flagTimerHead, clickRecordTime, cameraShakeX, flagTimerB, flagTimerF, flagTimerG, flagTimerE, currentTick;
    /** The keys typed this frame: count (read ×-236764723), codes and characters. */
    static int keyCount;
    static int[] keyCodes = new int[128], keyChars = new int[128];
}
