// Stand-in for the NPC definition and its cache-file decoder: keeps the bytes it is asked to decode.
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

	/** Returns the definition this one turns into, the first of its transforms. */
	LocDef transform(int guard) {
		return transforms.length > 0 ? transforms[0] : null;
	}

	/** The model builder is not part of the project: no model. */
	GraphicsBuffer getModel(NpcInfo animation, int frame, NpcInfo second, int secondFrame, Object overrides, int guard) {
		return null;
	}
}
