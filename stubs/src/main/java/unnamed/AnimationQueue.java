// Stand-in for the interface engine's hover effects: records the components hovered.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class AnimationQueue {

	static final List<Scene2> queued = new ArrayList<>();

	static void queue(Scene2 widget, int guard) {
		queued.add(widget);
	}
}
