package unnamed;

/** The config cache of the map tables. */
class Config {

	static Object configCache;
}
