// Stand-in for the model files a location file needs: whether they are all loaded is set by the caller; records each check.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class RegionChecker {

	static boolean ready = true;
	static final List<String> checked = new ArrayList<>();

	static boolean isReady(byte[] locations, int x, int y, int guard) {
		checked.add(x + "," + y);
		return ready;
	}
}
