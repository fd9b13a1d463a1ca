// Stand-in for the animation definitions loaded from the cache: as put in.
package unnamed;

import java.util.HashMap;
import java.util.Map;

class HttpRequest {

	static final Map<Integer, Animation> animations = new HashMap<>();

	static Animation findAnimation(int id, byte guard) {
		return animations.get(id);
	}
}
