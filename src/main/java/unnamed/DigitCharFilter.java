package unnamed;

/** The input filter for numbers. */
public class DigitCharFilter {

	/** True for 0 to 9. */
	static boolean isDigit(char c, byte check) {
		return c >= '0' && c <= '9';
	}
}
