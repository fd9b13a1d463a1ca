package unnamed;

/** Turns tile units into fine units, 128 to a tile. */
class Angles {

	/** Returns the value in fine units. */
	static int normalize(int value, int guard) {
		return value << 7;
	}
}
