package unnamed;

/** The overlay ids of the map tables. */
class OverlayTables {

	static short[][][] overlays;
}
