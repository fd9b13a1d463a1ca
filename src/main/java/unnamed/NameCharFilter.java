package unnamed;

/** The input filter for names. */
public class NameCharFilter {

	/** True for letters, digits, space, '-' and '_'. */
	static boolean accepts(char c, byte check) {
		return Character.isLetterOrDigit(c) || c == ' ' || c == '-' || c == '_';
	}
}
