// Stand-in for the script variable substitution in widget text: returns the text unchanged.
package unnamed;

class TextSubstitution {

	static String apply(String text, Scene2 widget, int guard) {
		return text;
	}
}
