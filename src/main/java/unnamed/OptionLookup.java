package unnamed;

/** A thing in the scene that builds its model each frame: an animated loc or a one-shot animation. */
public abstract class OptionLookup {

    /** Returns the current model, or null; the guard is 15. */
    protected abstract GraphicsBuffer buildChecked(byte guard);

    /** Returns the current model, or null. */
    protected abstract GraphicsBuffer buildHighRes();

    /** Returns the current model, or null. */
    protected abstract GraphicsBuffer buildRotated();

    /** Returns the current model, or null. */
    protected abstract GraphicsBuffer buildDefault();
}
