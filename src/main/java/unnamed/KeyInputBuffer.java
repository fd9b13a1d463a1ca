/*
 * Tracks keyboard input for a frame-based loop and parses one entity-update packet. Press and
 * release handlers set held, pressed-this-frame and released-this-frame flags for key codes 0 to
 * 111. They also append the code to a per-frame pressed or released list, and presses also take a
 * slot in a 128-entry ring that typed characters share. resetFrame ends a frame: it clears the
 * per-frame flags and lists and fixes the range of ring slots that advanceKey walks, one slot per
 * call, exposed through lastKeyCode and lastChar. readEntityUpdates reads a bit-packed list of
 * actor positions, then byte-aligned update blocks for the actors that list flagged, then clears
 * actors still marked for removal and checks that the whole packet was consumed.
 */
package unnamed;

import java.util.Arrays;

public class KeyInputBuffer implements KeyListener {
	/**
	 * Codes released since the last resetFrame, in arrival order; only the first 128 releases of a
	 * frame are kept, and releasedCount tells how many entries are valid.
	 */
	int[] releasedKeys = new int[128];
	/**
	 * Characters of the input ring, sharing indices with charKeyCodes; a slot written for a key
	 * press holds 0 here.
	 */
	char[] charBuffer = new char[128];
	/**
	 * Number of valid entries in pressedKeys this frame; resetFrame sets it back to zero and the
	 * copyPressedKeys methods use it as the result length.
	 */
	public int pressedCount = 0;
	/**
	 * Ring index of the next slot advanceKey reads; writers also treat it as the end of free
	 * space, refusing to write when the next write index would equal it.
	 */
	int readPos = 0;
	int releasedCount = 0;
	/**
	 * Set by advanceKey from the slot it consumes: a character slot yields its character, a
	 * key-press slot yields 0.
	 */
	public char lastChar;
	public int lastKeyCode;
	/**
	 * True from a press until the matching release; resetFrame leaves it alone, so it reports keys
	 * held across frames.
	 */
	boolean[] heldKeys;
	static final int BUFFER_SIZE = 128;
	/**
	 * Key code per ring slot, or -1 when the slot holds a typed character rather than a press.
	 */
	int[] charKeyCodes;
	/**
	 * Ring index where the next press or character is written; each write advances it with & 0x7f,
	 * so index 127 wraps to 0.
	 */
	int writePos = 0;
	/**
	 * Ring position recorded by the last resetFrame; advanceKey stops when readPos reaches it, so
	 * entries written after that reset wait for the next reset.
	 */
	int savedWritePos = 0;
	/**
	 * Set by a press, cleared by a release or by resetFrame, so a key pressed and released within
	 * one frame reads as released only.
	 */
	boolean[] pressedThisFrame;
	public int[] pressedKeys;
	/**
	 * Counterpart of pressedThisFrame for releases; a later press in the same frame clears it
	 * again.
	 */
	boolean[] releasedThisFrame;

