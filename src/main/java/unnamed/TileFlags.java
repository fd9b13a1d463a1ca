package unnamed;

/** The tile flags of the map tables. */
class TileFlags {

	static byte[][][] tileFlags;
}
