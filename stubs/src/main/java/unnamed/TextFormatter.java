// Stand-in for the interface engine's reading of a component's target flags: passes the flags on.
package unnamed;

class TextFormatter {

	static int format(int flags, int guard) {
		return flags;
	}
}
