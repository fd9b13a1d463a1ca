// Stand-in for the loading screen of the client window: records the messages it is asked to draw.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class LoadingScreen {

	static final List<String> messages = new ArrayList<>();

	static void drawMessage(String message, boolean redraw, int guard) {
		messages.add(message);
	}
}
