package unnamed;

/** The keys of the landscape files of the map regions. */
public class RegionIndex {

    /** The four keys of each region's landscape file. */
    static int[][] fileKeys;
}
