package unnamed;

/** The position of the letter check. */
public class LetterCharChecker {

    /** The index of the next letter to check. */
    static int index;
}
