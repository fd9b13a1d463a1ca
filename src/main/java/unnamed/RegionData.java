package unnamed;

/** The region map files loaded for the scene build. */
public class RegionData {

	/** The primary map file of each loaded region, null until loaded. */
	static byte[][] primaryFiles;
}
