package unnamed;

/** An animation sequence definition: how it treats a restart, and its priority. */
class Animation {

	/** What a restart of the running sequence does: 1 stops it, 2 pauses it (read ×-1071401339). */
	int kind;

	/** The priority against a new sequence (read ×-563251451). */
	int priority;

	/** The sequence a restart moves to, or -1 (read ×-258050851). */
	int transitionId;
}
