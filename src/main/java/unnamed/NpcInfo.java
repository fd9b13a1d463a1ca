package unnamed;

/** A loaded entity record naming an item; also holds the landscape file ids of the map regions. */
public class NpcInfo {

    /** The landscape ("l") file id of each map region, -1 where none. */
    static int[] secondaryFileIds;

    /** The item's id (read ×309751295, write ×507875839). */
    int itemId;

    /** Whether the record's data has arrived. */
    boolean loaded;

    /** A component's second flag word: no file keeps one, so 0. */
    static int getNpcFlag(Scene2 widget, byte guard) {
        return 0;
    }

    /** Returns whether the record's data has arrived. */
    boolean isLoaded(int guard) {
        return loaded;
    }
}
