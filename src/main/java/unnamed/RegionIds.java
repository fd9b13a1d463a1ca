package unnamed;

/** The ids of the map regions loaded, x in the high byte and y in the low byte. */
public class RegionIds {

    /** The region ids. */
    static int[] regionIds;
}
