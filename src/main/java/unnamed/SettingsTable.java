package unnamed;

/** The client's display settings, and the keyboard state whose held keys the menu actions ask. */
public class SettingsTable extends KeyInputBuffer {

    /** Whether the frame rate is shown; the world map's flags; the option value at every key. */
    boolean showFps;
    int flags;
    DisplayOption option;

    boolean showFps(int guard) {
        return showFps;
    }

    int getFlags(byte guard) {
        return flags;
    }

    DisplayOption getOption(int key, byte guard) {
        return option;
    }
}
