package unnamed;

/** The item id of the selected item (read ×-671200035). */
class SelectionState {

	static int itemId;
}
