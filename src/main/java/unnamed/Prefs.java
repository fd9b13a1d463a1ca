package unnamed;

/** Turns a widget transparency into the alpha it is drawn with. */
class Prefs {

	/** Returns 256 minus the low byte of the transparency, as the rectangle fills use it. */
	static int toAlpha(int transparency, int guard) {
		return 256 - (transparency & 0xff);
	}
}
