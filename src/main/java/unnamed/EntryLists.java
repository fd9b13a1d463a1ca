package unnamed;

import java.util.ArrayList;

/** Collects the pending actions shown in the scroll list of the click-action menu. */
class EntryLists {

	/** Returns a new list of the pending actions. */
	static ArrayList collect(byte guard) {
		return new ArrayList(PendingList.pendingActions);
	}
}
