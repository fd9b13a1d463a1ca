/*
 * Each test sets the client, archive and decoder fields it needs, calls SceneLoader or a
 * neighbour, and then checks the logs and fields those classes record. The animation test runs one
 * SequenceActor through its three frames to the end. The factory test checks timer creation and
 * tile-entry writes. The two map tests either feed region tables through loadRegions or set
 * template chunks directly, then call loadScene, which throws when given 0 instead of the value
 * the other calls pass.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.function.IntConsumer;
import org.junit.jupiter.api.Test;

/** One-shot animations, the overlay timer factory and tile entries, and the map build from the region tables. */
class SceneLoaderTest {

	@Test
	void playsAOneShotAnimationToItsEnd() {
		SequenceLoader sequence = new SequenceLoader();
		// Three frames, stored multiplied by a constant like the other numeric fields these tests
		// set.
		sequence.duration = 3 * -1169253263;
		GraphicsBuffer[] frames = {new GraphicsBuffer(), new GraphicsBuffer(), new GraphicsBuffer()};
		sequence.frames = frames;
		// Registering the sequence under id 9 lets the actor built below find it by that id, and
		// the fresh InputHandler records the begin/end calls checked in the loop.
		SequenceLoader.sequences.put(9, sequence);
		client.inputHandler = new InputHandler();
		SequenceActor actor = new SequenceActor(new Scene(5, 8, 8, 0, null), 9, 0, 100, 200, 0, 0, 0);
		assertSame(frames[0], actor.buildRotated());
		// The seven step methods are treated as interchangeable: after the state tick, each one is
		// expected to report one begin at (100, 200) and one end, and to leave the actor on the
		// second frame.
		List<IntConsumer> steps = List.of(t -> actor.processStep(t, 0), actor::advance, actor::tick, actor::step, actor::animate, actor::update, actor::progress);
		for (IntConsumer step : steps) {
			actor.animState.tick((byte) 0);
			step.accept(1);
			assertEquals(List.of("begin 100,200", "end"), client.inputHandler.calls);
			client.inputHandler.calls.clear();
			assertSame(frames[1], actor.buildHighRes());
		}
		// With flags set to 1, the checked build is expected to show the first frame again;
		// clearing the flags and ticking 2 more reaches the third and last frame.
		actor.animState.flags = 1;
		actor.tick(1);
		assertSame(frames[0], actor.buildChecked((byte) 15));
		actor.animState.flags = 0;
		actor.tick(2);
		assertSame(frames[2], actor.buildDefault());
		assertFalse(actor.isMoving());
		// One more tick runs past the last frame, so every state query reports finished and both
		// builds return null.
		actor.tick(1);
		assertTrue(actor.isMoving() && actor.isPaused() && actor.isLooping() && actor.isHidden() && actor.isStopped(-300000000));
		assertNull(actor.buildChecked((byte) 15));
		assertNull(actor.buildDefault());
		client.inputHandler.calls.clear();
		// A finished actor makes no further begin/end calls.
		actor.tick(1);
		assertTrue(client.inputHandler.calls.isEmpty());
		// A byte argument other than 15, or a null scene, ends in a RuntimeException.
		assertThrows(RuntimeException.class, () -> actor.buildChecked((byte) 0));
		assertThrows(RuntimeException.class, () -> new SequenceActor(null, 8, 0, 0, 0, 0, 0, 0));
		assertEquals(1, SequenceActor.indexOfChar("a,b", ',', (byte) 0));
	}

	@Test
	void createsOverlayTimerStatesAndSetsTileEntries() {
		OverlayTimerFactory factory = new SceneLoader();
		OverlayTimer primary = factory.newPrimaryState();
		assertInstanceOf(DefaultOverlayTimer.class, primary);
		assertNotSame(primary, factory.newPrimaryState());
		assertInstanceOf(DefaultOverlayTimer.class, factory.newSecondaryState());
		assertInstanceOf(DefaultOverlayTimer.class, factory.newStateFor(3));
		Scene2 widget = new Scene2();
		// The first call, made while both arrays are still null, must not throw; once the arrays
		// exist, index 1 gets height 7 and colour 9 and the other slots stay 0.
		SceneLoader.setTileEntry(widget, 1, 7, 9, 0);
		widget.entryHeights = new int[3];
		widget.entryColors = new int[3];
		SceneLoader.setTileEntry(widget, 1, 7, 9, 0);
		assertArrayEquals(new int[] {0, 7, 0}, widget.entryHeights);
		assertArrayEquals(new int[] {0, 9, 0}, widget.entryColors);
		widget.entryHeights = null;
		// With heights missing and a different last argument, the call ends in a RuntimeException.
		assertThrows(RuntimeException.class, () -> SceneLoader.setTileEntry(widget, 1, 7, 9, -1396170113));
	}

	/** Reads the map-region packet for the centre chunk (400, 400): regions 49 and 50 on each axis. */
	static Archive loadRegions() {
		// The archive holds one m and one l file for each of the four regions, and installing it
		// in ResourceStore is what the loader reads from.
		Archive archive = MapRegionTest.mapArchive("m49_49", "l49_49", "m49_50", "l49_50", "m50_49", "l50_49", "m50_50", "l50_50");
		ResourceStore.archive = archive;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The four header values come first, then sixteen more shorts, 0 to 15.
		MapRegionTest.shorts(out, 400, 400, 0, 4);
		for (int i = 0; i < 16; i++) {
			MapRegionTest.shorts(out, i);
		}
		HostOption.loadMapRegions(false, new PacketBuffer(out.toByteArray()), Integer.MAX_VALUE);
		return archive;
	}

