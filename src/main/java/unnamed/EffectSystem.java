package unnamed;

/** The shared values of the effect system. */
public class EffectSystem {

    /** The base value (write ×-450793493). */
    static int baseValue;

    /** Nothing to prepare: the minimap drawing is stood in. */
    static void prepareDraw(int guard) {
    }
}
