/*
 * Tests outgoing interface packets and several lookups. PacketSender sends a script-argument
 * packet only for a registered widget whose flags allow it, and processEntity queues the missing
 * item of a loaded record. loadArchiveFiles finds a sprite by group and file name, and fetchOrLoad
 * prefers a matching cached entry until it is pending. layoutViewport bars off the area outside
 * the allowed aspect and records the view it leaves.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.PacketReadTest.bytes;

import java.util.List;
import org.junit.jupiter.api.Test;

/** Interface packets, item and sprite lookups, archive file delivery and the viewport layout. */
class InterfaceTest {

	@Test
	void interfacePacketCarriesTheScriptArguments() {
		client.connection = new ServerConnection();
		Scene2 widget = new Scene2();
		// Widgets are keyed by interface 12 in the high 16 bits and child 3 in the low.
		Caches.widgets.widgets.put(12 << 16 | 3, widget);
		Object[] args = {5, "hi", null, new ParamValue(ParamType.integer, new int[] {1, 2}), new ParamValue(new ParamType(), new Object[] {"a"})};
		PacketSender.sendPacket(12, 3, 9, 258, args, Integer.MIN_VALUE);
		// Nothing goes out for unregistered child 4, nor for child 3 until flag bit 23 is set.
		PacketSender.sendPacket(12, 4, 9, 258, args, Integer.MIN_VALUE);
		assertTrue(client.connection.sent.isEmpty());
		widget.flags = 1 << 23;
		PacketSender.sendPacket(12, 3, 9, 258, args, Integer.MIN_VALUE);
		assertSame(PacketType.interfaceAction, client.connection.packets.get(0).type);
		// 0x1b is 27, the count of bytes after it. Then come child 3 and interface 12 as shorts,
		// 9, 258 as 1,2, and the arguments in order.
		assertArrayEquals(bytes(0x1b, 0, 3, 0, 12, 9, 1, 2, 0, 0, 0, 5, 'h', 'i', 0, 0, 2, 0, 0, 0, 1, 0, 0, 0, 2, 1, 'a', 0),
				client.connection.sent.get(0));
		// A non-string element in an Object[] argument surfaces as a wrapped ClassCastException.
		RuntimeException e = assertThrows(RuntimeException.class, () -> PacketSender.sendPacket(12, 3, 9, 258, new Object[] {new ParamValue(new ParamType(), new Object[] {7})}, Integer.MIN_VALUE));
		assertInstanceOf(ClassCastException.class, e.getCause());
	}

	@Test
	void missingItemOfALoadedRecordIsQueued() {
		client.frameList.clear();
		NpcInfo missing = new NpcInfo();
		missing.loaded = true;
		missing.itemId = 500 * 507875839;
		NpcInfo known = new NpcInfo();
		known.loaded = true;
		known.itemId = 600 * 507875839;
		NpcInfo unloaded = new NpcInfo();
		unloaded.itemId = 700 * 507875839;
		HttpRequest2.records.put(1, missing);
		HttpRequest2.records.put(2, known);
		HttpRequest2.records.put(3, unloaded);
		CursorType.items.put(600, new ItemInfo());
		// Only record 1 is loaded with an item CursorType.items lacks, so only 500 is queued. Id 4
		// has no record and throws.
		for (int id = 1; id <= 3; id++) {
			PacketSender.processEntity(id, (byte) 5);
		}
		assertEquals(List.of(500), client.frameList);
		assertThrows(RuntimeException.class, () -> PacketSender.processEntity(4, (byte) 5));
	}

	@Test
	void spritesAreLoadedByGroupAndFileName() {
		Archive archive = new Archive();
		archive.groupNames.addAll(List.of("other", "icons"));
		archive.fileNames.addAll(List.of(List.of(), List.of("x", "arrow")));
		// arrow is file 1 of group 1, icons, and SpriteDecoder keeps those indices. An unknown
		// file name gives null.
		assertEquals(1, PacketSender.loadArchiveFiles(archive, "icons", "arrow", -1632808231).length);
		assertEquals(1, SpriteDecoder.lastGroup);
		assertEquals(1, SpriteDecoder.lastFile);
		assertNull(PacketSender.loadArchiveFiles(archive, "icons", "none", -1632808231));
	}

