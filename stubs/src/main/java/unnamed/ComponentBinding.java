// Stand-in for the interface engine's value binding of an embedded component: records the values set.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class ComponentBinding {

	final List<String> set = new ArrayList<>();
	int value;

	ComponentBinding activate(int guard) {
		return this;
	}

	int readValue(int guard) {
		return value;
	}

	void setValue(int key, int value, int guard) {
		set.add(key + " " + value);
	}
}
