package unnamed;

/** The position, angle and mode of a child entity. */
class EntityState {

	int x;
	int y;
	int z;
	int angle;
	int mode;

	/** Copies every value of another state. */
	void copyFrom(EntityState other, short guard) {
		x = other.x;
		y = other.y;
		z = other.z;
		angle = other.angle;
		mode = other.mode;
	}

	void setPosition(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	void setAngle(int angle, int guard) {
		this.angle = angle;
	}

	void setMode(int mode, byte guard) {
		this.mode = mode;
	}
}
