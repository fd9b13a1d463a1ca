// Stand-in for the interface engine's state of a component's embedded content: whether the engine asks for it again and whether it is loaded, as set by the caller.
package unnamed;

/** What the interface engine says of a component's embedded content. */
class ComponentState {

	/** Whether the engine asks for the embedded content again, and whether that content is loaded. */
	boolean refresh, loaded;

	boolean matches(Object state, Object texts, int guard) {
		return refresh;
	}

	boolean matchesKind(Object state, byte guard) {
		return refresh;
	}

	boolean isReady(byte guard) {
		return loaded;
	}
}
