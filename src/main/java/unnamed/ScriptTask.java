package unnamed;

/** A listener told when the script queue is run. */
interface ScriptTask {

	/** Runs the task. */
	void run(byte guard);
}
