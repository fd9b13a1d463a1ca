// Stand-in for the hardware renderer: whether it is active is set by the caller.
package unnamed;

class Renderer {

	static final Renderer instance = new Renderer();
	/** The renderer of a language that keeps its own accented letters. */
	static final Renderer NO_ACCENT = new Renderer();
	boolean active;

	boolean isActive(int guard) {
		return active;
	}
}
