// Stand-in for the map region loader: records the regions it is asked to release.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class RegionLoader {

	static final List<Integer> released = new ArrayList<>();

	static void release(int id, int guard) {
		released.add(id);
	}
}
