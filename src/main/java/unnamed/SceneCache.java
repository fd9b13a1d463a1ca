package unnamed;

/** The data of the map tables. */
class SceneCache {

	static byte[] data;
}
