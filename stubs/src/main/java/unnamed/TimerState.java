// Stand-in for the animation timer of the animation engine: a frame counter that runs from init until it reaches the duration; also the interface engine's pending count and the sub-interfaces given the input pass.
package unnamed;

class TimerState {

	/** The interface engine's pending count (read ×645005819), set by the caller; the sub-interfaces given the input pass. */
	static int pending;
	static final java.util.List<Integer> updated = new java.util.ArrayList<>();

	static void update(int interfaceId, int left, int top, int right, int bottom, int x, int y, int guard) {
		updated.add(interfaceId);
	}

	/** The current frame, the frame count it ends at, whether it was started, and the flags the next step returns (set by the caller). */
	int frame;
	int duration;
	boolean running;
	int flags;

	int getFrame(int guard) {
		return frame;
	}

	/** Starts the timer at frame 0 for {@code duration} frames. */
	void init(int duration, short guard) {
		this.duration = duration;
		id = duration;
		frame = 0;
		running = true;
	}

	/** Whether it was started and has not reached its duration. */
	boolean isRunning(int guard) {
		return running && frame < duration;
	}

	/** Restarts it at frame 0. */
	void tick(byte guard) {
		frame = 0;
		running = true;
	}

	/** Whether it has reached its duration. */
	boolean isExpired(int limit, short guard) {
		return frame >= duration;
	}

	/** The value init was given, taken as an animation id by a loc. */
	int id;

	int getId(int guard) {
		return id;
	}

	Animation getAnimation(int guard) {
		return HttpRequest.findAnimation(id, (byte) 0);
	}

	/** Stops it. */
	void reset(int guard) {
		running = false;
	}

	/** Whether it is started and not yet at its duration. */
	boolean isBusy(int guard) {
		return isRunning(guard);
	}

	/** Takes the frame and state of another timer. */
	void copyFrom(TimerState other, byte guard) {
		frame = other.frame;
		duration = other.duration;
		running = other.running;
		id = other.id;
	}
}
