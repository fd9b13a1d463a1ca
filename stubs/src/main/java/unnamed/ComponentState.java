// Stand-in for the engine's side of an interface component: the sprite and model loaded for it, and whether the interface engine asks for its embedded content again and whether that is loaded, as set by the caller.
package unnamed;

/** What the engine holds for an interface component. */
class ComponentState {

	/** The sprite and the model loaded for the component. */
	Sprite sprite;
	GraphicsBuffer model;
	/** Whether the engine asks for the embedded content again, and whether that content is loaded. */
	boolean refresh, loaded;

	Sprite getSprite(Archive archive, boolean active, Cache cache, byte guard) {
		return sprite;
	}

	GraphicsBuffer getModel(Archive archive, NpcInfo animation, int frame, boolean active, PlayerAppearance appearance, LocDef definition, ModelOverrides overrides, byte guard) {
		return model;
	}

	boolean matches(Object state, Object texts, int guard) {
		return refresh;
	}

	boolean matchesKind(Object state, byte guard) {
		return refresh;
	}

	boolean isReady(byte guard) {
		return loaded;
	}
}
