// Stand-in for the header of the click-action menu layout: keeps what it is built with.
package unnamed;

/** The menu header. */
class HeaderNode extends LayoutNode {

	HeaderNode(Object parent, Object source, Object option, Object response) {
		super(parent, source, option, response);
	}
}
