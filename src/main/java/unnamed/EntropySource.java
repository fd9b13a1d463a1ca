package unnamed;

/** The seeds of the map tables. */
class EntropySource {

	static int[] seeds;
}
