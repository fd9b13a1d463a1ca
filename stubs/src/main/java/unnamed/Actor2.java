// Stand-in for the NPC entity and its movement engine: records the steps and minimap dots asked of it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class Actor2 extends SpriteEntity {

	static final List<String> dots = new ArrayList<>();
	final List<String> moves = new ArrayList<>();
	boolean markedForRemoval;
	LocDef definition;
	int fineX;
	int fineY;

	boolean isReady(int guard) {
		return true;
	}

	void move(int direction, AnimationType type, byte guard) {
		moves.add(type.name + " " + direction);
	}

	ModelOverrides getOverrides(int guard) {
		return null;
	}

	static void drawDot(int x, int y, int dotX, int dotY, Sprite sprite, LocLoader mask, int guard) {
		dots.add(x + "," + y + " " + dotX + "," + dotY);
	}
}
