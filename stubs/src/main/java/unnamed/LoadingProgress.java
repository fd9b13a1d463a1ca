// Stand-in for the loading meter of the client window: records each update asked for.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class LoadingProgress {

	static final List<Boolean> updates = new ArrayList<>();

	static void update(boolean advance, byte guard) {
		updates.add(advance);
	}
}
