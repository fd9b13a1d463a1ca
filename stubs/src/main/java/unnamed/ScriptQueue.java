// Stand-in for the script-keyed definition key of the cache (no key), and the script engine's task queue (as put in).
package unnamed;

class ScriptQueue {

	static final java.util.List<ScriptTask> queue = new java.util.ArrayList<>();

	static int keyFor(int id, byte guard) {
		return -1;
	}
}
