package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.SceneTest.enc;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientUtilTest {

	@Test
	void drawsTheMinimapOverlay() {
		// The recorders are shared static lists, so they are emptied first; otherwise the exact
		// list comparisons below would also see earlier tests' calls.
		Rasterizer2D.drawn.clear();
		Sprite.drawn.clear();
		Actor2.dots.clear();
		Scene2 widget = new Scene2();
		widget.mask = new LocLoader();
		widget.mask.width = enc(50, -964726337);
		widget.mask.height = enc(40, 1418256767);
		// The mask has 40 rows, each 50 wide and starting at 0, except row 5, which starts at 20;
		// the pointer checks further down rely on that row.
		widget.mask.maskStarts = new int[40];
		widget.mask.maskWidths = new int[40];
		Arrays.fill(widget.mask.maskWidths, 50);
		widget.mask.maskStarts[5] = 20;
		ObjectDefinition.minimapSprite = new Sprite();
		CameraStateHolder.mapDotSprites = new Sprite[7];
		client.cameraMode = 0;
		client.cameraOriginY = 0;
		// enc gives the raw field value that the field's read multiplier turns back into 64.
		client.cameraOriginX = enc(64, 2107480755);
		client.spawnCount = 0;
		client.hintType = 0;
		client.lastTileX = 0;
		// Two slots, so root index 1 passed to the draw can be marked dirty.
		client.dirtyFlags = new boolean[2];
		LocalPlayerHolder.localPlayer = new Actor();
		GameWorld.current = new Scene(-1, 104, 104, 0, null);
		GameWorld.current.planeObjects[0][1][2] = new LinkedList();
		Actor2 npc = new Actor2();
		npc.definition = new LocDef();
		npc.fineX = enc(320, -678502515);
		// One NPC, registered under key 3, and one friend player at key 4, listed in
		// localEntityList, give the dots expected below.
		GameWorld.current.largeCache.add(3, 0);
		GameWorld.current.pendingEntities.put(npc, 3);
		Actor friend = new Actor();
		friend.friend = true;
		friend.fineY = enc(64, 502098815);
		GameWorld.current.objectCache.put(friend, 4);
		client.localEntityList.size = enc(1, 79798673);
		client.localEntityList.ids = new int[] {4};

		OverlayLoader.drawMinimapOverlay(widget, 10, 20, 1, 0);
		// The clip's last two numbers are 10+50 and 20+40, the overlay origin plus the mask's
		// width and height.
		assertEquals(List.of("setClip 10,20,60,60", "fillRect 34,39,3,3 ffffff"), Rasterizer2D.drawn);
		assertEquals(List.of("drawMinimap 10,20,50,40 50,464 0"), Sprite.drawn);
		assertEquals(List.of("10,20 4,10", "10,20 8,0", "10,20 -2,2"), Actor2.dots);
		assertTrue(client.dirtyFlags[1]);

		// With the arrow option on, opcode 60 on the top-level scene (key -1) shows its marker, and
		// the arrow follows the pointer only inside the mask's rows (row 5 starts at 20).
		client.displaySettings.option = DisplayOption.enabled;
		HintSprites.sprites = new Sprite[] {new Sprite(), new Sprite(), new Sprite(), new Sprite()};
		client.connection = new ServerConnection();
		AccentFolder.handleAction(0, 0, 60, 7, 0, -1, "", "", 0, 0, (byte) 1);
		MarkerRenderer.drawn.clear();
		Sprite.drawn.clear();
		// The pointer sits 5,5 into the overlay, left of row 5's start at 20, so only one sprite
		// draw is recorded.
		SceneRendererTest.pointer(10 + 5, 20 + 5, 0, 0);
		OverlayLoader.drawMinimapOverlay(widget, 10, 20, 1, 0);
		assertEquals(1, Sprite.drawn.size());
		assertEquals(List.of("35,40 7"), MarkerRenderer.drawn);
		// At offset 25 the pointer is past row 5's start of 20, so the third sprite call is a
		// rotated draw.
		SceneRendererTest.pointer(10 + 25, 20 + 5, 0, 0);
		OverlayLoader.drawMinimapOverlay(widget, 10, 20, 1, 0);
		assertTrue(Sprite.drawn.get(2).startsWith("drawRotated"), Sprite.drawn.toString());
		// The option is shared static state, so it is reset for later tests.
		client.displaySettings.option = null;

		// camera mode 2 only fills the mask; no mask draws nothing and marks nothing
		Rasterizer2D.drawn.clear();
		client.cameraMode = enc(2, -1178249461);
		OverlayLoader.drawMinimapOverlay(widget, 10, 20, 1, 0);
		assertEquals(List.of("setClip 10,20,60,60", "fillMask 10,20 0"), Rasterizer2D.drawn);
		// Without a mask the draw records nothing, and root 1's dirty flag stays false.
		widget.mask = null;
		client.dirtyFlags[1] = false;
		OverlayLoader.drawMinimapOverlay(widget, 10, 20, 1, 0);
		assertFalse(client.dirtyFlags[1]);
	}

	@Test
	void mathAndResources(@TempDir Path dir) throws Exception {
		// These are values of the standard normal density: 1/sqrt(2π) at 0 and e^(-1/2)/sqrt(2π)
		// at 1.
		assertEquals(0.3989422804014327, MathUtil.gaussian(0, 0, 1), 1e-15);
		assertEquals(0.24197072451914337, MathUtil.gaussian(1, 0, 1), 1e-15);
		// The value moves linearly from 100 to 300 as the third argument goes from 0 to 100, so 50
		// gives 200.
		assertEquals(100, MathUtil.interpolate(100, 300, 0, 100, (byte) 0));
		assertEquals(200, MathUtil.interpolate(100, 300, 50, 100, (byte) 0));
		assertEquals(300, MathUtil.interpolate(100, 300, 100, 100, (byte) 0));

		Path file = dir.resolve("data");
		Files.write(file, "hello".getBytes());
		// loadData reads this URL; with guard -400412993 it returns the file's bytes, while with 0
		// it gives a result with no buffer.
		MapBaseX.resources.url = file.toUri().toURL();
		assertArrayEquals("hello".getBytes(), MathUtil.loadData(-400412993).buffer.data);
		assertNull(MathUtil.loadData(0).buffer);

		HeaderInfo header = MathUtil.decodeHeader(new PacketBuffer(new byte[] {3, 9, 1, 0, 5}), (byte) 54);
		assertArrayEquals(new int[] {3, 9, 1, 0, 5}, new int[] {header.count, header.first, header.second, header.third, header.fourth});
		// A value of 200 in the last byte, a first byte of 0, or a null buffer all give null, and
		// a wrong guard throws.
		assertNull(MathUtil.decodeHeader(new PacketBuffer(new byte[] {3, 9, 1, 0, (byte) 200}), (byte) 54));
		assertNull(MathUtil.decodeHeader(new PacketBuffer(new byte[] {0, 9, 1, 0, 5}), (byte) 54));
		assertNull(MathUtil.decodeHeader(null, (byte) 54));
		assertThrows(RuntimeException.class, () -> MathUtil.decodeHeader(new PacketBuffer(new byte[] {3, 9, 1, 0, 5}), (byte) 53));

		client.scenes = new ObjectCache(4);
		Scene a = client.scenes.createScene(1, 8, 8, 0, null, (byte) 0);
		Scene b = client.scenes.createScene(2, 8, 8, 0, null, (byte) 0);
		LoginState.updated.clear();
		// The scenes come back in the order they were created.
		MathUtil.refreshAll(-291106468);
		assertEquals(List.of(a, b), LoginState.updated);
		assertThrows(RuntimeException.class, () -> MathUtil.refreshAll(0));
	}

	@Test
	void decodesImageBytesIntoASprite() throws Exception {
		BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(1, 2, 0xff112233);
		image.setRGB(0, 0, 0x80ff0000);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		// Both decoders are given the same PNG; pixel (1, 2) is at index 2*4+1 = 9, and the alpha
		// of 0x80 is kept.
		for (Sprite sprite : new Sprite[] {ImageUtils.decodeImage(png.toByteArray()), ImageUtils.decodeImageCopy(png.toByteArray())}) {
			assertEquals(4, sprite.width);
			assertEquals(3, sprite.height);
			assertEquals(0xff112233, sprite.pixels[9]);
			assertEquals(0x80ff0000, sprite.pixels[0]);
		}
		// Bytes that are not an image give a sprite of width 0.
		assertEquals(0, ImageUtils.decodeImage(new byte[] {1, 2, 3}).width);
	}

	static ClickAction action(int actionId, int targetId) {
		ClickAction action = new ClickAction();
		action.actionId = enc(actionId, -1905748077);
		action.targetId = enc(targetId, -25074317);
		return action;
	}

	@Test
	void laysOutTheClickActionMenu() {
		ClickAction kept = action(1, 2);
		ClickAction last = action(4, 5);
		// Entries with an action id or target id of -1 are dropped, so only kept and last reach
		// the active and recent lists.
		ArrayList actions = new ArrayList(List.of(kept, action(-1, 2), action(3, -1), last));
		PendingList.pendingActions.clear();
		ImageUtils.buildScene(actions, 0, 0, 100, 100, false, -1379003321);
		assertEquals(List.of(kept, last), PendingList.activeActions);
		assertEquals(List.of(kept, last), PendingList.recentActions);
		assertEquals("[RootNode[null], HeaderNode[null, null, null, null], PaddedNode[null, 0], ColumnNode[null, [WrapperNode[TextNode[null, 0, true, 0]]]]]", PendingList.layoutNodes.toString());

		PendingList.pendingActions.add(action(6, 7));
		// With a pending action and the flag true, the layout has three nodes, the third holding a
		// scrolled list.
		ImageUtils.buildScene(actions, 0, 0, 100, 100, true, -1379003321);
		assertEquals(3, PendingList.layoutNodes.size());
		assertTrue(PendingList.layoutNodes.get(2).toString().contains("ScrollNode[ListNode"));
		// An empty list with guard 0 leaves the layout as it was, while the non-empty list with
		// guard 0 throws.
		ImageUtils.buildScene(new ArrayList(), 0, 0, 100, 100, false, 0);
		assertEquals(3, PendingList.layoutNodes.size());
		assertThrows(RuntimeException.class, () -> ImageUtils.buildScene(actions, 0, 0, 100, 100, true, 0));
	}

	@Test
	void appliesAChildEntityUpdatePacket() {
		Scene scene = new Scene(5, 8, 8, 0, null);
		client.scenes = new ObjectCache(4);
		RegionLoader.released.clear();
		ExceptionWrapper sequence = new ExceptionWrapper();
		sequence.id = 4;
		ExceptionWrapper.values = new ExceptionWrapper[] {new ExceptionWrapper(), sequence};
		byte[] added = {0, 0, 1, 1, 2, 0, 0, 4, 0, 2, 1, 1, 0, 0, 0, 0, 3, 2, 2, 0, 0, 0};
		// packetLength is set to the length of the buffer about to be read.
		client.connection.packetLength = enc(added.length, -404162649);
		ImageUtils.readEntityUpdates(scene, new PacketBuffer(added), (byte) 31);
		assertEquals(3, scene.smallCache.size(0));
		ChildSession first = (ChildSession) scene.eventQueue.get(1);
		// The new child session reads back id 1 and parent key 5 (the scene's key), and its 8 by
		// 16 child is also stored in client.scenes.
		assertEquals(1, first.id * 96143285);
		assertEquals(5, first.parentKey * -1162347163);
		assertEquals(8, first.child.sizeX * 1058891635);
		assertEquals(16, first.child.sizeY * 471429473);
		assertSame(first.child, client.scenes.getEntry(1));
		// The session's sequence is the ExceptionWrapper at index 1 of values.
		assertSame(sequence, first.sequence);

		client.connection.packetLength = enc(4, -404162649);
		ImageUtils.readEntityUpdates(scene, new PacketBuffer(new byte[] {3, 0, 1, 2}), (byte) 31);
		assertEquals(2, scene.smallCache.size(0));
		assertEquals(2, scene.smallCache.get(0, (short) 0));
		assertEquals(3, scene.smallCache.get(1, (short) 0));
		// The second packet leaves two entries, releases child 1 and clears its event slot.
		assertEquals(List.of(1), RegionLoader.released);
		assertNull(scene.eventQueue.get(1));
		// A one-byte packet makes the reader throw.
		assertThrows(RuntimeException.class, () -> ImageUtils.readEntityUpdates(scene, new PacketBuffer(new byte[] {5}), (byte) 31));
	}

	@Test
	void rendersTheWorldThroughTheRenderer() {
		WorldRenderer.drawn.clear();
		ImageUtils.renderWorld(1, 2, 3, 4, 5, (short) 6, 7, (short) 8, 9, 10, 11);
		// renderWorld hands its first ten arguments on to the renderer; the eleventh does not show
		// in the record.
		assertEquals(List.of("1,2,3,4,5,6,7,8,9,10"), WorldRenderer.drawn);
	}
}
