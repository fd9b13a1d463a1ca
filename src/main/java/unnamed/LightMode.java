package unnamed;

/** The light mode a scene is built with. */
class LightMode {

	static LightMode current;
}
