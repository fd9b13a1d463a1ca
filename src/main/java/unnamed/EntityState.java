package unnamed;

/** The position, angle and mode of a child entity. */
class EntityState {

	int x;
	int y;
	int angle;
	int mode;

	/** Copies every value of another state. */
	void copyFrom(EntityState other, short guard) {
		x = other.x;
		y = other.y;
		angle = other.angle;
		mode = other.mode;
	}

	void setPosition(int x, int y, int guard) {
		this.x = x;
		this.y = y;
	}

	void setAngle(int angle, int guard) {
		this.angle = angle;
	}

	void setMode(int mode, byte guard) {
		this.mode = mode;
	}
}