	@Test
	void buildsTheSceneFromTheLoadedRegionTables() {
		Archive archive = loadRegions();
		// Groups 0 to 6 are present and group 7 is not, so the first load counts exactly one
		// missing file and stops at status 1.
		for (int group = 0; group < 7; group++) {
			archive.files.put((long) group << 32, new byte[] {1});
		}
		client.missingFileCount = 0;
		SceneLoader.loadScene(-50000000);
		assertEquals(1, client.loadStatus * -1198579727);
		assertEquals(1, client.missingFileCount * 2070376111);
		// With group 7 added but RegionChecker not ready, the load advances to status 2 and stops
		// there.
		archive.files.put(7L << 32, new byte[] {1});
		RegionChecker.ready = false;
		SceneLoader.loadScene(-50000000);
		assertEquals(2, client.loadStatus * -1198579727);

		RegionChecker.ready = true;
		TerrainDecoder.decoded.clear();
		ObjectDecoder.decoded.clear();
		client.connection.packets.clear();
		Scene scene = GameWorld.current;
		// The flag at the far corner of plane 2 and the spawn added here let the full load show
		// that it clears tile flags and empties the spawn list.
		scene.tileFlags[2][103][103] = 5;
		scene.addSpawn(42, 10, 20, new LocDefinition(), 0, (byte) 0);
		Renderer.instance.active = true;
		SceneLoader.loadScene(-50000000);
		// The four regions are decoded at offsets 64 tiles apart from the scene origin, x before
		// y.
		List<String> regions = List.of("-16,-16", "-16,48", "48,-16", "48,48");
		assertEquals(regions, TerrainDecoder.decoded);
		assertEquals(regions, ObjectDecoder.decoded);
		assertEquals(0, scene.tileFlags[2][103][103]);
		assertNull(scene.getEntityList().first());
		assertEquals(List.of(PacketType.loadExtra, PacketType.loadComplete), client.connection.packets.stream().map(p -> p.type).toList());
		// The count of 24 is the 4×4 block of regions 48 to 51 less the four loaded ones, giving
		// 12 regions with an m and an l file each; loaded files such as m49_50 are kept.
		assertTrue(archive.released.containsAll(List.of("m48_48", "l51_50", "m50_51")));
		assertFalse(archive.released.contains("m49_50"));
		assertEquals(24, archive.released.size());
		// A first argument of 0 instead of -50000000 ends in a RuntimeException.
		assertThrows(RuntimeException.class, () -> SceneLoader.loadScene(0));
	}

	@Test
	void copiesTemplateChunksForADynamicMap() {
		ResourceStore.archive = MapRegionTest.mapArchive();
		ResourceStore.archive.files.put(0L, new byte[] {1});
		ResourceStore.archive.files.put(1L << 32, new byte[] {1});
		for (int[][] plane : client.chunkTemplates) {
			for (int[] row : plane) {
				java.util.Arrays.fill(row, -1);
			}
		}
		// Chunk (1, 1) of plane 0 gets a template whose shifts pack source plane 1, chunk x 400,
		// chunk y 408 and rotation 1; every other slot stays -1.
		client.chunkTemplates[0][1][1] = 1 << 24 | 400 << 14 | 408 << 3 | 1 << 1;
		client.dynamicMap = true;
		// One region entry with one row of four keys gives the loader exactly one region's two
		// files to copy from.
		RegionIds.regionIds = new int[] {12851};
		RegionKeys.primaryFileIds = new int[] {0};
		NpcInfo.secondaryFileIds = new int[] {1};
		RegionIndex.fileKeys = new int[1][4];
		RegionData.primaryFiles = new byte[1][];
		RegionBlobs.secondaryFiles = new byte[1][];
		RegionChecker.checked.clear();
		ObjectFlags.copied.clear();
		SceneDrawer.copied.clear();
		ChunkClearer.cleared.clear();
		FrameHolder.filled.clear();
		SceneLoader.loadScene(-50000000);
		client.dynamicMap = false;
		assertEquals(List.of("10,10"), RegionChecker.checked);
		// The target is (8, 8), which is chunk (1, 1) times 8; the source offset is (0, 0) inside
		// its region because 400 and 408 are both multiples of 8.
		assertEquals(List.of("0 8,8 from 1 0,0 r1"), ObjectFlags.copied);
		assertEquals(List.of("0 8,8 from 1 0,0 r1"), SceneDrawer.copied);
		// Every other chunk of the 13×13 grid is cleared on all four planes and filled once per
		// column, hence the minus one for the templated chunk.
		assertEquals(4 * 13 * 13 - 1, ChunkClearer.cleared.size());
		assertEquals(13 * 13 - 1, FrameHolder.filled.size());
		// A dynamic map releases no region files.
		assertTrue(ResourceStore.archive.released.isEmpty());
	}
}
