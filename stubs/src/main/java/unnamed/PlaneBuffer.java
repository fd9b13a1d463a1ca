// Stand-in for the collision flags of one plane: counts its resets.
package unnamed;

class PlaneBuffer {

	int resets;

	PlaneBuffer(int width, int length, boolean keyed) {
	}

	void reset(int guard) {
		resets++;
	}
}
