package unnamed;

/** The client's display settings. */
public class SettingsTable {
}
