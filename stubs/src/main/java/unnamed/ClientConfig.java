// Stand-in for the host window: its keep-alive during long work (counts the calls), and the pointer and click its mouse listener keeps.
package unnamed;

class ClientConfig {

	static int keepAlives;

	static void keepAlive(int guard) {
		keepAlives++;
	}

	/** The pointer (read ×1356785139, ×-1953188989) and the last click (read ×2120075361, ×-134735055), as the mouse listener sets them. */
	static int mouseX, mouseY, clickX, clickY;
}
