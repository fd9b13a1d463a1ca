package unnamed;

/** A child entity of a scene with its own scene, its current state and the state it moves to. */
class ChildSession extends SceneBase {

	final Scene child;
	int id;
	int parentKey;
	final EntityState state = new EntityState();
	final EntityState target = new EntityState();
	Object type;
	ExceptionWrapper sequence;

	ChildSession(int id, Scene child) {
		this.child = child;
	}

	EntityState getState(int guard) {
		return state;
	}

	/** Sets the state the entity moves to. */
	void moveTo(EntityState next, byte guard) {
		target.copyFrom(next, (short) 0);
	}

	/** Sets the current state and the target at once. */
	void setState(EntityState next, short guard) {
		state.copyFrom(next, (short) 0);
		target.copyFrom(next, (short) 0);
	}

	void setType(Object type, int guard) {
		this.type = type;
	}

	void setSequence(ExceptionWrapper sequence, int guard) {
		this.sequence = sequence;
	}
}
