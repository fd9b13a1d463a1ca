package unnamed;

/** The entries of the map tables. */
class sessionId2 {

	static int[] entries;
}
