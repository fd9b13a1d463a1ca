package unnamed;

/**
 * A location spawn record of a scene: the loc id, its start tile, the rotation and definition, and
 * the end tiles and clip values derived from them.
 */
class ColorCodes extends LinkedNode {

	int sceneKey;
	int id;
	int x;
	int y;
	int rotation;
	LocDefinition def;
	int endX;
	int endY;
	int primaryClip;
	int adjacentClip;
	int fourthClip;

	ColorCodes(int sceneKey, int id, int x, int y, int rotation, LocDefinition def) {
		this.sceneKey = sceneKey;
		this.id = id;
		this.x = x;
		this.y = y;
		this.rotation = rotation;
		this.def = def;
		refresh(0);
	}

	/** Derives the end tiles and clip values again from the definition, as Scene matches them. */
	void refresh(int guard) {
		int w = def.width * 976061623;
		int h = def.length * 142094165;
		if (rotation == 1 || rotation == 3) {
			w = def.length * 142094165;
			h = def.width * 976061623;
		}
		endX = Angles.normalize(x + w, -751624576);
		endY = Angles.normalize(y + h, -751624576);
		LocDefinition clips = def;
		if (def.transforms != null && def.transform(0) != null) {
			clips = def.transform(0);
		}
		primaryClip = clips.primaryClip * 1439603373;
		adjacentClip = Angles.normalize(clips.adjacentClip * -1670246677, -751624576);
		fourthClip = Angles.normalize(clips.fourthClip * -385839769, -751624576);
	}

	int getId(int guard) {
		return id;
	}

	int getX(int guard) {
		return Angles.normalize(x, -751624576);
	}

	int getY(int guard) {
		return Angles.normalize(y, -751624576);
	}

	int getEndX(short guard) {
		return endX;
	}

	int getEndY(int guard) {
		return endY;
	}

	int getPrimaryClip(int guard) {
		return primaryClip;
	}

	int getAdjacentClip(int guard) {
		return adjacentClip;
	}

	int getFourthClip(int guard) {
		return fourthClip;
	}

	/** Takes the record out of its scene's list. */
	void remove(int guard) {
		unlink();
	}

	/** Returns the colour tag that starts text in the given rgb colour. */
	static String tag(int rgb, int guard) {
		return "<col=" + Integer.toHexString(rgb) + ">";
	}
}
