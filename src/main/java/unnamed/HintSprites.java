package unnamed;

/** The minimap hint, flag, arrow and marker sprites. */
class HintSprites {

	static Sprite[] sprites;
}
