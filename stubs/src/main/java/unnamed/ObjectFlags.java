// Stand-in for the map engine's terrain copy of a template chunk: records the chunks asked for; also unpacks a template's rotation (bits 1 and 2).
package unnamed;

import java.util.ArrayList;
import java.util.List;

class ObjectFlags {

	static final List<String> copied = new ArrayList<>();

	static int templateRotation(int template, int guard) {
		return template >> 1 & 3;
	}

	static void loadTemplateTerrain(Scene scene, byte[] terrain, int plane, int x, int y, int sourcePlane, int offsetX, int offsetY, int rotation, int deltaX, int deltaY, int guard) {
		copied.add(plane + " " + x + "," + y + " from " + sourcePlane + " " + offsetX + "," + offsetY + " r" + rotation);
	}
}
