// Stand-in for the scene graph of the renderer: counts its resets and keeps whether it is enabled.
package unnamed;

class CollisionMap {

	int resets;

	CollisionMap(int key, int planes, int width, int length, int config, LightMode lightMode, int[][][] heights) {
	}

	void reset() {
		resets++;
	}

	boolean enabled;

	void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** Whether textures are drawn as their average colour. */
	static boolean flatTextures;
	/** The pointer to pick at, and the face picked there: id, index and depth. */
	int pickX, pickY, pickedId, pickedIndex;
	float pickedDepth;
	/** The tags of the objects in the scene graph, set by the caller: key plane, x, y and layer (0 wall, 1 wall decoration, 2 object, 3 ground decoration). */
	final java.util.Map<String, Long> tags = new java.util.HashMap<>();
	/** The info of each tag (type in bits 0 to 4, rotation in bits 6 and 7). */
	final java.util.Map<Long, Integer> tagInfo = new java.util.HashMap<>();
	/** The clears and the plane of the last init. */
	int clears;
	int initPlane = -1;

	long getWallTag(int plane, int x, int y) {
		return tags.getOrDefault(plane + "," + x + "," + y + ",0", 0L);
	}

	long getWallDecorationTag(int plane, int x, int y) {
		return tags.getOrDefault(plane + "," + x + "," + y + ",1", 0L);
	}

	long getObjectTag(int plane, int x, int y) {
		return tags.getOrDefault(plane + "," + x + "," + y + ",2", 0L);
	}

	long getGroundDecorationTag(int plane, int x, int y) {
		return tags.getOrDefault(plane + "," + x + "," + y + ",3", 0L);
	}

	int getTagInfo(int plane, int x, int y, long tag) {
		return tagInfo.getOrDefault(tag, 0);
	}

	void clear() {
		clears++;
	}

	void init(int minPlane) {
		initPlane = minPlane;
	}

	/** Whether (px, py) lies inside the triangle (x0, y0), (x1, y1), (x2, y2), edges included. */
	static boolean containsPoint(int px, int py, int y0, int y1, int y2, int x0, int x1, int x2) {
		long d0 = (long) (x1 - x0) * (py - y0) - (long) (y1 - y0) * (px - x0);
		long d1 = (long) (x2 - x1) * (py - y1) - (long) (y2 - y1) * (px - x1);
		long d2 = (long) (x0 - x2) * (py - y2) - (long) (y0 - y2) * (px - x2);
		return (d0 >= 0 && d1 >= 0 && d2 >= 0) || (d0 <= 0 && d1 <= 0 && d2 <= 0);
	}

	/** The colour blend of the rasteriser is not modelled: the shade as given. */
	static int blendColor(int color, int shade) {
		return shade;
	}
}
