package unnamed;

/** The input filter for text. */
public class TextCharFilter {

	/** True for every character but control characters. */
	static boolean accepts(char c, int check) {
		return !Character.isISOControl(c);
	}
}
