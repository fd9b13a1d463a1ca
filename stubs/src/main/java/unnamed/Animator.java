// Stand-in for an entity's sequence player of the animation engine: keeps the sequence set and whether it is stopped or paused.
package unnamed;

class Animator {

	int sequence = -1;
	boolean stopped, paused;
	Animation current;

	Animation getCurrent(int guard) {
		return current;
	}

	boolean hasSequence(int guard) {
		return sequence != -1;
	}

	void setSequence(int id, short guard) {
		sequence = id;
		current = HttpRequest.findAnimation(id, (byte) 0);
	}

	void stopSequence(int guard) {
		stopped = true;
	}

	void pauseSequence(int guard) {
		paused = true;
	}
}
