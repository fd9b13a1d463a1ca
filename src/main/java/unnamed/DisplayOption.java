package unnamed;

/** A display option value. */
class DisplayOption {

	static final DisplayOption enabled = new DisplayOption();
}
