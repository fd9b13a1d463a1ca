// Stand-in for a line of text of the click-action menu layout: keeps what it is built with.
package unnamed;

/** A line of menu text. */
class TextNode extends LayoutNode {

	TextNode(Object parent, int kind, boolean wrap, int width) {
		super(parent, kind, wrap, width);
	}
}
