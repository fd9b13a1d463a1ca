// Stand-in for the animation timer of the animation engine: a frame counter that runs from init until it reaches the duration.
package unnamed;

class TimerState {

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
}
