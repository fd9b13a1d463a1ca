package unnamed;

/** The bounds of the map tables. */
class BoundsCache {

	static int[] bounds;
}
