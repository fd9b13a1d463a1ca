package unnamed;

/** Takes key events. */
public interface KeyListener {

    /** Takes a key press. */
    boolean pressKey(int keyCode, short guard);

    /** Takes a key release. */
    boolean releaseKey(int keyCode, int guard);

    /** Takes a typed char. */
    boolean bufferChar(char charValue, byte guard);

    /** Takes a focus change. */
    boolean onFocusChangeThree(boolean state, int guard);
}
