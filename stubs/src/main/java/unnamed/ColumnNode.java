// Stand-in for a column of the click-action menu layout: keeps what it is built with.
package unnamed;

/** A column of nodes. */
class ColumnNode extends LayoutNode {

	ColumnNode(Object parent, java.util.ArrayList children) {
		super(parent, children);
	}
}
