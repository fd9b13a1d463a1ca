// Stand-in for the host window's modifier key: whether it is held, set by the caller.
package unnamed;

class ModifierState {

	static boolean held;
}
