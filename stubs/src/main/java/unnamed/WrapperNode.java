// Stand-in for a wrapped line of the click-action menu layout: keeps what it is built with.
package unnamed;

/** A node wrapping one line of text. */
class WrapperNode extends LayoutNode {

	WrapperNode(TextNode text) {
		super(text);
	}
}
