// Stand-in for the loc (object) definition read from the cache files: holds its footprint and clip fields, the definition it turns into and whether it is loaded, as set by the caller.
package unnamed;

class LocDefinition {

	static ObjectCache items = new ObjectCache(16);
	/** The loc definitions loaded. */
	static Cache cache = new Cache(64);
	int width;
	int length;
	int primaryClip;
	int adjacentClip;
	int fourthClip;
	LocDefinition[] transforms;
	/** The definition this one turns into now, and whether it is loaded: as set by the caller. */
	LocDefinition transformed;
	boolean valid = true;

	LocDefinition transform(int guard) {
		return transformed;
	}

	boolean isValid(int guard) {
		return valid;
	}

	/** Returns the item definition stored under id, or null. */
	static LocDefinition2 lookupItem(int id, int guard) {
		return (LocDefinition2) items.get(id);
	}

	/** The model builder is not part of the project: no model. */
	GraphicsBuffer getModel(int type, int orientation, int[][] heights, int x, int y, int z, Object animation, int frame, int guard) {
		return null;
	}
}
