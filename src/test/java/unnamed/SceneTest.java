/*
 * The tests cover Scene construction, object lookup, the location spawn list, the resets and the
 * static drawWidgets pass over a widget array. Numeric fields are mostly set through enc, which
 * stores a plain value so that a read multiplying by the field's constant gives it back. The spawn
 * test adds and removes through each of Scene's method variants and counts what remains with size.
 * The draw test compares the calls recorded by Rasterizer2D, Font, the sprite drawer and
 * ViewportRenderer against the widget positions.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigInteger;
import java.util.List;

import org.junit.jupiter.api.Test;

class SceneTest {

	/** Stores v so that a read through the multiplier r gives v back. */
	static int enc(int v, int r) {
		// An inverse modulo 2^32 exists only for odd r, and every multiplier used here is odd;
		// modInverse throws ArithmeticException for an even r, and int overflow makes stored × r
		// wrap back to v.
		return v * BigInteger.valueOf(r).modInverse(BigInteger.ONE.shiftLeft(32)).intValue();
	}

	static LocDefinition def(int width, int length, int primary, int adjacent, int fourth) {
		LocDefinition def = new LocDefinition();
		def.width = enc(width, 976061623);
		def.length = enc(length, 142094165);
		def.primaryClip = enc(primary, 1439603373);
		def.adjacentClip = enc(adjacent, -1670246677);
		def.fourthClip = enc(fourth, -385839769);
		return def;
	}

	static int size(LinkedList list) {
		int n = 0;
		// This walks with the list's own first/next cursor, so the list must not be walked
		// elsewhere in the meantime.
		for (LinkedNode node = list.first(); node != null; node = list.next()) {
			n++;
		}
		return n;
	}

	@Test
	void createsASceneAndTellsWhetherItIsTheTopOne() {
		Scene top = new Scene(-1, 104, 104, 0, null);
		// Height maps hold one more entry than there are tiles on each axis (105 for 104), and
		// plane index 3 exists; tile flags hold one entry per tile.
		assertEquals(105, top.heightMap[0].length);
		assertEquals(105, top.heightMap[3][104].length);
		assertEquals(104, top.tileFlags[0].length);
		assertEquals(104, top.sizeX * 1058891635);
		assertEquals(104, top.sizeY * 471429473);
		// The scene with key -1 answers true to all three checks, and the one with key 5 answers
		// false.
		assertTrue(top.isUnset() && top.isDisabled() && top.isLocked((byte) 0));
		Scene child = new Scene(5, 8, 8, 0, null);
		assertFalse(child.isUnset() || child.isDisabled() || child.isLocked((byte) 0));
		assertEquals(5, child.sceneKey * 1326880253);
	}

	@Test
	void looksAPlayerUpById() {
		Scene scene = new Scene(5, 8, 8, 0, null);
		Actor actor = new Actor();
		scene.objectCache.put(actor, 7);
		assertSame(actor, scene.getObject(7, 0));
		assertSame(actor, scene.lookupObject(7));
		assertSame(actor, scene.findObject(7));
		assertSame(actor, scene.fetchObject(7));
		assertNull(scene.lookupObject(8));
		// A stored value that is not an Actor makes getObject throw a RuntimeException wrapping
		// the ClassCastException.
		scene.objectCache.put(new Object(), 9);
		RuntimeException e = assertThrows(RuntimeException.class, () -> scene.getObject(9, 0));
		assertInstanceOf(ClassCastException.class, e.getCause());
	}

	@Test
	void keepsTheLocationSpawnList() {
		Scene scene = new Scene(5, 8, 8, 0, null);
		LocDefinition def = def(2, 3, 5, 7, 9);
		scene.addSpawn(42, 10, 20, def, 1, (byte) 0);
		ColorCodes spawn = (ColorCodes) scene.getEntityList().first();
		assertEquals(5, spawn.sceneKey);
		// Rotation 1 swaps the footprint: the end x uses the length (10 + 3 = 13) and the end y
		// uses the width (20 + 2 = 22).
		assertEquals(Angles.normalize(13, 0), spawn.getEndX((short) 0));
		assertEquals(Angles.normalize(22, 0), spawn.getEndY(0));
		// rotation 0 has another footprint, so nothing matches
		scene.removeSpawn(42, 10, 20, def, 0);
		assertEquals(1, size(scene.getEntities()));
		// Rotation 3 has the same footprint as rotation 1, so this removal matches.
		scene.removeSpawn(42, 10, 20, def, 3);
		assertEquals(0, size(scene.getEntityView()));

		// Each add and remove variant is used in turn, and after removeExactFlag the temporary
		// list is empty.
		scene.addSpawnNoRemove(42, 10, 20, def, 1);
		assertEquals(5, ((ColorCodes) scene.getEntityRoot().first()).sceneKey);
		scene.removeMatching(42, 10, 20, def, 1, 0);
		scene.addSpawn(42, 10, 20, def, 2, (byte) 0);
		scene.removeExact(42, 10, 20, def, 0);
		scene.addSpawn(42, 10, 20, def, 3, (byte) 0);
		scene.removeExactFlag(42, 10, 20, def, 1);
		assertEquals(0, size(scene.getTemporaryList(0)));

		// a definition that transforms is matched on its replacement's clips
		LocDefinition replaced = def(2, 3, 5, 7, 9);
		replaced.transforms = new LocDefinition[] {replaced.transformed = def(1, 1, 6, 8, 10)};
		scene.addSpawn(1, 0, 0, replaced, 0, (byte) 0);
		scene.removeSpawn(1, 0, 0, def, 0);
		assertEquals(1, size(scene.getEntityList()));
		scene.removeSpawn(1, 0, 0, replaced, 0);
		assertEquals(0, size(scene.getEntityList()));

		// Each pass adds three spawns and clears them all through one of the three clear-all
		// methods.
		for (int pass = 0; pass < 3; pass++) {
			for (int i = 0; i < 3; i++) {
				scene.addSpawn(i, i, i, def, 0, (byte) 0);
			}
			if (pass == 0) {
				scene.markAllSpawns(285711210);
			} else if (pass == 1) {
				scene.flagAllSpawns();
			} else {
				scene.unmarkAllSpawns();
			}
			assertEquals(0, size(scene.getEntityList()), "pass " + pass);
		}
		scene.addSpawn(1, 1, 1, def, 0, (byte) 0);
		// Arguments other than the ones the passing calls use make these throw a RuntimeException.
		assertThrows(RuntimeException.class, () -> scene.markAllSpawns(0));
		assertThrows(RuntimeException.class, () -> scene.removeMatching(1, 1, 1, def, 0, -787625250));
		// neither a wrong guard nor a definition that is not loaded removes anything
		def.valid = false;
		scene.removeSpawn(1, 1, 1, def, 0);
		assertEquals(1, size(scene.getEntityList()));
	}

	@Test
	void resetsBeforeAReload() {
		Scene scene = new Scene(5, 8, 8, 0, null);
		Runnable[] resets = {() -> scene.reset(887481810), scene::clear, scene::resetScene};
		for (Runnable reset : resets) {
			// Each of the three reset methods must clear the per-tile object lists, the large
			// cache and the object cache.
			scene.planeObjects[3][7][7] = new LinkedList();
			scene.largeCache.add(4, 0);
			scene.objectCache.put(new Actor(), 1);
			reset.run();
			assertNull(scene.planeObjects[3][7][7]);
			assertEquals(0, scene.largeCache.size(0));
			assertNull(scene.objectCache.getEntry(1));
		}
		// Three resets ran, so the collision map and plane buffer 2 each count three.
		assertEquals(3, scene.collisionMap.resets);
		assertEquals(3, scene.planeBuffers[2].resets);
		assertThrows(RuntimeException.class, () -> scene.reset(887481809));

		Actor2 npc = new Actor2();
		npc.visible = true;
		scene.pendingEntities.put(npc, 3);
		scene.objectCache.put(new Actor(), 1);
		// resetEntities hides pending entities and empties the object cache but keeps the pending
		// entries themselves.
		scene.resetEntities();
		assertFalse(npc.visible);
		assertNull(scene.objectCache.getEntry(1));
		assertSame(npc, scene.pendingEntities.getEntry(3));
		npc.visible = true;
		scene.resetSprites(0);
		assertFalse(npc.visible);
		assertThrows(RuntimeException.class, () -> scene.resetSprites(1398392051));
	}

	/**
	 * Builds a widget from plain values, encoding each field with the constant the drawing code
	 * reads it through.
	 */
	static Scene2 widget(int type, int parentId, int parentSlot, int x, int y, int width, int height) {
		Scene2 w = new Scene2();
		w.type = enc(type, -1300290173);
		w.parentId = enc(parentId, -8451855);
		w.parentSlot = enc(parentSlot, -502912513);
		w.x = enc(x, -1685529277);
		w.y = enc(y, 1382257165);
		w.width = enc(width, -540565877);
		w.height = enc(height, -1326764757);
		return w;
	}

	@Test
	void drawsAWidgetTree() {
		Rasterizer2D.drawn.clear();
		Font.drawn.clear();
		ViewportRenderer.drawn.clear();
		client.spriteDrawer = new SpriteDrawer();
		client.entryX = new int[2];
		client.clipY = new int[2];
		client.entryWidth = new int[2];
		client.clipHeight = new int[2];
		client.visibleFlags = new boolean[] {true, false};
		client.dirtyFlags = new boolean[2];
		client.entryCount = 0;

		// Container id 1 has children 1 to 4 of the tree, each with parentId 1, while other has
		// parent 2 and is expected to stay undrawn.
		Scene2 container = widget(0, -1, -1, 5, 6, 200, 100);
		container.id = enc(1, -1992961173);
		container.firstChild = enc(1, -1983617125);
		container.lastChild = enc(4, -32189175);
		Scene2 rect = widget(3, 1, 0, 10, 20, 30, 40);
		rect.filled = true;
		rect.fillMode = new FillMode();
		rect.color = enc(0xff0000, -1766903527);
		Scene2 text = widget(4, 1, 0, 50, 5, 100, 20);
		text.text = "Hi";
		text.dynamic = true;
		text.color = enc(0x00ff00, -1766903527);
		Scene2 input = widget(12, 1, 0, 60, 60, 80, 20);
		input.textEditor = new TextEditor();
		input.textEditor.busy = true;
		input.textEditor.document.setText("abc", 0);
		input.textEditor.scrollX = enc(2, 512023293);
		input.textEditor.scrollY = enc(5, -2104112029);
		input.textEditor.caretColumn = enc(1, 1490520249);
		input.textEditor.caretRow = enc(3, 187195165);
		input.inputStyle = new InputStyle();
		input.color = enc(0x0000ff, -1766903527);
		Scene2 viewport = widget(1, 1, 0, 0, 0, 50, 50);
		viewport.contentType = enc(1337, -690426589);
		Scene2 other = widget(3, 2, 0, 0, 0, 9, 9);

		Scene2[] tree = {container, rect, text, input, viewport, other};
		Scene.drawWidgets(tree, 0, 5, -1, -1, 0, 0, 765, 503, 0, 0, -1, 899027973);

		// Children are drawn relative to the container at (5, 6), so the rect at (10, 20) fills
		// from (15, 26); the clip is set to the container's box, 5 to 205 by 6 to 106, and the
		// full screen is restored at the end.
		assertEquals(List.of("setClip 0,0,765,503", "setClip 5,6,205,106", "fillRect 15,26,30,40 ff0000", "setClip 5,6,205,106", "setClip 5,6,205,106",
				"setClip 0,0,765,503"), Rasterizer2D.drawn);
		// The text widget at (50, 5) is drawn at (55, 11) in its colour 0x00ff00.
		assertEquals(List.of("wrapped Hi 55,11,100,20 ff00"), Font.drawn);
		assertEquals(List.of("bounds 65,66,80,20 scroll 2,5 selection 1,3 cursor false", "colors ff", "text abc"), client.spriteDrawer.drawn);
		// The widget with content type 1337 goes to the viewport renderer at the container's
		// origin, with its own 50 by 50 size.
		assertEquals(List.of("5,6,50,50"), ViewportRenderer.drawn);
		// The container is recorded as root entry 0 with its x of 5 and width of 200, and is
		// marked dirty.
		assertEquals(1, client.entryCount * -516585421);
		assertArrayEquals(new int[] {5, 0}, client.entryX);
		assertArrayEquals(new int[] {200, 0}, client.entryWidth);
		assertArrayEquals(new boolean[] {true, false}, client.dirtyFlags);
		assertEquals(0, rect.rootIndex * -1518473373);
		assertEquals(0, container.scrollY * -58877143);

		// a root that is neither visible nor forced draws its children's containers only
		Rasterizer2D.drawn.clear();
		client.visibleFlags[0] = false;
		client.entryCount = 0;
		Scene.drawWidgets(tree, 0, 0, -1, -1, 0, 0, 765, 503, 0, 0, -1, 899027973);
		assertFalse(Rasterizer2D.drawn.toString().contains("fillRect"));
		// A single widget with a parent of 1 and a last argument of 0 ends in a RuntimeException.
		assertThrows(RuntimeException.class, () -> Scene.drawWidgets(new Scene2[] {rect}, 0, 0, 1, 0, 0, 0, 9, 9, 0, 0, -1, 0));
	}
}