	/**
	 * The per-key flag arrays hold 112 entries, so key codes 0 to 111 are valid; the press and
	 * release handlers index them without a range check, so a negative or larger code throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public KeyInputBuffer() {
		this.pressedKeys = new int[128];
		this.charKeyCodes = new int[128];
		this.heldKeys = new boolean[112];
		this.pressedThisFrame = new boolean[112];
		this.releasedThisFrame = new boolean[112];
	}

	/**
	 * Queues the code in the ring through pushKeyCode first, then sets held and pressed and clears
	 * released so the latest event wins. The code is listed in pressedKeys only while fewer than
	 * 128 presses were listed this frame; later presses still set the flags. Any RuntimeException
	 * is rethrown through ExceptionWrapper with a tag.
	 */
	@Override
	public boolean pressKey(int keyCode, short check) {
		try {
			this.pushKeyCode(keyCode, -1516874669);
			this.heldKeys[keyCode] = true;
			this.pressedThisFrame[keyCode] = true;
			this.releasedThisFrame[keyCode] = false;
			if(pressedCount * 871671027 < 128) {
				this.pressedKeys[this.pressedCount * 871671027] = keyCode;
				this.pressedCount += 2048463931;
			}

			return true;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "kc.al(" + ')');
		}
	}

	/**
	 * Sets the flags opposite to pressKey and appends to releasedKeys while the list has room.
	 * Releases never enter the ring, so advanceKey only sees presses and characters. When the list
	 * has room, check must equal 646363744 or an IllegalStateException is raised and wrapped.
	 */
	@Override
	public boolean releaseKey(int keyCode, int check) {
		try {
			this.heldKeys[keyCode] = false;
			this.pressedThisFrame[keyCode] = false;
			this.releasedThisFrame[keyCode] = true;
			if(this.releasedCount * 1853366425 < 128) {
				if(check != 646363744)
					throw new IllegalStateException();

				this.releasedKeys[this.releasedCount * 1853366425] = keyCode;
				this.releasedCount += 1112814505;
			}

			return true;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "kc.ab(" + ')');
		}
	}

	/**
	 * Appends a typed character to the ring with key code -1. If the next write index equals
	 * readPos the ring is full and the character is dropped, which leaves one slot unused and at
	 * most 127 unread entries. Example: readPos 5 and writePos 4 give next 5, so nothing is
	 * written. A non-positive check throws once there is room.
	 */
	@Override
	public boolean bufferChar(char charValue, byte check) {
		try {
			int next = 1 + this.writePos * 1569662997 & 0x7f;
			if(-937926805 * this.readPos != next) {
				if(check <= 0)
					throw new IllegalStateException();

				this.charKeyCodes[this.writePos * 1569662997] = -1;
				this.charBuffer[this.writePos * 1569662997] = charValue;
				this.writePos = 309815101 * next;
			}

			return false;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "kc.ac(" + ')');
		}
	}

	/**
	 * Same ring write as the character methods, but stores the key code with character 0. A full
	 * ring drops the press silently while the caller still updates the flags. check must equal
	 * -1516874669, the value every press handler here passes.
	 */
	void pushKeyCode(int keyCode, int check) {
		try {
			int next = 1 + 1569662997 * this.writePos & 0x7f;
			if(next != this.readPos * -937926805) {
				if(check != -1516874669)
					throw new IllegalStateException();

				this.charKeyCodes[this.writePos * 1569662997] = keyCode;
				this.charBuffer[1569662997 * this.writePos] = 0;
				this.writePos = next * 309815101;
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "kc.ax(" + ')');
		}
	}

	/**
	 * Returns a new array holding this frame's releases in order, empty when there were none;
	 * check 1157295905 throws as soon as there is at least one entry.
	 */
	public int[] copyReleasedKeys(int check) {
		try {
			int[] keys = new int[this.releasedCount * 1853366425];
			for(int i = 0; i < 1853366425 * this.releasedCount; ++i) {
				if(check == 1157295905)
					throw new IllegalStateException();

				keys[i] = this.releasedKeys[i];
			}

			return keys;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "kc.an(" + ')');
		}
	}

	/**
	 * Call once per frame after the ring has been drained. The following steps open a new readable
	 * range from the position saved at the previous reset up to the current writePos. Slots left
	 * unread from the earlier range are skipped. heldKeys is not touched.
	 */
	public void resetFrame(int check) {
		try {
			// readPos must be taken from savedWritePos before savedWritePos is overwritten;
			// swapping the two lines would set readPos to the current writePos and make the new
			// range empty.
			this.readPos = this.savedWritePos * 2096373013;
			this.savedWritePos = -1778159037 * this.writePos;
			this.pressedCount = 0;
			this.releasedCount = 0;
			Arrays.fill(this.pressedThisFrame, false);
			Arrays.fill(this.releasedThisFrame, false);

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "kc.aq(" + ')');
		}
	}

	/**
	 * Consumes one ring slot and returns true, or returns false once readPos reaches the end saved
	 * by resetFrame. Callers loop until false and read lastKeyCode and lastChar after each true.
	 * readPos wraps from 127 to 0. check 1462295725 throws when the range is empty.
	 */
	public final boolean advanceKey(int check) {
		try {
			if(-937926805 * this.readPos == this.savedWritePos * -221580601) {
				if(check == 1462295725)
					throw new IllegalStateException();
				return false;
			} else {
				this.lastKeyCode = this.charKeyCodes[-937926805 * this.readPos] * -1090229417;
				this.lastChar = this.charBuffer[-937926805 * this.readPos];
				this.readPos = -1267608253 * (1 + this.readPos * -937926805 & 0x7f);
				return true;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "kc.ao(" + ')');
		}
	}

	/**
	 * Negative codes and codes of 112 or more give false instead of throwing; for any non-negative
	 * code check must be 16.
	 */
	public boolean isPressedThisFrame(int keyCode, byte check) {
		try {
			if (keyCode >= 0) {
				if(check != 16)
					throw new IllegalStateException();

				if (keyCode < 112)
					return this.pressedThisFrame[keyCode];

				if(check != 16)
					throw new IllegalStateException();
			}

			return false;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "kc.az(" + ')');
		}
	}

	@Override
	public boolean onFocusGained(boolean state) {
		return false;
	}

	/**
	 * Same range handling as isPressedThisFrame, reading releasedThisFrame; check -301744151
	 * throws for any non-negative code.
	 */
	public boolean isReleasedThisFrame(int keyCode, int check) {
		try {
			if(keyCode >= 0) {
				if(check == -301744151)
					throw new IllegalStateException();
				if(keyCode < 112)
					return this.releasedThisFrame[keyCode];

				if(check == -301744151)
					throw new IllegalStateException();
			}

			return false;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "kc.aw(" + ')');
		}
	}

	/**
	 * Same ring write as bufferChar without the check; like every character method here it returns
	 * false.
	 */
	@Override
	public boolean bufferCharTertiary(char charValue) {
		int next = 1 + this.writePos * 1569662997 & 0x7f;
		if(-937926805 * this.readPos != next) {
			this.charKeyCodes[this.writePos * 1569662997] = -1;
			this.charBuffer[this.writePos * 1569662997] = charValue;
			this.writePos = next * 309815101;
		}

		return false;
	}

	@Override
	public boolean onFocusLost(boolean state) {
		return false;
	}

	/**
	 * Copy of this frame's pressedKeys list, pressedCount entries long; a positive check throws
	 * once there is at least one entry.
	 */
	public int[] copyPressedKeys(byte check) {
		try {
			int[] keys = new int[this.pressedCount * 871671027];
			for(int i = 0; i < this.pressedCount * 871671027; ++i) {
				if(check >= 1)
					throw new IllegalStateException();

				keys[i] = this.pressedKeys[i];
			}

			return keys;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "kc.af(" + ')');
		}
	}

	/**
	 * Range-checked read of heldKeys: codes outside 0 to 111 give false.
	 */
	public boolean isHeldPlain(int keyCode) {
		return keyCode >= 0 && keyCode < 112?this.heldKeys[keyCode]:false;
	}

	/**
	 * Same steps as pressKey without the exception wrapper.
	 */
	@Override
	public boolean pressKeyQuiet(int keyCode) {
		this.pushKeyCode(keyCode, -1516874669);
		this.heldKeys[keyCode] = true;
		this.pressedThisFrame[keyCode] = true;
		this.releasedThisFrame[keyCode] = false;
		if(pressedCount * 871671027 < 128) {
			this.pressedKeys[this.pressedCount * 871671027] = keyCode;
			this.pressedCount += 2048463931;
		}

		return true;
	}

	/**
	 * Same steps as releaseKey without the check and the wrapper.
	 */
	@Override
	public boolean releaseKeyQuiet(int keyCode) {
		this.heldKeys[keyCode] = false;
		this.pressedThisFrame[keyCode] = false;
		this.releasedThisFrame[keyCode] = true;
		if(this.releasedCount * 1853366425 < 128) {
			this.releasedKeys[this.releasedCount * 1853366425] = keyCode;
			this.releasedCount += 1112814505;
		}

		return true;
	}

	public boolean isReleasedPlain(int keyCode) {
		return keyCode >= 0 && keyCode < 112?this.releasedThisFrame[keyCode]:false;
	}

	/**
	 * Same copy as copyReleasedKeys without the check.
	 */
	public int[] copyReleasedKeysPlain() {
		int[] keys = new int[this.releasedCount * 1853366425];
		for(int i = 0; i < 1853366425 * this.releasedCount; ++i) {
			keys[i] = this.releasedKeys[i];
		}

		return keys;
	}

	@Override
	public boolean pressKeyFast(int keyCode) {
		this.pushKeyCode(keyCode, -1516874669);
		this.heldKeys[keyCode] = true;
		this.pressedThisFrame[keyCode] = true;
		this.releasedThisFrame[keyCode] = false;
		if(pressedCount * 871671027 < 128) {
			this.pressedKeys[this.pressedCount * 871671027] = keyCode;
			this.pressedCount += 2048463931;
		}

		return true;
	}

	@Override
	public boolean bufferCharPrimary(char charValue) {
		int next = 1 + this.writePos * 1569662997 & 0x7f;
		if(-937926805 * this.readPos != next) {
			this.charKeyCodes[this.writePos * 1569662997] = -1;
			this.charBuffer[this.writePos * 1569662997] = charValue;
			this.writePos = next * 309815101;
		}

		return false;
	}

	@Override
	public boolean bufferCharSecondary(char charValue) {
		int next = 1 + this.writePos * 1569662997 & 0x7f;
		if(-937926805 * this.readPos != next) {
			this.charKeyCodes[this.writePos * 1569662997] = -1;
			this.charBuffer[this.writePos * 1569662997] = charValue;
			this.writePos = next * 309815101;
		}

		return false;
	}

	@Override
	public boolean bufferCharMasked(char charValue) {
		int next = 1 + this.writePos * 1569662997 & 0x7f;
		if(-937926805 * this.readPos != next) {
			this.charKeyCodes[this.writePos * 1569662997] = -1;
			this.charBuffer[this.writePos * 1569662997] = charValue;
			this.writePos = 309815101 * next;
		}

		return false;
	}

	/**
	 * Same consume step as advanceKey without the check parameter.
	 */
	public final boolean advanceKeyPlain() {
		if(-937926805 * this.readPos == this.savedWritePos * -221580601) {
			return false;
		}

		this.lastKeyCode = this.charKeyCodes[-937926805 * this.readPos] * -1090229417;
		this.lastChar = this.charBuffer[-937926805 * this.readPos];
		this.readPos = -1267608253 * (1 + this.readPos * -937926805 & 0x7f);
		return true;
	}

	/**
	 * Same ring write as pushKeyCode without the check.
	 */
	void pushKeyCodeAlt(int keyCode) {
		int next = 1 + 1569662997 * this.writePos & 0x7f;
		if(next != this.readPos * -937926805) {
			this.charKeyCodes[this.writePos * 1569662997] = keyCode;
			this.charBuffer[1569662997 * this.writePos] = 0;
			this.writePos = next * 309815101;
		}

	}

	@Override
	public boolean onFocusChangeTwo(boolean state) {
		return false;
	}

	void pushKeyCodeOther(int keyCode) {
		int next = 1 + 1569662997 * this.writePos & 0x7f;
		if(next != this.readPos * -937926805) {
			this.charKeyCodes[this.writePos * 1569662997] = keyCode;
			this.charBuffer[1569662997 * this.writePos] = 0;
			this.writePos = next * 309815101;
		}

	}

	@Override
	public boolean onFocusChangeThree(boolean state, int check) {
		try {
			return false;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "kc.av(" + ')');
		}
	}

	/**
	 * Same steps and ordering as resetFrame, without the check and the wrapper.
	 */
	public void resetFrameQuiet() {
		this.readPos = this.savedWritePos * 2096373013;
		this.savedWritePos = -1778159037 * this.writePos;
		this.pressedCount = 0;
		this.releasedCount = 0;
		Arrays.fill(this.pressedThisFrame, false);
		Arrays.fill(this.releasedThisFrame, false);
	}

	@Override
	public boolean pressKeyPlain(int keyCode) {
		this.pushKeyCode(keyCode, -1516874669);
		this.heldKeys[keyCode] = true;
		this.pressedThisFrame[keyCode] = true;
		this.releasedThisFrame[keyCode] = false;
		if(pressedCount * 871671027 < 128) {
			this.pressedKeys[this.pressedCount * 871671027] = keyCode;
			this.pressedCount += 2048463931;
		}

		return true;
	}

	public boolean isPressedWide(int keyCode) {
		return keyCode >= 0 && keyCode < 112?this.pressedThisFrame[keyCode]:false;
	}

	public boolean isPressedRange(int keyCode) {
		return keyCode >= 0 && keyCode < 112?this.pressedThisFrame[keyCode]:false;
	}

	public boolean isPressedBounded(int keyCode) {
		return keyCode >= 0 && keyCode < 112?this.pressedThisFrame[keyCode]:false;
	}

	public boolean isHeld(int keyCode) {
		return keyCode >= 0 && keyCode < 112?this.heldKeys[keyCode]:false;
	}

	/**
	 * Range-checked heldKeys read; for any non-negative code check must equal -618438564.
	 */
	public boolean isHeldGuarded(int keyCode, int check) {
		try {
			if(keyCode >= 0) {
				if(check != -618438564)
					throw new IllegalStateException();

				if(keyCode < 112)
					return this.heldKeys[keyCode];

				if(check != -618438564)
					throw new IllegalStateException();
			}

			return false;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "kc.ad(" + ')');
		}
	}

	@Override
	public boolean releaseKeyFast(int keyCode) {
		this.heldKeys[keyCode] = false;
		this.pressedThisFrame[keyCode] = false;
		this.releasedThisFrame[keyCode] = true;
		if(this.releasedCount * 1853366425 < 128) {
			this.releasedKeys[this.releasedCount * 1853366425] = keyCode;
			this.releasedCount += 1112814505;
		}

		return true;
	}

	public boolean isReleasedRange(int keyCode) {
		return keyCode >= 0 && keyCode < 112?this.releasedThisFrame[keyCode]:false;
	}

	public boolean isReleasedGuarded(int keyCode) {
		return keyCode >= 0 && keyCode < 112?this.releasedThisFrame[keyCode]:false;
	}

	public int[] copyPressedKeysA() {
		int[] keys = new int[this.pressedCount * 871671027];
		for(int i = 0; i < this.pressedCount * 871671027; ++i) {
			keys[i] = this.pressedKeys[i];
		}

		return keys;
	}

	public int[] copyPressedKeysB() {
		int[] keys = new int[this.pressedCount * 871671027];
		for(int i = 0; i < this.pressedCount * 871671027; ++i) {
			keys[i] = this.pressedKeys[i];
		}

		return keys;
	}

	public int[] copyPressedKeysC() {
		int[] keys = new int[this.pressedCount * 871671027];
		for(int i = 0; i < this.pressedCount * 871671027; ++i) {
			keys[i] = this.pressedKeys[i];
		}

		return keys;
	}

	@Override
	public boolean releaseKeyPlain(int keyCode) {
		this.heldKeys[keyCode] = false;
		this.pressedThisFrame[keyCode] = false;
		this.releasedThisFrame[keyCode] = true;
		if(this.releasedCount * 1853366425 < 128) {
			this.releasedKeys[this.releasedCount * 1853366425] = keyCode;
			this.releasedCount += 1112814505;
		}

		return true;
	}

	/**
	 * Reads one entity-update packet from buffer in two passes that share client.addedIndices.
	 * wide selects 8-bit instead of 6-bit signed position offsets. guard is expected to be 1;
	 * other values throw or return at many points. Any RuntimeException is rethrown through
	 * ExceptionWrapper with a tag.
	 */
	static final void readEntityUpdates(Scene scene, boolean wide, PacketBuffer buffer, byte guard) {
		try {
			// Both counters start at zero for this packet; addCount grows as the first pass flags
			// actors for an update block.
			client.removeCount = 0;
			client.addCount = 0;
			// Runs before the bit loop and reads from the same buffer, so its data comes first in
			// the packet.
			EntityDefinition.updateNpcIndices(scene, buffer, 1507664363);

			// Read entity updates
			while(true) {
				// Each entry starts with a 16-bit index; the loop ends when fewer than 28 bits
				// remain or when the index equals 65535, the all-ones value.
				int indexBits = 16;
				int indexLimit = 1 << indexBits;
				if(buffer.remainingBits(client.connection.packetLength * -404162649, 2050415761) < indexBits + 12) {
					break;
				}

				int index = buffer.readBits(indexBits, -1153021558);
				if(indexLimit - 1 != index) {
					int isNew = 0;
					// An unknown index gets a new Actor2 registered under it; isNew then triggers
					// the spawn-cycle setup further down.
					Actor2 actor = (Actor2)scene.pendingEntities.getEntry(index);
					if(actor == null) {
						if(guard != 1) {
							throw new IllegalStateException();
						}

						actor = new Actor2(index);
						scene.pendingEntities.put(actor, index);
						isNew = 1;
					}

					scene.largeCache.add(index, -2032746726);
					// Clearing markedForRemoval keeps this actor from being cleared in the removal
					// pass at the end.
					actor.markedForRemoval = false;
					actor.sceneKey = scene.sceneKey * 591472345;
					int offsetX;
					// Offsets are two's complement: a wide value of 200 becomes 200 - 256 = -56, a
					// narrow value of 40 becomes 40 - 64 = -24, giving ranges of -128 to 127 or
					// -32 to 31.
					if(wide) {
						if(guard != 1) {
							throw new IllegalStateException();
						}

						offsetX = buffer.readBits(8, -118484409);
						if(offsetX > 127) {
							if(guard != 1) {
								return;
							}

							offsetX -= 256;
						}
					} else {
						offsetX = buffer.readBits(6, 62058382);
						if(offsetX > 31) {
							if(guard != 1) {
								throw new IllegalStateException();
							}

							offsetX -= 64;
						}
					}

					// A set bit queues this index for the byte-aligned update blocks read after
					// endBits, in the order the indices appear here.
					if(1 == buffer.readBits(1, -1391461883)) {
						if(guard != 1) {
							throw new IllegalStateException();
						}

						client.addedIndices[(client.addCount += 1633988495) * 1355386735 - 1] = index;
					}

					int extraFlag;
					// With the extra flag set, 32 bits are read and discarded so the later fields
					// stay aligned.
					if(buffer.readBits(1, -935171969) == 1) {
						if(guard != 1) {
							throw new IllegalStateException();
						}

						extraFlag = 1;
					} else {
						extraFlag = 0;
					}

					if(extraFlag != 0) {
						if(guard != 1) {
							throw new IllegalStateException();
						}

						buffer.readBits(32, 432274490);
					}

					// The move bit is read now but used only at moveTo; the stream order is
					// offsetX, queue bit, extra flag, move bit, offsetY.
					int moveFlagBit = buffer.readBits(1, 1193184854);

					int offsetY;
					if(wide) {
						offsetY = buffer.readBits(8, -1083712458);
						if(offsetY > 127) {
							if(guard != 1) {
								throw new IllegalStateException();
							}

							offsetY -= 256;
						}
					} else {
						offsetY = buffer.readBits(6, -1155848914);
						if(offsetY > 31) {
							if(guard != 1) {
								throw new IllegalStateException();
							}

							offsetY -= 64;
						}
					}

					// Three bits select one of eight entries of client.sizeTable; only a newly
					// created actor takes it as its spawn cycle.
					int sizeValue = client.sizeTable[buffer.readBits(3, -1867700498)];
					if(isNew != 0) {
						if(guard != 1) {
							return;
						}

						actor.spawnCycle = sizeValue * 119446865;
						actor.spawnCycleStart = actor.spawnCycle * -800791079;
					}

					// Fourteen bits give the definition id, 0 to 16383, and the actor is refreshed
					// after every definition change.
					actor.definition = OverlayLoader.loadLocDef(buffer.readBits(14, -1442309354), (byte)92);
					ActorUtil.refresh(actor, (byte)0);
					// A definition that leaves moveDelay at zero resets spawnCycle to zero,
					// overriding the value just set for a new actor.
					if(0 == 749185769 * actor.moveDelay) {
						if(guard != 1) {
							throw new IllegalStateException();
						}

						actor.spawnCycle = 0;
					}

					// Offsets are relative to the map base, so an offset of -56 places the actor
					// 56 units below the base coordinate.
					int targetX = offsetX + MapBaseX.baseX * -764808697;
					int targetY = offsetY + MapBaseY.baseY * 1314718997;
					boolean moveFlag;
					if(moveFlagBit == 1) {
						if(guard != 1) {
							throw new IllegalStateException();
						}

						moveFlag = true;
					} else {
						moveFlag = false;
					}

					actor.moveTo(targetX, targetY, moveFlag, 804056854);
				} else {
					if(guard != 1) {
						throw new IllegalStateException();
					}

					break;
				}
			}

			// Ends bit access; everything after this is read in whole bytes.
			buffer.endBits((byte)23);

			// Second pass: one update block per queued index, in queue order, each starting with a
			// flag byte.
			for(int index = 0; index < 1355386735 * client.addCount; ++index) {
				if(guard != 1) {
					throw new IllegalStateException();
				}

				int id = client.addedIndices[index];
				Actor2 actor = (Actor2)scene.pendingEntities.getEntry(id);
				// Flag bytes chain: bit 8 of the first byte pulls a second byte into bits 8 to 15,
				// and bit 0x1000 of that pulls a third into bits 16 to 23. Example: first byte
				// 0x08 and second 0x10 give 0x1008, so a third byte follows.
				int flags = buffer.readUnsignedByte((byte)5);
				if(0 != (flags & 8)) {
					if(guard != 1) {
						throw new IllegalStateException();
					}

					flags += buffer.readUnsignedByte((byte)5) << 8;
				}

				if((flags & 0x1000) != 0) {
					if(guard != 1) {
						throw new IllegalStateException();
					}

					flags += buffer.readUnsignedByte((byte)5) << 16;
				}

				// The blocks carry no length, so they must be read in exactly this order of flag
				// tests; moving or skipping one misaligns every later read.
				if(0 != (flags & 0x10)) {
					actor.definition = OverlayLoader.loadLocDef(buffer.readUnsignedShort((byte)46), (byte)56);
					ActorUtil.refresh(actor, (byte)6);
				}

				// Holds two lists, effects then hit masks, each prefixed by an unsigned byte count
				// that may be zero.
				if(0 != (flags & 0x40)) {
					if(guard != 1) {
						return;
					}

					int count1 = buffer.readUnsignedByte((byte)5);
					if(count1 > 0) {
						if(guard != 1) {
							return;
						}

						for(int k = 0; k < count1; ++k) {
							if(guard != 1) {
								throw new IllegalStateException();
							}

							int arg0 = -1;
							int arg1 = -1;
							int arg2 = -1;
							int slot = buffer.readShort((byte)-16);
							// 32767 marks the long form, where the real slot and three arguments
							// follow; 32766 means no slot (-1) and no argument; any other value is
							// the slot itself, followed by one argument.
							if(32767 == slot) {
								if(guard != 1) {
									throw new IllegalStateException();
								}

								slot = buffer.readShort((byte)-3);
								arg1 = buffer.readShort((byte)77);
								arg0 = buffer.readShort((byte)15);
								arg2 = buffer.readShort((byte)16);
							} else if(slot != 32766) {
								if(guard != 1) {
									throw new IllegalStateException();
								}

								arg1 = buffer.readShort((byte)-93);
							} else {
								slot = -1;
							}

							// A kind follows every form, and the effect is stamped with the
							// current client cycle.
							int kind = buffer.readShort((byte)-35);
							actor.addEffect(slot, arg1, arg0, arg2, 939764361 * client.cycleCounter, kind, 838758847);
						}
					}

					int count2 = buffer.readUnsignedByte((byte)5);
					if(count2 > 0) {
						if(guard != 1) {
							throw new IllegalStateException();
						}

						for(int k = 0; k < count2; ++k) {
							if(guard != 1) {
								throw new IllegalStateException();
							}

							int slot = buffer.readShort((byte)1);
							int kind = buffer.readShort((byte)-31);
							// Kind 32767 removes the hit mask at slot; any other kind reads a mask
							// and a signed base byte, and a positive kind also reads a full int as
							// value, otherwise value equals the base byte.
							if(32767 != kind) {
								if(guard != 1) {
									throw new IllegalStateException();
								}

								int mask = buffer.readShort((byte)-3);
								int baseValue = buffer.readByte((byte)127);
								int value;
								if(kind > 0) {
									if(guard != 1) {
										throw new IllegalStateException();
									}

									value = buffer.readInt(-1972432877);
								} else {
									value = baseValue;
								}

								actor.addHitMask(slot, 939764361 * client.cycleCounter, kind, mask, baseValue, value, 2000908122);
							} else {
								actor.removeHitMask(slot, -1215385283);
							}
						}
					}
				}

				if(0 != (flags & 0x4000)) {
					if(guard != 1) {
						return;
					}

					actor.hitDelay = buffer.readSmallSigned((short)-16896) * 385206147;
				}

				if(0 != (flags & 0x80000)) {
					if(guard != 1) {
						throw new IllegalStateException();
					}

					// Health ratio followed by a byte where only the value 1 means visible.
					actor.healthRatio = buffer.readIntSmart(-1412866204) * -1114738761;
					boolean visible;
					if(buffer.readByte((byte)95) == 1) {
						if(guard != 1) {
							return;
						}

						visible = true;
					} else {
						visible = false;
					}

					actor.visibleFlag = visible;
				}

				if(0 != (flags & 0x40000)) {
					if(guard != 1) {
						return;
					}

					// A zero mask resets all overlays; otherwise bit k of the low eight bits says
					// slot k has an id and a value in the stream, and absent slots get -1.
					// Example: mask 5 reads slots 0 and 2.
					int mask = buffer.readInt(-2014401000);
					if(mask == 0) {
						if(guard != 1) {
							return;
						}

						actor.resetOverlays(-1668362448);
					} else {
						int[] ids = new int[8];
						short[] values = new short[8];

						for(int k = 0; k < 8; ++k) {
							if((mask & 1 << k) != 0) {
								ids[k] = buffer.readIntValue(-834222684);
								values[k] = (short)buffer.readShortValue(217075401);
							} else {
								ids[k] = -1;
								values[k] = -1;
							}
						}

						actor.setOverlays(ids, values, -687356208);
					}
				}

				if((flags & 0x20) != 0) {
					if(guard != 1) {
						throw new IllegalStateException();
					}

					actor.faceDirection = buffer.readSmartValue((byte)29);
					actor.faceTime = -1342266012;
				}

				if(0 != (flags & 0x100)) {
					if(guard != 1) {
						return;
					}

					// Path coordinates are offsets from the actor's first step coordinates, and
					// start and end times are relative to client.cycleCounter; moveTicks and
					// moveStart restart at zero.
					actor.pathX = buffer.readOffset(1802361738) * -573952071;
					actor.pathY = buffer.readSignedShort((byte)-68) * -1576015653;
					actor.pathZ = buffer.readSignedShort((byte)-15) * -1970855711;
					actor.pathStepX = buffer.readSignedByte(-1919380373) * -1255170561;
					actor.pathStart = (buffer.readSmallShort(337459440) + client.cycleCounter * 939764361) * -690220535;
					actor.pathEnd = (buffer.readOffsetShort(-989042065) + client.cycleCounter * 939764361) * 1669448783;
					actor.pathSpeed = buffer.readSmallShort(153268710) * -1382304299;
					actor.moveTicks = 0;
					actor.moveStart = 0;
					actor.pathX += -573952071 * actor.stepsX[0];
					actor.pathY += -1576015653 * actor.stepsY[0];
					actor.pathZ += actor.stepsX[0] * -1970855711;
					actor.pathStepX += actor.stepsY[0] * -1255170561;
				}

				animBlock: {
					if((flags & 1) != 0) {
						if(guard != 1) {
							throw new IllegalStateException();
						}

						int sequenceId = buffer.readUnsignedShort((byte)58);
						// 65535 decodes to -1, meaning no sequence.
						if(65535 == sequenceId) {
							sequenceId = -1;
						}

						int animDelay = buffer.readUnsignedByte((byte)5);
						Animation current = actor.animator.getCurrent(-1868957896);
						// When the same sequence is already playing, kind 1 restarts it with the
						// new delay, kind 2 pauses it, and the block ends without replacing it. A
						// -1 matching -1 falls through and sets -1.
						if(sequenceId == actor.getSequenceId(-282220433)) {
							if(guard != 1) {
								throw new IllegalStateException();
							}

							if(sequenceId != -1) {
								if(guard != 1) {
									throw new IllegalStateException();
								}

								int kind = -1071401339 * current.kind;
								if(1 == kind) {
									if(guard != 1) {
										throw new IllegalStateException();
									}

									actor.animator.stopSequence(-2099579756);
									actor.animDelay = 1913038705 * animDelay;
								}

								if(2 == kind) {
									if(guard != 1) {
										throw new IllegalStateException();
									}

									actor.animator.pauseSequence(-1509152966);
								}
								break animBlock;
							}
						}

						// A different sequence replaces a running one only if its priority is not
						// lower than the current one's; otherwise the update is ignored.
						if(-1 != sequenceId && actor.animator.hasSequence(1604578951)) {
							if(HttpRequest.findAnimation(sequenceId, (byte)-17).priority * -563251451 < current.priority * -563251451) {
								break animBlock;
							}

							if(guard != 1) {
								throw new IllegalStateException();
							}
						}

						actor.animator.setSequence(sequenceId, (short)-493);
						actor.animator.stopSequence(1365841405);
						actor.animDelay = 1913038705 * animDelay;
						actor.moveStart = 1992370133 * actor.moveTicks;
					}
				}

				if((flags & 4) != 0) {
					if(guard != 1) {
						return;
					}

					// Low part from a short and high part from an int shifted left 16; a combined
					// value of 16777215 (0xFFFFFF) is replaced by a fixed value.
					actor.colorOverride = buffer.readSmallShort(886230782) * -1356414649;
					actor.colorOverride += (buffer.readInt(-2035522463) << 16) * -1356414649;
					if(1760991351 * actor.colorOverride == 16777215) {
						if(guard != 1) {
							throw new IllegalStateException();
						}

						actor.colorOverride = 1356414649;
					}
				}

				if((flags & 0x2000) != 0) {
					if(guard != 1) {
						throw new IllegalStateException();
					}

					actor.setOverlay(buffer.readSmartValue((byte)94), (byte)36);
				}

				if((flags & 0x400) != 0) {
					// Mask bit 1 clears the visuals; otherwise bits 2, 4, 8 and 16 select optional
					// parts, read in that order.
					int mask = buffer.readFlags((byte)-104);
					if((mask & 1) == 1) {
						if(guard != 1) {
							return;
						}

						actor.clearVisuals(264443014);
					} else {
						int[] ids = null;
						if(2 == (mask & 2)) {
							int count = buffer.readByte((byte)122);
							ids = new int[count];

							for(int k = 0; k < count; ++k) {
								if(guard != 1) {
									return;
								}

								int value = buffer.readSmallShort(426308179);
								// The id 65535 maps to -1.
								ids[k] = 65535 == value ? -1 : value;
							}
						}

						short[] values = null;
						if(4 == (mask & 4)) {
							if(guard != 1) {
								throw new IllegalStateException();
							}

							// The count of colour values comes from the actor's definition, not
							// from the stream, so the definition set earlier decides how many
							// shorts are read; no colorsA means zero.
							int k = 0;
							if(actor.definition.colorsA != null) {
								k = actor.definition.colorsA.length;
							}

							values = new short[k];

							for(int j = 0; j < k; ++j) {
								values[j] = (short)buffer.readSmallShort(427349896);
							}
						}

						short[] values1 = null;
						if(8 == (mask & 8)) {
							if(guard != 1) {
								throw new IllegalStateException();
							}

							int k = 0;
							if(null != actor.definition.colorsB) {
								if(guard != 1) {
									throw new IllegalStateException();
								}

								k = actor.definition.colorsB.length;
							}

							values1 = new short[k];

							for(int j = 0; j < k; ++j) {
								values1[j] = (short)buffer.readSmallShort(228190760);
							}
						}

						boolean enabled = false;
						if(0 != (mask & 16)) {
							if(guard != 1) {
								throw new IllegalStateException();
							}

							boolean flag;
							if(buffer.readFlags((byte)-104) == 1) {
								if(guard != 1) {
									throw new IllegalStateException();
								}

								flag = true;
							} else {
								flag = false;
							}

							enabled = flag;
						}

						// Each message takes its key from the static counter chatSeqA, which is
						// changed on every message.
						long key = (Actor2.chatSeqA -= 2079998163) * 1578625189 - 1;
						actor.setChat(new ChatMessage(key, ids, values, values1, enabled), (byte)25);
					}
				}

				if(0 != (flags & 0x10000)) {
					if(guard != 1) {
						throw new IllegalStateException();
					}

					// Count of hit splats; each has a signed base byte, a value and a packed int.
					int count = buffer.readFlags((byte)-104);

					for(int k = 0; k < count; ++k) {
						if(guard != 1) {
							throw new IllegalStateException();
						}

						int baseValue = buffer.readByte((byte)119);
						int value = buffer.readSmallShort(416050469);
						int packed = buffer.readPackedInt(1006437495);
						// The packed int is split into its high and low 16 bits: 0x00030005 gives
						// 3 and 5. The shift is arithmetic, so a set top bit makes the high part
						// negative.
						actor.addHitSplat(baseValue, value, packed >> 16, packed & '\uffff', (byte)16);
					}
				}

				if(0 != (flags & 128)) {
					if(guard != 1) {
						throw new IllegalStateException();
					}

					// Both values are read and dropped only to move the position past them.
					buffer.readIntSmart(1388377318);
					buffer.skipPadding(1877005511);
				}

				if((flags & 0x20000) != 0) {
					if(guard != 1) {
						throw new IllegalStateException();
					}

					// Each of the 15 low bits selects whether the matching animation id comes from
					// the stream or keeps the definition default, in the order stand, walk, turn,
					// turn left, turn right, turn back, run, run turn, run back, run left, run
					// right, crawl, crawl turn, die, hit. Example: bits 3 reads stand and walk
					// only.
					int bits = buffer.readMaskByte((byte)5);
					int standAnim;
					if((bits & 1) != 0) {
						if(guard != 1) {
							throw new IllegalStateException();
						}

						standAnim = buffer.readSmallShort(212289728);
					} else {
						standAnim = actor.definition.standAnim * 1695057683;
					}

					actor.standAnim = standAnim * -667552709;
					int walkAnim;
					if((bits & 2) != 0) {
						if(guard != 1) {
							throw new IllegalStateException();
						}

						walkAnim = buffer.readSmallShort(-313216996);
					} else {
						walkAnim = actor.definition.walkAnim * -318289737;
					}

					actor.walkAnim = walkAnim * 353499999;
					int turnAnim;
					if((bits & 4) != 0) {
						if(guard != 1) {
							throw new IllegalStateException();
						}

						turnAnim = buffer.readUnsignedShort((byte)12);
					} else {
						turnAnim = actor.definition.turnAnim * -1518584537;
					}

					actor.turnAnim = turnAnim * -90309177;
					int turnLeftAnim;
					if((bits & 8) != 0) {
						if(guard != 1) {
							return;
						}

						turnLeftAnim = buffer.readOffsetShort(1214304815);
					} else {
						turnLeftAnim = 340627351 * actor.definition.turnLeftAnim;
					}

					actor.turnLeftAnim = turnLeftAnim * -338520335;
					int turnRightAnim;
					if((bits & 16) != 0) {
						if(guard != 1) {
							throw new IllegalStateException();
						}

						turnRightAnim = buffer.readUnsignedShort((byte)53);
					} else {
						turnRightAnim = -1973893965 * actor.definition.turnRightAnim;
					}

					actor.turnRightAnim = turnRightAnim * 1433324181;
					int turnBackAnim;
					if(0 != (bits & 32)) {
						if(guard != 1) {
							throw new IllegalStateException();
						}

						turnBackAnim = buffer.readSmallShort(430201953);
					} else {
						turnBackAnim = 445382937 * actor.definition.turnBackAnim;
					}

					actor.turnBackAnim = turnBackAnim * -330157755;
					int runAnim;
					if(0 != (bits & 64)) {
						if(guard != 1) {
							return;
						}

						runAnim = buffer.readSmallShort(669877826);
					} else {
						runAnim = actor.definition.runAnim * 1021772805;
					}

					actor.runAnim = runAnim * -608984727;
					int runTurnAnim;
					if(0 != (bits & 128)) {
						if(guard != 1) {
							return;
						}

						runTurnAnim = buffer.readSmallShort(445500077);
					} else {
						runTurnAnim = 1632099241 * actor.definition.runTurnAnim;
					}

					actor.runTurnAnim = runTurnAnim * -2080243867;
					int runBackAnim;
					if((bits & 256) != 0) {
						if(guard != 1) {
							return;
						}

						runBackAnim = buffer.readOffsetShort(-435412982);
					} else {
						runBackAnim = actor.definition.runBackAnim * -1375354901;
					}

					actor.runBackAnim = runBackAnim * -25731539;
					int runLeftAnim;
					if((bits & 512) != 0) {
						if(guard != 1) {
							throw new IllegalStateException();
						}

						runLeftAnim = buffer.readSmallShort(2102104307);
					} else {
						runLeftAnim = actor.definition.runLeftAnim * 1759914089;
					}

					actor.runLeftAnim = runLeftAnim * -1655512685;
					int runRightAnim;
					if(0 != (bits & 1024)) {
						if(guard != 1) {
							throw new IllegalStateException();
						}

						runRightAnim = buffer.readIntSmart(493331955);
					} else {
						runRightAnim = actor.definition.runRightAnim * -1374408941;
					}

					actor.runRightAnim = runRightAnim * -1888881127;
					int crawlAnim;
					if(0 != (bits & 2048)) {
						if(guard != 1) {
							return;
						}

						crawlAnim = buffer.readOffsetShort(1098373210);
					} else {
						crawlAnim = actor.definition.crawlAnim * -303520339;
					}

					actor.crawlAnim = crawlAnim * -364773885;
					actor.crawlTurnAnim = ((bits & 4096) != 0?buffer.readUnsignedShort((byte)85):1169827043 * actor.definition.crawlTurnAnim) * -1407739379;
					int dieAnim;
					if((bits & 8192) != 0) {
						if(guard != 1) {
							throw new IllegalStateException();
						}

						dieAnim = buffer.readUnsignedShort((byte)29);
					} else {
						dieAnim = -2122093263 * actor.definition.dieAnim;
					}

					actor.dieAnim = dieAnim * -1160920095;
					int hitAnim;
					if((bits & 16384) != 0) {
						if(guard != 1) {
							throw new IllegalStateException();
						}

						hitAnim = buffer.readIntSmart(1815267721);
					} else {
						hitAnim = -492206343 * actor.definition.hitAnim;
					}

					actor.hitAnim = hitAnim * 1507892775;
				}

				if(0 != (flags & '\u8000')) {
					if(guard != 1) {
						return;
					}

					// Start and end are relative to the current cycle, followed by four bytes for
					// the damage counters.
					actor.hitStart = (939764361 * client.cycleCounter + buffer.readIntSmart(1609360749)) * -1172579119;
					actor.hitEnd = (client.cycleCounter * 939764361 + buffer.readSmallShort(1472109213)) * -1442664291;
					byte splatType = buffer.readSignedByte(-2077443069);
					byte splatSub = buffer.readSignedByte(-72150182);
					byte splatArg = buffer.readByteB(374931496);
					byte splatTime = (byte)buffer.readByte((byte)75);
					actor.damageCounters.addDamage(splatType, splatSub, splatArg, splatTime);
				}

				if(0 != (flags & 2)) {
					if(guard != 1) {
						throw new IllegalStateException();
					}

					// Three values read and discarded to keep the position aligned.
					buffer.readIntSmart(-1580938636);
					buffer.readSmallShort(1337072896);
					buffer.readUnsignedByte((byte)5);
				}

				if(0 != (flags & 2048)) {
					if(guard != 1) {
						throw new IllegalStateException();
					}

					// The int goes unchanged to applyMask.
					int maskBits = buffer.readInt(-2002702358);
					actor.applyMask(maskBits, (byte)-72);
				}

				if(0 != (flags & 512)) {
					// Same layout as the 0x400 block, except that colorsB values are read as
					// unsigned shorts, the key comes from chatSeqB and the message goes to
					// setChatAlt.
					int mask = buffer.readByte((byte)46);
					if(1 == (mask & 1)) {
						if(guard != 1) {
							throw new IllegalStateException();
						}

						actor.clearFlags((byte)107);
					} else {
						int[] ids = null;
						if(2 == (mask & 2)) {
							if(guard != 1) {
								throw new IllegalStateException();
							}

							int count1 = buffer.readByte((byte)74);
							ids = new int[count1];

							for(int k = 0; k < count1; ++k) {
								if(guard != 1) {
									throw new IllegalStateException();
								}

								int value = buffer.readSmallShort(-330531183);
								ids[k] = value == 65535?-1:value;
							}
						}

						short[] values = null;
						if(4 == (mask & 4)) {
							int k = 0;
							if(null != actor.definition.colorsA) {
								if(guard != 1) {
									throw new IllegalStateException();
								}

								k = actor.definition.colorsA.length;
							}

							values = new short[k];

							for(int j = 0; j < k; ++j) {
								if(guard != 1) {
									throw new IllegalStateException();
								}

								values[j] = (short)buffer.readSmallShort(161279210);
							}
						}

						short[] values1 = null;
						if((mask & 8) == 8) {
							if(guard != 1) {
								throw new IllegalStateException();
							}

							int k = 0;
							if(null != actor.definition.colorsB) {
								if(guard != 1) {
									throw new IllegalStateException();
								}

								k = actor.definition.colorsB.length;
							}

							values1 = new short[k];

							for(int j = 0; j < k; ++j) {
								values1[j] = (short)buffer.readUnsignedShort((byte)111);
							}
						}

						boolean enabled = false;
						if((mask & 16) != 0) {
							enabled = buffer.readFlags((byte)-104) == 1;
						}

						long key = (Actor2.chatSeqB += 188728281) * -252801943 - 1;
						actor.setChatAlt(new ChatMessage(key, ids, values, values1, enabled), (byte)16);
					}
				}
			}

			// Only actors still marked markedForRemoval are cleared. Actors that reappeared in this
			// packet had the mark reset in the loop above.
			for(int index = 0; index < -1116496431 * client.removeCount; ++index) {
				int id = client.removedIndices[index];
				Actor2 actor = (Actor2)scene.pendingEntities.getEntry(id);
				if(actor.markedForRemoval) {
					if(guard != 1) {
						throw new IllegalStateException();
					}

					// The definition is dropped before clearState; the actor stays registered in
					// pendingEntities under its index.
					actor.definition = null;
					actor.clearState();
				}
			}

			// The whole packet must be consumed exactly: a read position that differs from
			// packetLength means some block read too much or too little, so both numbers go into
			// the exception.
			if(buffer.position * -602712499 != client.connection.packetLength * -404162649) {
				if(guard != 1) {
					throw new IllegalStateException();
				}

				throw new RuntimeException(-602712499 * buffer.position + Strings.DELIMITER + client.connection.packetLength * -404162649);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "kc.lp(" + ')');
		}
	}
}
