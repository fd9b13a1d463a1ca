/*
 * Tests AccentFolder, which folds accented letters, turns menu actions into packets and local
 * state, runs as a decode task and refreshes the login state. It also tests SceneLocRenderer,
 * which builds animated loc models at the centre of their footprint and has helpers for queued
 * entries, view mode, special ops and cursor rectangles. sceneAt creates a scene through
 * client.scenes, releases held keys and installs a new ServerConnection, so each action test
 * starts with nothing sent.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import org.junit.jupiter.api.Test;

/** Accent folding, menu actions, the decode task, the login refresh, and the loc renderer's helpers. */
class MenuActionTest {

	@Test
	void accentsFold() {
		// Each letter folds to one plain letter, including Œ to O and ß to s.
		assertEquals("AeCnOoYsy", "" + AccentFolder.foldAccent('Å', null, (byte) 3) + AccentFolder.foldAccent('é', null, (byte) 3)
				+ AccentFolder.foldAccent('Ç', null, (byte) 3) + AccentFolder.foldAccent('ñ', null, (byte) 3) + AccentFolder.foldAccent('Œ', null, (byte) 3)
				+ AccentFolder.foldAccent('ö', null, (byte) 3) + AccentFolder.foldAccent('Ÿ', null, (byte) 3) + AccentFolder.foldAccent('ß', null, (byte) 3)
				+ AccentFolder.foldAccent('ÿ', null, (byte) 3));
		// The NO_ACCENT table leaves ñ alone, Ø has no fold, and guard 0 throws with fy.ab().
		assertEquals('ñ', AccentFolder.foldAccent('ñ', Renderer.NO_ACCENT, (byte) 3));
		assertEquals('Ø', AccentFolder.foldAccent('Ø', null, (byte) 3));
		assertEquals("fy.ab()", assertThrows(RuntimeException.class, () -> AccentFolder.foldAccent('é', null, (byte) 0)).getMessage());
	}

	static Scene sceneAt(int baseX, int baseY) {
		Scene scene = client.scenes.createScene(5, 8, 8, 0, null, (byte) 0);
		scene.baseX = baseX * 846849225;
		scene.baseY = baseY * -12382103;
		SceneRendererTest.releaseKeys();
		client.connection = new ServerConnection();
		return scene;
	}

	@Test
	void menuActionSendsItsPacket() {
		sceneAt(3200, 3200);
		client.displaySettings.pressKey(82, (short) 0);
		AccentFolder.handleAction(10, 20, 6, 1234, 0, 5, "Walk", "", 100, 200, (byte) 1);
		// Action 2006 sends the same packet as 6, typed MENU_ACTION_6.
		AccentFolder.handleAction(10, 20, 2006, 1234, 0, 5, "Walk", "", 100, 200, (byte) 1);
		// Traced: 4,-46 is 1234 and 12,-118 is 3210 = 3200 + 10, then comes a 1 byte, then 12,-108
		// is 3220 = 3200 + 20.
		assertArrayEquals(new byte[] {4, -46, 12, -118, 1, 12, -108}, client.connection.sent.get(0));
		assertArrayEquals(client.connection.sent.get(0), client.connection.sent.get(1));
		assertSame(PacketType.MENU_ACTION_6, client.connection.packets.get(1).type);
		assertEquals(100, client.clickX * -1870365521);
		assertEquals(200, client.clickY * -68039821);
		assertEquals(10, client.lastTileX * -1105109915);
		assertEquals(2, client.clickMode * 1498558629);
		// With 6 in place of 5 nothing is sent.
		AccentFolder.handleAction(10, 20, 6, 1234, 0, 6, "Walk", "", 100, 200, (byte) 1);
		assertEquals(2, client.connection.sent.size());
	}

