// Stand-in for the loc (object) definition read from the cache files: holds its footprint and clip fields, the definition it turns into and whether it is loaded, as set by the caller, and records the models asked of it.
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
		return (LocDefinition2) items.getEntry(id);
	}

	/** The models asked for: type and orientation, position, animation and frame. */
	static final java.util.List<String> built = new java.util.ArrayList<>();

	/** The model builder is not part of the project: records the model asked for and gives an empty one. */
	GraphicsBuffer createModel(int type, int orientation, int[][] heights, int x, int y, int z, Object animation, int frame, int guard) {
		built.add(type + "," + orientation + " " + x + "," + y + "," + z + " " + animation + " " + frame);
		return new GraphicsBuffer();
	}
}
