package unnamed;

/** A piece of work queued for the next frame. */
abstract class QueuedEntry extends LinkedNode {

	/** Does the work. */
	abstract void process();
}