	@Test
	void menuActionChangesLocalState() {
		sceneAt(0, 0);
		Scene2 button = new Scene2();
		button.params = new int[][] {{5, 12}};
		Caches.widgets.widgets.put(0x10002, button);
		ColorIndex.values[12] = 0;
		client.targetMode = 827536563;
		ItemSelection.widgetId = 0x10002 * -159091451;
		// The button's param pair {5, 12} leads to value 12, which each Toggle flips, 0 to 1 and
		// back. Each flip sends widget 0x10002 as the shorts 1 and 2 and clears the target mode.
		AccentFolder.handleAction(0, 0x10002, 28, 0, 0, 5, "Toggle", "", 0, 0, (byte) 1);
		assertEquals(1, ColorIndex.values[12]);
		assertArrayEquals(new byte[] {0, 1, 0, 2}, client.connection.sent.get(0));
		assertEquals(0, client.targetMode);
		AccentFolder.handleAction(0, 0x10002, 28, 0, 0, 5, "Toggle", "", 0, 0, (byte) 1);
		assertEquals(0, ColorIndex.values[12]);
		// Both flips are reported as updates of 12.
		assertEquals(List.of(12, 12), DigitCharChecker.updated.subList(DigitCharChecker.updated.size() - 2, DigitCharChecker.updated.size()));
	}

	@Test
	void actionsReachARunTimeChildAndAMissingComponentIsNoError() {
		sceneAt(0, 0);
		Scene2 container = new Scene2();
		Scene2 child = new Scene2();
		container.script = new Object[] {"container"};
		child.script = new Object[] {"child"};
		container.children = new Scene2[] {null, null, child};
		Caches.widgets.widgets.put(0x10003, container);
		client.actionQueue.clear();
		// The first argument, 2, selects a run-time child of the container, so the queued event
		// and the drag both name child.
		AccentFolder.handleAction(2, 0x10003, 58, 9, 0, 5, "Use", "", 0, 0, (byte) 1);
		assertSame(child, ((DragEvent) client.actionQueue.first()).node);
		client.dragComponent = null;
		AccentFolder.handleAction(2, 0x10003, 30, 9, 0, 5, "Drag", "", 0, 0, (byte) 1);
		assertSame(child, client.dragComponent);
		client.dragComponent = null;
		client.targetMode = 827536563;
		ItemSelection.widgetId = 0x10009 * -159091451;
		// A missing component raises no error: nothing is dragged, but the target mode is still
		// cleared.
		AccentFolder.handleAction(2, 0x10009, 30, 9, 0, 5, "Drag", "", 0, 0, (byte) 1);
		assertNull(client.dragComponent);
		assertEquals(0, client.targetMode);
	}

	@Test
	void decodeTaskAndLoginRefresh() throws Exception {
		ItemInfo info = new ItemInfo();
		PacketBuffer buffer = new PacketBuffer(new byte[2]);
		// Run as a task, AccentFolder returns null and hands the buffer and version 7 to the item,
		// which is then ready.
		assertNull(Executors.newSingleThreadExecutor().submit(new AccentFolder(info, buffer, 7)).get());
		assertTrue(info.isReady(0));
		assertEquals(7, info.version);
		assertSame(buffer, info.buffer);

		client.keepLoggedIn = true;
		UserConfig.accounts = List.of("x");
		// Staying logged in with an account sets the login state 1689206687. With no accounts it
		// becomes 0, and guard 5 throws.
		AccentFolder.refreshSelection(2015045409);
		assertEquals(1689206687, UserConfig.loginState);
		assertThrows(RuntimeException.class, () -> AccentFolder.refreshSelection(5));
		UserConfig.accounts = List.of();
		AccentFolder.refreshSelection(2015045409);
		assertEquals(0, UserConfig.loginState);
	}

	static class Entry extends QueuedEntry {
		final StringBuilder log;
		final String name;

		Entry(StringBuilder log, String name) {
			this.log = log;
			this.name = name;
		}

		void process() {
			log.append(name);
		}
	}

