// Stand-in for the root of the click-action menu layout: keeps what it is built with.
package unnamed;

/** The root of the menu layout. */
class RootNode extends LayoutNode {

	RootNode(Object parent) {
		super(parent);
	}
}
