// Stand-in for a padded node of the click-action menu layout: keeps what it is built with.
package unnamed;

/** A node with padding after it. */
class PaddedNode extends LayoutNode {

	PaddedNode(LayoutNode content, int padding) {
		super(content, padding);
	}
}
