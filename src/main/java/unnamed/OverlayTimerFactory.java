package unnamed;

/** Makes the timer states of overlays. */
public interface OverlayTimerFactory {

    /** Returns a new primary state. */
    OverlayTimer newPrimaryState();

    /** Returns a new secondary state. */
    OverlayTimer newSecondaryState();

    /** Returns a new state for overlays of {@code type}. */
    OverlayTimer newStateFor(int type);
}
