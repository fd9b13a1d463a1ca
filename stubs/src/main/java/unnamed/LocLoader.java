// Stand-in for the loc definition loader and the minimap mask: definitions and mask rows are set by the caller.
package unnamed;

class LocLoader {

	static ObjectCache definitions = new ObjectCache(16);
	int width;
	int height;
	int[] maskStarts;
	int[] maskWidths;

	/** Returns the loc definition stored under id. */
	static LocDefinition load(int id, int guard) {
		return (LocDefinition) definitions.getEntry(id);
	}

	/** A point is inside when it lies in its row of the mask: from the row's start, for the row's width. */
	boolean contains(int x, int y, byte guard) {
		return y >= 0 && y < height * 1418256767 && x >= maskStarts[y] && x < maskStarts[y] + maskWidths[y];
	}
}
