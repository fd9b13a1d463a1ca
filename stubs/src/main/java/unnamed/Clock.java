// Stand-in for the system clock: the time in milliseconds is set by the caller.
package unnamed;

class Clock {

	static long time;

	static long now(int guard) {
		return time;
	}
}
