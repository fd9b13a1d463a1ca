package unnamed;

/** The parts of the loading message around its percentage. */
public class MapData {

    static String separator = "";
    static String progressPrefix = "";
    static String progressSuffix = "";
}
