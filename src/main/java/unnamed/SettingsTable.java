package unnamed;

/** The client's display settings, and the keyboard state whose held keys the menu actions ask. */
public class SettingsTable extends KeyInputBuffer {

    /** Whether the frame rate is shown; the option value at every key. */
    boolean showFps;
    DisplayOption option;

    boolean showFps(int guard) {
        return showFps;
    }

    /** No world map flags are set. */
    int getFlags(byte guard) {
        return 0;
    }

    DisplayOption getOption(int key, byte guard) {
        return option;
    }
}
