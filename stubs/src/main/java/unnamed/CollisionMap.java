// Stand-in for the scene graph of the renderer: counts its resets and keeps whether it is enabled.
package unnamed;

class CollisionMap {

	int resets;

	CollisionMap(int key, int planes, int width, int length, int config, LightMode lightMode, int[][][] heights) {
	}

	void reset() {
		resets++;
	}

	boolean enabled;

	void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
