package unnamed;

/** The chunk y of the map's centre. */
public class MapLevel {

    /** The centre chunk y, the map spans 6 chunks each side (read ×-1569980231, write ×-1045428855). */
    static int localY;
}
