// Stand-in for the client's reset of its per-map routing state after a map load: counts the resets.
package unnamed;

class ChatRoute {

	static int resets;

	static void reset(int guard) {
		resets++;
	}
}
