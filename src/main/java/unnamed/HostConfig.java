package unnamed;

/** Definitions stored by key. */
class HostConfig {

	static ObjectCache definitions = new ObjectCache(16);

	/** Returns the definition stored under key, or null. */
	static ObjectDefinition fetch(int key, int id, byte guard) {
		return (ObjectDefinition) definitions.get(key);
	}
}
