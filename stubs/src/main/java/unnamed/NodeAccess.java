// Stand-in for the interface engine's drop-target test of a component's flags: no component takes a drop.
package unnamed;

class NodeAccess {

	static boolean canAccess(int flags, byte guard) {
		return false;
	}
}
