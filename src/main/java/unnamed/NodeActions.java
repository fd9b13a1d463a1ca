package unnamed;

/** The shadow maps of the map tables. */
class NodeActions {

	static short[][][] shadowMaps;
}