	/** A 3x2 loc at tile (10, 20) of plane 1, heights 10x+z, animation 5 of 5 frames, placed at cycle 100 and built at 102. */
	@Test
	void animatedLocModelSitsAtItsFootprintCentre() {
		Scene scene = new Scene(5, 24, 24, 0, null);
		for (int x = 0; x < 25; x++) {
			for (int z = 0; z < 25; z++) {
				scene.heightMap[1][x][z] = 10 * x + z;
			}
		}
		LocDefinition def = new LocDefinition();
		def.width = 3 * 1594923271;
		def.length = 2 * 2138723837;
		LocLoader.definitions.put(def, 77);
		Animation anim = new Animation();
		anim.transitionId = -1 * -693238923;
		HttpRequest.animations.put(5, anim);
		client.inputHandler = new InputHandler();
		client.cycleCounter = 100 * -572593223;
		// Centre traced: 3 wide and 2 long from tile 10,20 gives (10 + 1.5) * 128 = 1472 and (20 +
		// 1) * 128 = 2688. There the heights 10x + z give 115 + 21 = 136.
		SceneLocRenderer loc = new SceneLocRenderer(scene, 77, 10, 0, 1, 10, 20, 5, false, null);
		// Rotation 1 swaps the footprint to 2x3, giving 1408, 2752 and height 110 + 21.5 = 131.5,
		// kept as 131.
		SceneLocRenderer turned = new SceneLocRenderer(scene, 77, 10, 1, 1, 10, 20, 5, false, null);
		// Without an animation no model is built, yet its begin and end calls still happen.
		SceneLocRenderer still = new SceneLocRenderer(scene, 77, 10, 0, 1, 10, 20, -1, false, null);
		client.cycleCounter = 102 * -572593223;
		LocDefinition.built.clear();
		assertNotNull(loc.buildChecked((byte) 15));
		assertNotNull(turned.buildHighRes());
		assertNull(still.buildDefault());
		assertEquals(List.of("10,0 1472,136,2688 " + anim + " 3", "10,1 1408,131,2752 " + anim + " 3"), LocDefinition.built);
		assertEquals(List.of("begin 1472,2688", "end", "begin 1408,2752", "end", "begin 1472,2688", "end"), client.inputHandler.calls);
		// The replacement of a loc with the same animation carries its progress over.
		assertNotNull(new SceneLocRenderer(scene, 77, 10, 0, 1, 10, 20, 5, false, loc).buildRotated());
		// Both animations end after their 5 frames.
		client.cycleCounter = 107 * -572593223;
		// No model comes back now, and entry 2 of built is the replacement's, at the same centre
		// and frame.
		assertNull(loc.buildRotated());
		assertEquals("10,0 1472,136,2688 " + anim + " 3", LocDefinition.built.get(2));
	}

	@Test
	void locRendererHelpers() {
		StringBuilder log = new StringBuilder();
		client.queuedEntries.clear();
		client.queuedEntries.add(new Entry(log, "a"));
		client.queuedEntries.add(new Entry(log, "b"));
		// Queued entries run in order, then each ScriptQueue callback, giving abt.
		SceneLocRenderer.processQueuedEntries(2135382816);
		ScriptQueue.queue.clear();
		ScriptQueue.queue.add(guard -> log.append("t"));
		SceneLocRenderer.notifyListeners((byte) 1);
		assertEquals("abt", log.toString());

		SceneLocRenderer.setViewMode(3, 0);
		assertEquals(3, UserConfig.viewMode * -565834461);

		client.connection = new ServerConnection();
		client.modelLoader = new PlayerAppearance();
		Scene2 button = new Scene2();
		List<Boolean> results = new ArrayList<>();
		// Only codes 205 and 326 answer true, and 400 makes no change. The model loader changes
		// and the SYNC_SCENE packet come from the codes before it.
		for (int code : new int[] {307, 315, 324, 205, 326, 400}) {
			button.contentType = code * -1054168437;
			results.add(SceneLocRenderer.handleSpecialOp(button, -1061158720));
		}
		assertEquals(List.of(false, false, false, true, true, false), results);
		assertEquals(List.of("toggle 3 true", "toggleAlt 0 true", "state 0", "value"), client.modelLoader.changes);
		assertSame(PacketType.SYNC_SCENE, client.connection.packets.get(0).type);
		assertEquals(364015398, client.idleCounter);

		// prepareCursor fills and returns the shared client.tempRect.
		Rect rect = SceneLocRenderer.prepareCursor(3, 4, (byte) 0);
		assertSame(client.tempRect, rect);
		assertEquals(3, rect.x * 850654573);
		assertEquals(4, rect.y * 977960119);
	}
}
