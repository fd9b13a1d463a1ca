package unnamed;

/** The minimap dot sprites, by dot kind. */
class CameraStateHolder {

	static Sprite[] mapDotSprites;
}
