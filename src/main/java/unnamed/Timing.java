package unnamed;

/** The stamp sent with a "use item on" action (read ×-608853119). */
class Timing {

	static int timestamp;
}
