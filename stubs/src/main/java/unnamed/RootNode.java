package unnamed;

/** The root of the menu layout. */
class RootNode extends LayoutNode {

	RootNode(Object parent) {
		super(parent);
	}
}
