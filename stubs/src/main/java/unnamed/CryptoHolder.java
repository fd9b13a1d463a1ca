// Stand-in for the widget content updater of the script engine: does nothing.
package unnamed;

class CryptoHolder {

	static void updateContent(Scene2 widget, int guard) {
	}
}
