// Stand-in for the map engine's tile layer build: records the scenes it is asked to build.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class TileLayerType {

	static final List<Scene> built = new ArrayList<>();

	static void build(Scene scene, int guard) {
		built.add(scene);
	}
}
