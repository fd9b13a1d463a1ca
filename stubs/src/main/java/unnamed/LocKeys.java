// Stand-in for the world-keyed definition key of the cache: no key.
package unnamed;

class LocKeys {

	static int computeKey(int worldKey, int id, byte guard) {
		return -1;
	}
}
