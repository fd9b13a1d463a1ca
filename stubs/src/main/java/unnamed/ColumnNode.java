package unnamed;

/** A column of nodes. */
class ColumnNode extends LayoutNode {

	ColumnNode(Object parent, java.util.ArrayList children) {
		super(parent, children);
	}
}
