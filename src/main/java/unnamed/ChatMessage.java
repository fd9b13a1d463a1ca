package unnamed;

/** An overhead appearance change of an NPC: its key, the ids, the two colour lists and a flag. */
class ChatMessage {

	long key;
	int[] ids;
	short[] colorsA, colorsB;
	boolean enabled;

	ChatMessage(long key, int[] ids, short[] colorsA, short[] colorsB, boolean enabled) {
		this.key = key;
		this.ids = ids;
		this.colorsA = colorsA;
		this.colorsB = colorsB;
		this.enabled = enabled;
	}
}
