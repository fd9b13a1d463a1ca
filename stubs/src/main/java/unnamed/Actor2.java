// Stand-in for the NPC entity and its movement engine: records the steps, moves, effects and minimap dots asked of it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Records each call as a line of text instead of acting on it: moveTo, effect, hit-mask, overlay,
 * chat, hit-splat, mask and clear calls go to calls, move adds the type name and direction to
 * moves, and drawDot adds to the shared static dots list.
 */
class Actor2 extends SpriteEntity {

	static final List<String> dots = new ArrayList<>();
	final List<String> moves = new ArrayList<>();
	boolean markedForRemoval;
	LocDef definition;
	int fineX;
	int fineY;
	final List<String> calls = new ArrayList<>();
	static int chatSeqA, chatSeqB;
	int sceneKey, spawnCycle, spawnCycleStart, moveDelay, hitDelay, healthRatio, faceTime, colorOverride, animDelay;
	int faceDirection, pathX, pathY, pathZ, pathStepX, pathStart, pathEnd, pathSpeed, moveTicks, moveStart, hitStart, hitEnd;
	int standAnim, walkAnim, turnAnim, turnLeftAnim, turnRightAnim, turnBackAnim, runAnim, runTurnAnim, runBackAnim;
	int runLeftAnim, runRightAnim, crawlAnim, crawlTurnAnim, dieAnim, hitAnim;
	boolean visibleFlag;
	int[] stepsX = new int[10], stepsY = new int[10];
	Animator animator = new Animator();
	DamageCounters damageCounters = new DamageCounters();

	Actor2() {
	}

	Actor2(int index) {
	}

	void moveTo(int x, int y, boolean teleport, int guard) {
		calls.add("moveTo " + x + "," + y + " " + teleport);
	}

	void addEffect(int slot, int arg1, int arg0, int arg2, int cycle, int kind, int guard) {
		calls.add("effect " + slot + " " + kind);
	}

	void addHitMask(int slot, int cycle, int kind, int mask, int baseValue, int value, int guard) {
		calls.add("hitMask " + slot + " " + kind + " " + value);
	}

	void removeHitMask(int slot, int guard) {
		calls.add("removeHitMask " + slot);
	}

	void resetOverlays(int guard) {
		calls.add("resetOverlays");
	}

	void setOverlays(int[] ids, short[] values, int guard) {
		calls.add("overlays " + java.util.Arrays.toString(ids));
	}

	void setOverlay(int id, byte guard) {
		calls.add("overlay " + id);
	}

	int getSequenceId(int guard) {
		return animator.sequence;
	}

	void clearVisuals(int guard) {
		calls.add("clearVisuals");
	}

	void setChat(ChatMessage message, byte guard) {
		calls.add("chat " + message.key);
	}

	void setChatAlt(ChatMessage message, byte guard) {
		calls.add("chatAlt " + message.key);
	}

	void addHitSplat(int type, int value, int high, int low, byte guard) {
		calls.add("hitSplat " + type + " " + value + " " + high + " " + low);
	}

	void applyMask(int mask, byte guard) {
		calls.add("mask " + mask);
	}

	void clearFlags(byte guard) {
		calls.add("clearFlags");
	}

	void clearState() {
		calls.add("clearState");
	}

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
