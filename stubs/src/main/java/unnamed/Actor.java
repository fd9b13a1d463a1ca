// Stand-in for the player entity: position, team and list membership are set by the caller.
package unnamed;

class Actor {

	int fineX;
	int fineY;
	int team;
	boolean hidden;
	boolean friend;
	boolean clan;
	boolean channel;
	int animationId;
	TimerState animationState = new TimerState();
	PlayerAppearance appearance;

	boolean isReady(int guard) {
		return true;
	}

	boolean isFriend(byte guard) {
		return friend;
	}

	boolean isInClan(int guard) {
		return clan;
	}

	boolean isInChannel(byte guard) {
		return channel;
	}

	/** The model builder is not part of the project: no model. */
	GraphicsBuffer getModel(byte guard) {
		return null;
	}
}