	@Test
	void cachedBytesArePreferredUntilPending() {
		archiveIds resource = new archiveIds();
		resource.files.put(4, bytes(4));
		resource.files.put(6, bytes(6));
		CacheEntry entry = new CacheEntry();
		entry.key = 4;
		entry.resource = resource;
		entry.data = bytes(42);
		EntryList.entries.clear();
		EntryList.entries.add(entry);
		ParticleRenderer sink = new ParticleRenderer();
		// In order: key 4 with the entry's own resource returns the cached 42, and key 6 has no
		// entry and loads 6. Key 4 with another, empty resource skips the entry and loads null,
		// and once pending is set, key 4 loads 4 from the resource.
		StaticUtil.fetchOrLoad(4, resource, sink, 0);
		StaticUtil.fetchOrLoad(6, resource, sink, 0);
		StaticUtil.fetchOrLoad(4, new archiveIds(), sink, 0);
		entry.pending = 1060643957;
		StaticUtil.fetchOrLoad(4, resource, sink, 0);
		assertArrayEquals(new byte[][] {bytes(42), bytes(6), null, bytes(4)}, sink.loaded.toArray(new byte[0][]));
	}

	@Test
	void viewportIsZoomedAndBarred() {
		client.zoomBaseHeight = 256;
		client.zoomHeightMax = 320;
		client.baseScaleLow = 200;
		client.baseScaleHigh = 600;
		client.scaleMax = 640;
		client.scaleMin = 128;
		Rasterizer2D.filled.clear();
		Viewport viewport = ClientState.renderer.viewport;
		// A 2000x400 area gets a 19-pixel bar at each side, each given as x, y, width, height and
		// colour, leaving a view 1962 wide.
		StaticUtil.layoutViewport(0, 0, 2000, 400, true, (short) 273);
		assertArrayEquals(new int[] {0, 0, 19, 400, -16777216}, Rasterizer2D.filled.get(0));
		assertArrayEquals(new int[] {1981, 0, 19, 400, -16777216}, Rasterizer2D.filled.get(1));
		assertEquals(19, client.lastViewX * -539543623);
		assertEquals(1962, client.lastViewWidth * 1154674157);
		assertEquals(400, client.lastViewHeight * -59579967);
		assertEquals(766, client.lastScaledHeight * 1182407033);
		assertEquals(1638, viewport.aspect);
		// A repeat at the same size draws its bars again but leaves aspect untouched.
		viewport.aspect = 0;
		StaticUtil.layoutViewport(0, 0, 2000, 400, true, (short) 273);
		assertEquals(0, viewport.aspect);
		// 800x334 draws no bars and sets aspect to 800.
		StaticUtil.layoutViewport(0, 0, 800, 334, true, (short) 273);
		assertEquals(800, viewport.aspect);
		assertEquals(312, client.lastScaledHeight * 1182407033);
		assertEquals(4, Rasterizer2D.filled.size());
		// A tall 100x600 area gets bars of 147 at top and bottom. The view therefore starts at y 5
		// + 147 = 152 and is 600 - 2 * 147 = 306 high.
		StaticUtil.layoutViewport(0, 5, 100, 600, true, (short) 273);
		assertArrayEquals(new int[] {0, 5, 100, 147, -16777216}, Rasterizer2D.filled.get(4));
		assertArrayEquals(new int[] {0, 458, 100, 147, -16777216}, Rasterizer2D.filled.get(5));
		assertEquals(152, client.lastViewY * 1538339967);
		assertEquals(306, client.lastViewHeight * -59579967);
		assertEquals(117, client.lastScaledHeight * 1182407033);
	}
}
