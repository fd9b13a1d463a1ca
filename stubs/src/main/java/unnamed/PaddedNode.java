package unnamed;

/** A node with padding after it. */
class PaddedNode extends LayoutNode {

	PaddedNode(LayoutNode content, int padding) {
		super(content, padding);
	}
}
