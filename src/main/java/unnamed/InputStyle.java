package unnamed;

/** The colours of a text input widget. */
class InputStyle {

	int placeholderColor;
	int selectionColor;
	int selectionTextColor;
}
