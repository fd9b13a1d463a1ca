// Stand-in for the hardware renderer: whether it is active is set by the caller.
package unnamed;

class Renderer {

	static final Renderer instance = new Renderer();
	boolean active;

	boolean isActive(int guard) {
		return active;
	}
}
