// Stand-in for the loc (object) definition read from the cache files: holds its footprint and clip fields, and records the models asked of it.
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

	/** Returns the definition this one turns into, the first of its transforms. */
	LocDefinition transform(int guard) {
		return transforms.length > 0 ? transforms[0] : null;
	}

	/** Every definition held here counts as loaded. */
	boolean isValid(int guard) {
		return true;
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
