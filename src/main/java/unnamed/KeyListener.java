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

    /** Takes a focus gain. */
    boolean onFocusGained(boolean state);

    /** Takes a focus loss. */
    boolean onFocusLost(boolean state);

    /** Takes a focus change. */
    boolean onFocusChangeTwo(boolean state);

    /** Takes a key press. */
    boolean pressKeyQuiet(int keyCode);

    /** Takes a key press. */
    boolean pressKeyFast(int keyCode);

    /** Takes a key press. */
    boolean pressKeyPlain(int keyCode);

    /** Takes a key release. */
    boolean releaseKeyQuiet(int keyCode);

    /** Takes a key release. */
    boolean releaseKeyFast(int keyCode);

    /** Takes a key release. */
    boolean releaseKeyPlain(int keyCode);

    /** Takes a typed char. */
    boolean bufferCharPrimary(char charValue);

    /** Takes a typed char. */
    boolean bufferCharSecondary(char charValue);

    /** Takes a typed char. */
    boolean bufferCharTertiary(char charValue);

    /** Takes a typed char. */
    boolean bufferCharMasked(char charValue);
}
