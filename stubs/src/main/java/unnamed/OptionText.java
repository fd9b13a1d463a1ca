// Stand-in for the interface engine's option texts and state: no text.
package unnamed;

class OptionText {

	static Object stateB;

	static String textFor(Scene2 widget, int guard) {
		return null;
	}
}
