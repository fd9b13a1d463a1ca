// Stand-in for the host window: its keep-alive during long work (counts the calls), and the click and buttons its mouse listener keeps.
package unnamed;

class ClientConfig {

	static int keepAlives;

	static void keepAlive(int guard) {
		keepAlives++;
	}

	/** The last click (read ×2120075361, ×-134735055), as the mouse listener sets it. */
	static int clickX, clickY;

	/** The pointer position (read ×1356785139, ×-1953188989), as the mouse listener sets it. */
	static int targetX, targetY;

	/** The button of this frame's click (read ×-570635915) and the button held (read ×-1911959133): 0 none, 1 left, 4 the other, as the mouse listener sets them. */
	static int clickButton, heldButton;
}
