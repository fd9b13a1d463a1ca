package unnamed;

/** The chunk x of the map's centre. */
public class ColorTable {

    /** The centre chunk x, the map spans 6 chunks each side (read ×1818481597, write ×-1015578731). */
    static int localX;
}
