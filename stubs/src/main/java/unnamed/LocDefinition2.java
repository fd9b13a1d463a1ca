// Stand-in for the item definition read from the cache files: name and stackable flag.
package unnamed;

class LocDefinition2 {

	/** The shared default definition. */
	static LocDefinition2 defaults = new LocDefinition2();
	String name;
	int resets;
	int stackable;

	/** Counts the resets; there is no cached state to drop. */
	void reset() {
		resets++;
	}

	/** Stacks have no variants here: the definition itself. */
	LocDefinition2 getStackVariant(int quantity, int guard) {
		return this;
	}

	/** The model builder is not part of the project: no model. */
	GraphicsBuffer getModel(int a, int guard) {
		return null;
	}
}
