package unnamed;

/** The colour table of the map tables. */
class WorldSession {

	static int[][] colorTable;
}
