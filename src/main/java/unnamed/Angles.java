package unnamed;

/** Turns tile units into fine units, 128 to a tile. */
class Angles {

	/** A tile coordinate handed to the world map. */
	int value;

	Angles(int value) {
		this.value = value;
	}

	/** Returns the value in fine units. */
	static int normalize(int value, int guard) {
		return value << 7;
	}
}
