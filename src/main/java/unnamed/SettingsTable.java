package unnamed;

/** The client's display settings. */
public class SettingsTable {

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
