// Stand-in for the chat box of the interface engine: counts its clears.
package unnamed;

class ChatManager2 {

	static int clears;

	static void clear(int guard) {
		clears++;
	}
}
