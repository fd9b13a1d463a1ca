package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

/** A table of objects keyed by int id, iterated in insertion order. */
class ObjectCache {

	final LinkedHashMap<Integer, Object> entries;

	ObjectCache(int capacity) {
		entries = new LinkedHashMap<>(capacity);
	}

	/** Returns the object stored under id, or null. */
	Object getEntry(int id) {
		return entries.get(id);
	}

	/** Returns the scene stored under id (key -1 is the top-level scene, GameWorld.current), or null. */
	Scene getScene(int id, int guard) {
		return id == -1 ? GameWorld.current : (Scene) entries.get(id);
	}

	/** Stores an object under id. */
	void put(Object value, int id) {
		entries.put(id, value);
	}

	/** Removes every entry. */
	void clear() {
		entries.clear();
	}

	/** Iterates over the stored objects. */
	Iterator iterator() {
		return entries.values().iterator();
	}

	/** Creates a scene of the given key and size and stores it under its key. */
	Scene createScene(int key, int width, int length, int config, LightMode lightMode, byte guard) {
		Scene scene = new Scene(key, width, length, config, lightMode);
		put(scene, key);
		return scene;
	}
}
