/*
 * Exercises definition decoding and its caches: a hand-built record is parsed into an
 * ObjectDefinition, then records served from an Archive in NodeCache.store go through the load,
 * copy, id and lookup paths and their clears. Other tests cover the spawn refresh over cached
 * scenes, the LocDef and parameter loaders, and the bit-packed NPC index update. Each test
 * installs the statics the code reads before calling it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.SceneTest.enc;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.jupiter.api.Test;

class DefinitionTest {

	/** A record: name, opcodes 3 "Open", 21 123456 and 5 9, the footer and its 2-byte trailer. */
	static byte[] record(String name) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.writeBytes((name + "\0").getBytes());
		// Opcodes take two bytes each after the null-terminated name: 3 carries the string Open,
		// 21 four big-endian bytes (0x0001E240 = 123456), and 5 the single byte 9. opValues holds
		// 0 for the string opcode.
		out.writeBytes(new byte[] {0, 3, 'O', 'p', 'e', 'n', 0, 0, 21, 0, 1, (byte) 0xe2, 0x40, 0, 5, 9});
		// The footer fills the sizes and offsets and holds the pairs 7,70 and 8,80 that land in
		// modelGroups[0].
		out.writeBytes(new byte[] {3, 0, 2, 0, 1, 0, 3, 0, 4, 0, 0, 0, 1, 0, 2, 7, 70, 8, 80, 0, 7});
		return out.toByteArray();
	}

	@Test
	void decodesARecord() {
		ObjectDefinition def = IdCodec.parse(record("Door"), 0);
		assertEquals("Door", def.name);
		assertArrayEquals(new int[] {3, 21, 5}, def.opcodes);
		assertArrayEquals(new int[] {0, 123456, 9}, def.opValues);
		assertArrayEquals(new String[] {"Open", null, null}, def.opStrings);
		assertEquals(3, def.sizeX * 1320278685);
		assertEquals(2, def.sizeY * -815446267);
		assertEquals(4, def.offsetX * 1417864765);
		assertEquals(1, def.offsetY * -1844842555);
		assertEquals(70, HttpDateFormat.getIntOrDefault(def.modelGroups[0], 7, -1));
		assertEquals(80, HttpDateFormat.getIntOrDefault(def.modelGroups[0], 8, -1));
	}

	@Test
	void loadsDefinitionsThroughTheirCache() {
		NodeCache.store = new Archive();
		// Names pair with records in order: 0 is Zero, 3 is Door, and 4 is a lone byte that
		// loadDefinition answers with null. Id 9 has no record at all.
		NodeCache.store.recordNames.addAll(List.of("0", "3", "4"));
		NodeCache.store.records.addAll(List.of(record("Zero"), record("Door"), new byte[1]));
		ObjectDefinition.clearCache();
		ObjectDefinition door = ObjectDefinition.loadDefinition(3, 0);
		assertEquals("Door", door.name);
		assertSame(door, ObjectDefinition.cache.get(3 << 16));
		assertSame(door, ObjectDefinition.loadDefinitionCopy(3, 0));
		assertNull(ObjectDefinition.loadDefinition(4, 0));
		assertNull(ObjectDefinition.loadDefinitionCopy(9, 0));
		ObjectDefinition zero = ObjectDefinition.getById(0);
		assertEquals("Zero", zero.name);
		assertSame(zero, ObjectDefinition.getById(0));
		assertNull(ObjectDefinition.getById(7));
		// clearCacheAll makes the next load build a new Door, and clearCacheSecondary empties the
		// entry that load put back.
		ObjectDefinition.clearCacheAll();
		assertNotSame(door, ObjectDefinition.loadDefinition(3, 0));
		ObjectDefinition.clearCacheSecondary();
		assertNull(ObjectDefinition.cache.get(3 << 16));

		// The key is the second argument shifted left by 8 plus the id, so (7 << 8) + 3 = 1795.
		// Asking with 8 gives 2051, which misses.
		HostConfig.definitions.put(door, (7 << 8) + 3);
		assertSame(door, ObjectDefinition.lookupDefinition(3, 7, 0));
		assertNull(ObjectDefinition.lookupDefinition(3, 8, 0));
	}

	@Test
	void refreshesEverySpawnAndDropsTheMapTables() {
		Scene scene = new Scene(5, 8, 8, 0, null);
		LocDefinition def = SceneTest.def(1, 1, 0, 0, 0);
		scene.addSpawn(1, 2, 2, def, 0, (byte) 0);
		scene.addSpawn(2, 4, 4, def, 0, (byte) 0);
		client.scenes = new ObjectCache(4);
		client.scenes.put(scene, 5);
		// Widening the shared definition to 3 after placement makes resetPending, run over the
		// scenes in client.scenes, move the end X of the spawns at 2 and 4 to 5 and 7.
		def.width = enc(3, 976061623);
		ObjectDefinition.resetPending((byte) 40);
		ColorCodes first = (ColorCodes) scene.getEntityList().first();
		ColorCodes second = (ColorCodes) scene.getEntityList().next();
		assertEquals(Angles.normalize(5, 0), first.getEndX((short) 0));
		assertEquals(Angles.normalize(7, 0), second.getEndX((short) 0));
		assertThrows(RuntimeException.class, () -> ObjectDefinition.resetPending((byte) 0));

		OverlayTables.overlays = new short[1][1][1];
		TileFlags.tileFlags = new byte[1][1][1];
		ObjectDefinition.mapData = new byte[1][1][1];
		Config.configCache = new Object();
		ObjectDefinition.clearStaticMaps(0);
		assertNull(OverlayTables.overlays);
		assertNull(TileFlags.tileFlags);
		assertNull(ObjectDefinition.mapData);
		assertNull(Config.configCache);
	}

	@Test
	void loadsAnNpcDefinitionOnce() {
		LocDef.archive = new Archive();
		LocDef.archive.files.put(9L << 32 | 77, new byte[] {42});
		LocDef.cache.clear();
		LocDef def = OverlayLoader.loadLocDef(77, (byte) 5);
		assertArrayEquals(new byte[] {42}, def.decoded);
		assertTrue(def.postDecoded);
		assertEquals(77, def.id * -1552593921);
		assertSame(def, OverlayLoader.loadLocDef(77, (byte) 5));
		// A missing file still yields a LocDef, with null data but marked post-decoded, and
		// clearCache leaves that same object in place.
		LocDef missing = OverlayLoader.loadLocDef(78, (byte) 5);
		assertNull(missing.decoded);
		assertTrue(missing.postDecoded);
		OverlayLoader.clearCache();
		assertSame(missing, OverlayLoader.loadLocDef(78, (byte) 5));
		assertThrows(RuntimeException.class, () -> OverlayLoader.loadLocDef(78, (byte) 1));
	}

	@Test
	void loadsAParameterDefinition() {
		Archive archive = new Archive();
		// Opcode 249 lists two parameters: key 10 as an int, bytes 0,0,2,43 = 555, and key 11 as
		// the string hi. The trailing 0 ends the record.
		archive.files.put(34L << 32 | 3, new byte[] {7, (byte) 249, 2, 0, 0, 0, 10, 0, 0, 2, 43, 1, 0, 0, 11, 'h', 'i', 0, 0});
		EntityDefinition.setArchive(archive);
		EntityDefinition.cache = new Cache(64);
		EntityDefinition def = EntityDefinition.forId(3);
		assertSame(def, EntityDefinition.forId(3));
		assertEquals(555, def.lookupValue(10, -1, 0));
		assertEquals(-1, def.lookupValue(12, -1, 0));
		assertEquals("hi", def.getString(11, "none"));
		assertEquals("hi", def.getFormattedString(11, "none", 0));
		assertEquals("none", EntityDefinition.forId(4).getString(11, "none"));
		assertThrows(RuntimeException.class, () -> def.getString(10, "none"));
	}

	static byte[] bits(String bits) {
		byte[] out = new byte[(bits.length() + 7) / 8 + 1];
		for (int i = 0; i < bits.length(); i++) {
			out[i / 8] |= (bits.charAt(i) - '0') << 7 - i % 8;
		}
		return out;
	}

	@Test
	void updatesTheTrackedPlayerIndices() {
		Scene scene = new Scene(-1, 8, 8, 0, null);
		Actor2[] actors = new Actor2[9];
		for (int idx = 5; idx <= 8; idx++) {
			scene.largeCache.add(idx, 0);
			scene.pendingEntities.put(actors[idx] = new Actor2(), idx);
		}
		client.removeCount = 0;
		client.addCount = 0;
		// A count of 3 against 4 tracked drops index 8 first. Then 5 reads 0 (no change); 6 reads
		// 1, type 01 walk, direction 010 and a set update flag that adds it to addedIndices; and 7
		// reads 1, type 11 removal.
		EntityDefinition.updateNpcIndices(scene, new PacketBuffer(bits("00000011" + "0" + "1" + "01" + "010" + "1" + "1" + "11")), 0);
		assertEquals(2, scene.largeCache.size(0));
		assertEquals(6, scene.largeCache.get(1, (short) 0));
		assertEquals(2, client.removeCount * -1116496431);
		assertArrayEquals(new int[] {8, 7}, java.util.Arrays.copyOf(client.removedIndices, 2));
		assertEquals(1, client.addCount * 1355386735);
		assertEquals(6, client.addedIndices[0]);
		assertEquals(List.of("walk 2"), actors[6].moves);
		assertTrue(actors[7].markedForRemoval && actors[8].markedForRemoval && !actors[5].markedForRemoval);

		actors[5].moves.clear();
		// Type 10 reads a run bit: 1 gives two directions, 011 and 100, as a run, while 0 gives
		// one, 101, as slowStep. Both update flags are 0.
		EntityDefinition.updateNpcIndices(scene, new PacketBuffer(bits("00000010" + "1" + "10" + "1" + "011" + "100" + "0" + "1" + "10" + "0" + "101" + "0")), 0);
		assertEquals(List.of("run 3", "run 4"), actors[5].moves);
		assertEquals(List.of("walk 2", "slowStep 5"), actors[6].moves);
		// A count above the 2 now tracked throws.
		assertThrows(RuntimeException.class, () -> EntityDefinition.updateNpcIndices(scene, new PacketBuffer(bits("00000011")), 0));
	}
}
