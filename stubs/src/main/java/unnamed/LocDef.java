// Stand-in for the NPC definition and its cache-file decoder: keeps the bytes it is asked to decode; the definition it turns into is set by the caller.
package unnamed;

class LocDef {

	static Cache cache = new Cache(64);
	static Archive archive;
	int id;
	byte[] decoded;
	boolean postDecoded;
	LocDef[] transforms;
	boolean showOnMinimap = true;
	boolean active = true;
	short[] colorsA, colorsB;
	int standAnim, walkAnim, turnAnim, turnLeftAnim, turnRightAnim, turnBackAnim, runAnim, runTurnAnim, runBackAnim;
	int runLeftAnim, runRightAnim, crawlAnim, crawlTurnAnim, dieAnim, hitAnim;

	/** Keeps the rest of the buffer as the decoded record. */
	void decode(PacketBuffer buffer, byte guard) {
		decoded = buffer.data;
	}

	/** Marks the definition as finished. */
	void postDecode(int guard) {
		postDecoded = true;
	}

	/** The definition this one turns into now, as set by the caller. */
	LocDef transformed;

	LocDef transform(int guard) {
		return transformed;
	}

	/** The model builder is not part of the project: no model. */
	GraphicsBuffer getModel(NpcInfo animation, int frame, NpcInfo second, int secondFrame, Object overrides, int guard) {
		return null;
	}
}
