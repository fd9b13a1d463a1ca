// Stand-in for the map engine's location copy of a template chunk: records the chunks asked for; the lowest plane drawn is set by the caller; also the embedded components changed and ready (set by the caller) and those laid out.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class SceneDrawer {

	/** The lowest plane drawn (read ×-1729561131, write ×1680888701). */
	static int minPlane;
	static final List<String> copied = new ArrayList<>();

	/** The embedded components the interface engine changed, and those ready to lay out. */
	static final java.util.Set<Scene2> changed = new java.util.HashSet<>(), ready = new java.util.HashSet<>();

	/** The embedded components laid out: the parent's id. */
	static final List<Integer> laidOut = new ArrayList<>();

	static void draw(Scene2[] children, Scene2 parent, boolean full, byte guard) {
		laidOut.add(parent.id * -1992961173);
	}

	static void loadTemplateObjects(Scene scene, byte[] locations, int plane, int x, int y, int sourcePlane, int offsetX, int offsetY, int rotation) {
		copied.add(plane + " " + x + "," + y + " from " + sourcePlane + " " + offsetX + "," + offsetY + " r" + rotation);
	}
}
