package unnamed;

/** The landscape files of the map regions. */
public class RegionBlobs {

    /** The landscape file of each region, null until loaded. */
    static byte[][] secondaryFiles;
}
