// Stand-in for the script-keyed definition key of the cache: no key.
package unnamed;

class ScriptQueue {

	static int keyFor(int id, byte guard) {
		return -1;
	}
}
