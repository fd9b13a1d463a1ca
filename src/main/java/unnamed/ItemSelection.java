package unnamed;

/** The interface component of the selected item or spell (read ×-1120464947). */
class ItemSelection {

	static int widgetId;
}
