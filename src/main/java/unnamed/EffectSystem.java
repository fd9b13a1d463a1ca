package unnamed;

/** The shared values of the effect system. */
public class EffectSystem {

    /** The base value (write ×-450793493). */
    static int baseValue;

    /** The pointer position (read ×1356785139, ×-1953188989). */
    static int mouseX, mouseY;

    /** Nothing to prepare: the minimap drawing is stood in. */
    static void prepareDraw(int guard) {
    }
}
