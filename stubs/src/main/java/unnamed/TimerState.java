// Stand-in for the animation timer of the animation engine: the current frame is set by the caller.
package unnamed;

class TimerState {

	int frame;

	int getFrame(int guard) {
		return frame;
	}
}
