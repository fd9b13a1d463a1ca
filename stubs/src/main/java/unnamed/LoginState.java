// Stand-in for the per-scene login update: records the scenes it is asked to update.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class LoginState {

	static final List<Scene> updated = new ArrayList<>();

	static void updatePlayer(Scene scene, int guard) {
		updated.add(scene);
	}
}
