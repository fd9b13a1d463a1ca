package unnamed;

/** Character searches in text. */
public class TextUtils {

    /** Returns the index of the first (or, when {@code fromStart} is false, the last) {@code ch} in {@code text}, or -1. */
    static int indexOfChar(CharSequence text, int ch, boolean fromStart, byte guard) {
        for (int i = 0; i < text.length(); i++) {
            int at = fromStart ? i : text.length() - 1 - i;
            if (text.charAt(at) == ch) {
                return at;
            }
        }
        return -1;
    }
}
