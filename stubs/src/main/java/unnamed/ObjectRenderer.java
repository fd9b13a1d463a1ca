// Stand-in for the viewport picking of the 3D renderer: records the pointer positions it is asked to pick at.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class ObjectRenderer {

	static final List<String> picked = new ArrayList<>();

	static void render(int x, int y, int left, int top, int guard) {
		picked.add(x + "," + y + " in " + left + "," + top);
	}
}
