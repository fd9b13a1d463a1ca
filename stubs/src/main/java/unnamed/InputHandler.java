// Stand-in for the scene input handler the animation engine brackets a timer step with: records the begin and end calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class InputHandler {

	final List<String> calls = new ArrayList<>();

	void begin(Scene scene, int x, int y, boolean flag, byte guard) {
		calls.add("begin " + x + "," + y);
	}

	void end(byte guard) {
		calls.add("end");
	}
}
