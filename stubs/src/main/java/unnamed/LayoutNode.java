// Stand-in for a node of the click-action menu layout of the interface renderer: keeps what it is built with.
package unnamed;

import java.util.Arrays;
import java.util.List;

/** A node of the click-action menu layout, holding what it was built with. */
class LayoutNode {

	final List<Object> parts;

	LayoutNode(Object... parts) {
		this.parts = Arrays.asList(parts);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + parts;
	}
}
