package unnamed;

/** A node wrapping one line of text. */
class WrapperNode extends LayoutNode {

	WrapperNode(TextNode text) {
		super(text);
	}
}
