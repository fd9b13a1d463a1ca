package unnamed;

/** Definitions stored by key. */
class HostConfig {

	static ObjectCache definitions = new ObjectCache(16);

	/** The script engine's int and object stacks. */
	static int[] intStack = new int[1000];
	static Object[] objectStack = new Object[1000];

	/** The component a script acts on when it is not the active one. */
	static Scene2 currentScene;

	/** Returns the definition stored under key, or null. */
	static ObjectDefinition fetch(int key, int id, byte guard) {
		return (ObjectDefinition) definitions.getEntry(key);
	}
}
