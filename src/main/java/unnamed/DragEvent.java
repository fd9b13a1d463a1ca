package unnamed;

/** An interface event queued for the script runner: the component, its handler and the pointer or key data. */
class DragEvent extends LinkedNode {

	Scene2 node;
	Object[] handler;
	boolean isPointerEvent;
	String name;

	/** The entry index (write ×-238132283). */
	int index;

	/** The pointer offsets into the component (read ×-907405385, ×-838475017). */
	int dx, dy;

	/** The key code and char of a key event (write ×46970931, ×813879723). */
	int keyCode, keyChar;

	/** Takes the event out of its queue. */
	void cancel() {
		unlink();
	}
}
