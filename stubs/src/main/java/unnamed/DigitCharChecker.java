// Stand-in for the client's reaction to a changed setting value: records the indices it is told of.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class DigitCharChecker {

	static final List<Integer> updated = new ArrayList<>();

	static void update(int index, int guard) {
		updated.add(index);
	}
}
