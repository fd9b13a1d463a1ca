package unnamed;

/** The interface options. */
class Interfaces {

	static SettingsTable options;
}
