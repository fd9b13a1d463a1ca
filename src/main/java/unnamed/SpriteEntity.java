package unnamed;

/** An entity of the scene with a draw state and a visible flag. */
class SpriteEntity {

	int state;
	boolean visible;
}
