/*
 * Tests KeyInputBuffer: per-frame held, pressed and released state for key codes 0 to 111, and the
 * queue of codes and typed chars that advanceKey reads only after resetFrame. It also checks that
 * the duplicate methods agree, and that readEntityUpdates reads a bit-packed NPC list and the
 * byte-aligned data after it into a Scene.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Keyboard state and typed queue, and the NPC update packet. */
class KeyInputTest {

	@Test
	void perFrameKeyState() {
		KeyInputBuffer keys = new KeyInputBuffer();
		keys.pressKey(10, (short) 0);
		keys.pressKey(82, (short) 0);
		// Key 10 is pressed and released in one frame: it is no longer held and isPressedThisFrame
		// says false, yet both copied lists contain it.
		keys.releaseKey(10, 646363744);
		assertFalse(keys.isHeld(10));
		assertTrue(keys.isHeldGuarded(82, -618438564));
		assertFalse(keys.isPressedThisFrame(10, (byte) 16));
		assertTrue(keys.isPressedThisFrame(82, (byte) 16));
		assertTrue(keys.isReleasedThisFrame(10, 0));
		assertArrayEquals(new int[] {10, 82}, keys.copyPressedKeys((byte) 0));
		assertArrayEquals(new int[] {10}, keys.copyReleasedKeys(0));
		// resetFrame keeps held keys but empties the per-frame pressed and released lists.
		keys.resetFrame(0);
		assertTrue(keys.isHeld(82));
		assertFalse(keys.isPressedRange(82));
		assertFalse(keys.isReleasedRange(10));
		assertEquals(0, keys.copyPressedKeysB().length);
	}

	@Test
	void typedInputQueue() {
		KeyInputBuffer keys = new KeyInputBuffer();
		keys.pressKey(10, (short) 0);
		keys.bufferChar('h', (byte) 1);
		keys.pressKeyQuiet(82);
		keys.bufferCharPrimary('i');
		// Queued input is readable only after resetFrame.
		assertFalse(keys.advanceKey(0));
		keys.resetFrame(0);
		List<String> read = new ArrayList<>();
		while (keys.advanceKey(0)) {
			// Presses read as their code with char 0, and typed chars as code -1 with the char,
			// 104 and 105 for h and i.
			read.add(keys.lastKeyCode * -119820185 + ":" + (int) keys.lastChar);
		}
		assertEquals(List.of("10:0", "-1:104", "82:0", "-1:105"), read);
	}

	/** The twins of each query, copy and queue method answer as the guarded one does, also outside 0-111. */
	@Test
	void twinsAgree() {
		KeyInputBuffer keys = new KeyInputBuffer();
		keys.pressKeyFast(10);
		keys.pressKeyPlain(82);
		keys.releaseKeyPlain(10);
		assertFalse(keys.isHeldPlain(150));
		assertFalse(keys.isPressedWide(150));
		assertTrue(keys.isPressedWide(82));
		assertArrayEquals(new int[] {10}, keys.copyReleasedKeysPlain());
		assertArrayEquals(new int[] {10, 82}, keys.copyPressedKeysA());
		assertArrayEquals(new int[] {10, 82}, keys.copyPressedKeysC());
		keys.bufferCharMasked('a');
		keys.pushKeyCodeAlt(5);
		keys.pushKeyCodeAlt(6);
		keys.resetFrameQuiet();
		StringBuilder read = new StringBuilder();
		while (keys.advanceKeyPlain()) {
			read.append(keys.lastKeyCode * -119820185).append(keys.lastChar == 0 ? "" : "" + keys.lastChar).append(' ');
		}
		assertEquals("10 82 -1a 5 6 ", read.toString());
		// 112 lies outside the tracked range and throws.
		assertThrows(RuntimeException.class, () -> keys.pressKey(112, (short) 0));
	}

	/** Bits written high bit first, then whole bytes. */
	static byte[] bits(int[][] fields, int... bytes) {
		// Each field is {value, bit width}. The summed widths, rounded up to whole bytes, size the
		// bit area that comes before the plain bytes.
		int count = 0;
		for (int[] f : fields) {
			count += f[1];
		}
		byte[] data = new byte[(count + 7) / 8 + bytes.length];
		int at = 0;
		for (int[] f : fields) {
			for (int i = f[1] - 1; i >= 0; i--, at++) {
				data[at >> 3] |= (f[0] >> i & 1) << 7 - (at & 7);
			}
		}
		for (int i = 0; i < bytes.length; i++) {
			data[(count + 7) / 8 + i] = (byte) bytes[i];
		}
		return data;
	}

	@Test
	void npcUpdatePacketReachesTheScene() {
		Scene scene = new Scene(5, 8, 8, 0, null);
		Actor2 old = new Actor2();
		scene.pendingEntities.put(old, 9);
		scene.largeCache.add(9, 0);
		LocDef.archive = new Archive();
		MapBaseX.baseX = 3200 * 2080955319;
		MapBaseY.baseY = 3300 * -792387011;
		// Traced: 0 kept entities, index 5, then x offset 40 in six signed bits = -24 and y offset
		// 3 from base 3200,3300, hence 3176,3303. Definition 77 follows, then 65535 ends the list,
		// and the last plain byte -7 becomes hitDelay.
		byte[] data = bits(new int[][] {{0, 8}, {5, 16}, {40, 6}, {1, 1}, {0, 1}, {1, 1}, {3, 6}, {2, 3}, {77, 14}, {65535, 16}}, 0x08, 0x40, -7);
		client.connection.packetLength = data.length * 932724759;
		KeyInputBuffer.readEntityUpdates(scene, false, new PacketBuffer(data), (byte) 1);
		Actor2 npc = (Actor2) scene.pendingEntities.getEntry(5);
		assertEquals(77, npc.definition.id * -1552593921);
		assertEquals(List.of("moveTo 3176,3303 true"), npc.calls);
		assertEquals(-7, npc.hitDelay * -195756245);
		assertEquals(1, client.addCount * 1355386735);
		assertEquals(5, client.addedIndices[0]);
		assertEquals(1, scene.largeCache.size(0));
		// Index 9 was not among the 0 kept, so it is cleared and loses its definition.
		assertNull(old.definition);
		assertEquals(List.of("clearState"), old.calls);

		// The 12 bytes are read but the length claims 13, so the mismatch is reported as 12,13.
		client.connection.packetLength = (data.length + 1) * 932724759;
		scene.largeCache.clear(0);
		RuntimeException e = assertThrows(RuntimeException.class, () -> KeyInputBuffer.readEntityUpdates(scene, false, new PacketBuffer(data), (byte) 1));
		assertEquals("12,13", e.getCause().getMessage());
	}
}
