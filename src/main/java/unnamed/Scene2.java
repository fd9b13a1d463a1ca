package unnamed;

/** An interface component. */
public class Scene2 extends ComponentState {

    /** Whether the component is hidden. */
    boolean hidden;

    /** The component's flag word; bit 23 lets it send interface actions. */
    int flags;

    /**
     * Position and size (read ×-1685529277, ×1382257165, ×-540565877, ×-1326764757), type
     * (×-1300290173), parent id and slot (×-8451855, ×-502912513), own id (×-1992961173) and slot
     * among its parent's children (×-64977777), and the static child range (×-1983617125,
     * ×-32189175).
     */
    int x, y, width, height, type, parentId, parentSlot, id, childIndex, firstChild, lastChild;
    /** Scroll position (read ×-221183769, ×-58877143) and content height (×-1336709509). */
    int scrollX, scrollY, scrollHeight;
    /** The built-in view it shows (read ×-690426589), 0 for none. */
    int contentType;
    /**
     * Colours (read ×-1766903527, ×-466734897, ×-1361785331, ×474903355), transparency at the top
     * and bottom (×1986507341, ×975068161), and the root slot it was last drawn under
     * (×-1518473373, write ×1250626123).
     */
    int color, activeColor, hoverColor, activeHoverColor, transparency, bottomTransparency, rootIndex;
    /** The item shown (read ×-23200605) and its quantity (×1704537035). */
    int itemId = -1 * 354850571, itemQuantity;
    /**
     * The model (type ×-205925847, id ×1297474565), its zoom (×888631261), rotations (×-1670967949,
     * ×-1139997191, ×-648359643) and offsets (×-1940378351, ×-578503125).
     */
    int modelType, modelId, modelZoom, rotationX, rotationY, rotationZ, modelOffsetX, modelOffsetY;
    /** Sprite angle (×-516211205), line width (×-420118651) and the text layout (×-676729309, ×378779159, ×-1777567141). */
    int spriteAngle, lineWidth, textXAlignment, textYAlignment, textLineHeight;
    /** Item sprite shadow (×-1475932345), outline (×1796173045) and quantity mode (×-2117727243). */
    int shadowColor, outline, quantityMode;
    /** Animations (×1442885011, ×275848073) and frame (×380104199). */
    int animation = -1 * -954304357, activeAnimation = -1 * -352204103, animationFrame;
    /** The cycle it was last drawn in. */
    int lastDrawCycle;
    boolean dynamic, filled, tiled, drawDuringDrag, textShadow, orthographic, lineMirrored;
    /** The children added at run time. */
    Scene2[] children;
    String text = "";
    String activeText = "";
    /** The spell name shown before the target, or the suffix shown between colour tags when showPrefix is off. */
    boolean showPrefix;
    String label, suffix;
    /** The button's script parameters and values, and its script handler. */
    int[][] params;
    int[] values;
    Object[] script;
    FillMode fillMode;
    PlayerAppearance playerAppearance;
    /** The text editor of a text-input widget, its colours, and the minimap mask. */
    TextEditor textEditor;
    InputStyle inputStyle;
    LocLoader mask;
    /** Whether widgets missing a font, sprite or model ask for it. */
    static boolean logMissing;

    /**
     * Event handlers, each its script id then its arguments, null when none; set by script
     * opcodes 1400 to 1435 in that order (tick handlers C, D and E by 1407, 1414 and 1415 with
     * their trigger lists tickKeysA, C and B), read by SceneRenderer.processNodes.
     */
    Object[] clickHandler, wheelHandler, dragStartHandler, dragHandler, dragEndHandler, dragHandler2, hoverStartHandler, tickHandlerC, hoverHandler, hoverEndHandler, keyHandler, handlerC, handlerD, tickHandlerD, tickHandlerE, handlerE, handlerF, handlerG, handlerH, handlerI, handlerJ, keyTypedHandler, keyPressHandler, keyReleaseHandler;
    Object[] handler1425, handler1426, handler1427, handler1428, handler1429, handler1430, handler1431, handler1434, handler1435;
    int[] tickKeysA, tickKeysB, tickKeysC;
    /** Set when a script changes a handler. */
    boolean handlersChanged;
    /** The entry that holds handlers 1436 to 1439, or null. */
    ScriptEntry entry;
    /** The per-entry heights and fill colours of a tile list component. */
    int[] entryHeights, entryColors;
    /** The sibling the pointer's hover is credited to, -1 for itself (read ×-107704631). */
    int parentIndex;
    /** The counts its timed handlers (read ×-1357589551) and its three trigger rings (×-1734303795, ×-1631140691, ×-1878194455) were last checked at. */
    int lastCycle2, lastTickA, lastTickB, lastTickC;
    /** Input state: the pointer is over it; it is being dragged; its event handlers are run; it takes key options; it stops clicks, or the wheel, reaching what is under it. */
    boolean hovered, dragging, interactable, noClickThrough, noScrollThrough;
    /** The keys of each key option, their modifier flags and repeat delays, when each may fire next and its first-fire offset. */
    int[][] opKeys;
    byte[][] opFlags;
    int[] opDelays, nextFire, fireOffsets;
    /** The value binding of an embedded component. */
    ComponentBinding binding;

    /** Returns the entry that holds handlers 1436 to 1439, or null. */
    ScriptEntry scriptEntry(byte guard) {
        return entry;
    }

    /** Rebuilds the interfaces after a map load; the interfaces keep no map state, so nothing changes. */
    static void rebuild(int guard) {
    }

    /** The one font of the font stand-in. */
    Font getFont(Archive archive, byte guard) {
        return FontManager.font;
    }

    TextEditor getTextEditor(int guard) {
        return textEditor;
    }

    InputStyle getInputStyle(byte guard) {
        return inputStyle;
    }

    LocLoader getMask(WidgetTable widgets, boolean active, int guard) {
        return mask;
    }

    /** Whether it is shown: not hidden. */
    boolean isVisible(byte guard) {
        return !hidden;
    }

    ComponentBinding getBinding(int guard) {
        return binding;
    }
}
