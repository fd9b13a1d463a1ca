package unnamed;

/** A press on an interface component queued for the script runner: the button (0 click, 1 held), the pointer offset into the component and the component. */
class ContextMenuEntry extends LinkedNode {

	int button;
	int x, y;
	Scene2 node;

	ContextMenuEntry(int button, int x, int y, Scene2 node) {
		this.button = button;
		this.x = x;
		this.y = y;
		this.node = node;
	}
}
