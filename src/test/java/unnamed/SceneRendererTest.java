/*
 * The tests run the widget input pass, SceneRenderer.processNodes, over one or two hand-built
 * widgets and read back what it queued. Each test sets fields on client, ClientConfig and the
 * keyboard state, then calls pass, which empties the three event queues first, and events turns
 * the queued DragEvents into strings. Offsets in those strings are the pointer or click position
 * minus the widget's top-left corner: a pointer at (15, 25) over a widget at (10, 20) gives 5,5.
 * The reset method clears the selection, drag parent, keys and counters that one test leaves
 * behind for the next.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The widget input pass: pointer hit tests, press, drag, hover, trigger and timed handlers, key events, click blockers. */
class SceneRendererTest {

	/**
	 * Builds a root widget of type 3 at (x, y), sized w by h, with parent id and parent slot both
	 * -1 and every field stored times its constant; dynamic and handlersChanged start true, and
	 * the hover test clears the latter.
	 */
	static Scene2 node(int x, int y, int w, int h) {
		Scene2 n = new Scene2();
		n.x = x * 780375915;
		n.y = y * -290976571;
		n.width = w * -1230677725;
		n.height = h * 1782851971;
		n.type = 3 * 1317867819;
		n.parentId = -1 * 1607919633;
		n.parentSlot = -1 * -1223305729;
		n.dynamic = true;
		n.handlersChanged = true;
		return n;
	}

	/** Pointer at (x, y), the button clicked this frame and the one held. */
	static void pointer(int x, int y, int clicked, int held) {
		ClientConfig.targetX = x * -900318405;
		ClientConfig.targetY = y * -2122943701;
		ClientConfig.clickButton = clicked * -657129763;
		ClientConfig.heldButton = held * 361228811;
	}

	static void pass(Scene2... nodes) {
		client.actionQueue.clear();
		client.leaveQueue.clear();
		client.deferredActions.clear();
		// Processes indices 0 through the last node, with no parent (-1, -1), at offset (0, 0) and
		// clipped to 765 by 503.
		SceneRenderer.processNodes(nodes, 0, nodes.length - 1, -1, -1, 0, 0, 765, 503, 0, 0, 0);
	}

	/** Each queued event: its handler's name, pointer offset, and key code and char when set. */
	static List<String> events(LinkedList queue) {
		List<String> out = new ArrayList<>();
		// This loop uses the queue's own first/next cursor, so nothing else may walk the same
		// queue while it runs.
		for (DragEvent e = (DragEvent) queue.first(); e != null; e = (DragEvent) queue.next()) {
			out.add(e.handler[0] + " " + e.dx * -907405385 + "," + e.dy * -838475017 + (e.keyCode == 0 ? "" : " " + e.keyCode * 1036845819 + "/" + (char) (e.keyChar * -187588349)));
		}
		return out;
	}

	/** Releases every key on the client's own keyboard state and lets two frames pass, so no key is held or queued. */
	static void releaseKeys() {
		for (int key = 0; key < 112; key++) {
			client.displaySettings.releaseKey(key, 646363744);
		}
		client.displaySettings.resetFrame(0);
		client.displaySettings.resetFrame(0);
	}

	@BeforeEach
	void reset() {
		client.selectedWidget = null;
		client.dragParent = null;
		client.menuOpen2 = false;
		releaseKeys();
		// The counters behind config-change rings, typed keys, timers and key options go back to 0
		// so that each test starts from the same cycle.
		client.cursorCycle = client.intStackTop = client.clickRingHeadC = client.keyCount = client.currentTick = client.flagTimerA = client.keyOptionScope = client.cycleCounter = 0;
		TimerState.pending = 0;
		HoverTracker.hoveredWidget = null;
		client.queuedEntries.clear();
	}

	@Test
	void clickQueuesPressWithItsOffset() {
		Scene2 n = node(10, 20, 30, 40);
		n.dragStartHandler = new Object[] {"press"};
		pointer(15, 25, 1, 1);
		ClientConfig.clickX = 12 * -354755679;
		ClientConfig.clickY = 24 * 1331781073;
		client.actionQueue2.clear();
		WidgetState.active.add(n);
		pass(n);
		WidgetState.active.clear();
		// The press offset is the click position (12, 24) minus the widget's (10, 20).
		assertEquals(List.of("press 2,4"), events(client.actionQueue));
		assertSame(n, ((DragEvent) client.actionQueue.first()).node);
		assertTrue(n.dragging);
		// An active widget also queues the click, with the click's offset, and the held button, with the pointer's offset.
		List<String> presses = new ArrayList<>();
		for (ContextMenuEntry e = (ContextMenuEntry) client.actionQueue2.first(); e != null; e = (ContextMenuEntry) client.actionQueue2.next()) {
			presses.add(e.button + " " + e.x + "," + e.y + " " + (e.node == n));
		}
		assertEquals(List.of("0 2,4 true", "1 5,5 true"), presses);
	}

	@Test
	void wheelEventDragParentAndWheelBlocker() {
		Scene2 n = node(10, 20, 30, 40);
		n.wheelHandler = new Object[] {"wheel"};
		client.wheelRotation = 3 * 1270617137;
		client.dragParent = n;
		client.dragActive = false;
		pointer(15, 25, 0, 0);
		pass(n);
		// The rotation of 3 is carried as the event's y, and x stays 0; with dragParent set and
		// dragActive off, the pass turns the drag on and records the parent's position (10, 20).
		assertEquals(List.of("wheel 0,3"), events(client.actionQueue));
		assertTrue(client.dragActive);
		assertEquals(List.of(10, 20), List.of(client.dragParentX * 402415725, client.dragParentY * -2125285485));
		Scene2 cover = node(0, 0, 100, 100);
		// A later widget flagged noScrollThrough covers the first one, so no wheel event is queued
		// for it.
		cover.noScrollThrough = true;
		pass(n, cover);
		assertEquals(List.of(), events(client.actionQueue));
		// Restored so that later tests see no wheel movement.
		client.wheelRotation = 0;
	}

	@Test
	void dragStartDragAndEnd() {
		Scene2 n = node(10, 20, 30, 40);
		n.dragStartHandler = new Object[] {"start"};
		n.dragHandler = new Object[] {"drag"};
		n.dragEndHandler = new Object[] {"end"};
		pointer(15, 25, 1, 1);
		ClientConfig.clickX = 15 * -354755679;
		ClientConfig.clickY = 25 * 1331781073;
		pass(n);
		// A click on a widget with both handlers queues start and drag on the same pass, both at
		// offset 5,5.
		assertEquals(List.of("start 5,5", "drag 5,5"), events(client.actionQueue));
		pointer(35, 50, 0, 1);
		pass(n);
		// While the button is held at (35, 50), the drag offset is (35 - 10, 50 - 20) = 25,30.
		assertEquals(List.of("drag 25,30"), events(client.actionQueue));
		pointer(35, 50, 0, 0);
		// On release, the end handler goes to leaveQueue with the last offset, not to actionQueue,
		// and the dragging flag clears.
		pass(n);
		assertEquals(List.of(), events(client.actionQueue));
		assertEquals(List.of("end 25,30"), events(client.leaveQueue));
		assertFalse(n.dragging);
	}

	@Test
	void hoverStartWhileAndEnd() {
		Scene2 n = node(10, 20, 30, 40);
		// Running script 1406 with 7 on the int stack against the active widget gives it a handler
		// that shows up as 7 in the event strings.
		n.handlersChanged = false;
		ScriptContext.activeScene = n;
		ModelsTest.stacks(new int[] {7}, "");
		ModelData.runScript(1406, null, true, 0);
		n.hoverHandler = new Object[] {"over"};
		n.hoverEndHandler = new Object[] {"out"};
		pointer(15, 25, 0, 0);
		pass(n);
		assertEquals(List.of("7 5,5", "over 5,5"), events(client.actionQueue));
		assertTrue(n.hovered);
		// Staying inside fires only the hover handler; the 7 handler fired only on the pass where
		// the pointer arrived.
		pass(n);
		assertEquals(List.of("over 5,5"), events(client.actionQueue));
		pointer(100, 25, 0, 0);
		pass(n);
		assertEquals(List.of(), events(client.actionQueue));
		// Moving to x 100 queues the hover-end handler in leaveQueue at offset 100 - 10 = 90 and
		// clears hovered.
		assertEquals(List.of("out 90,5"), events(client.leaveQueue));
		assertFalse(n.hovered);
	}

	@Test
	void changedEmbeddedComponentIsLaidOutAndQueuesItsHandler() {
		Scene2 n = node(10, 20, 30, 40);
		n.type = 11 * 1317867819;
		n.id = 4 * 789758275;
		n.clickHandler = new Object[] {"load"};
		n.binding = new ComponentBinding();
		n.binding.value = 6;
		pointer(0, 0, 0, 0);
		pass(n);
		// Without refresh and loaded set, the type 11 widget queues nothing.
		assertEquals(List.of(), events(client.actionQueue));
		n.refresh = true;
		n.loaded = true;
		pass(n);
		// Once it is refreshed and loaded, it queues its click handler, is laid out under its id
		// 4, and records "3 6" in its binding.
		assertEquals(List.of("load 0,0"), events(client.actionQueue));
		assertEquals(4, SceneDrawer.laidOut.get(SceneDrawer.laidOut.size() - 1));
		assertEquals(List.of("3 6"), n.binding.set);
	}

	@Test
	void tickHandlerFiresOnlyForItsTriggerKeys() {
		Scene2 n = node(10, 20, 30, 40);
		n.tickHandlerC = new Object[] {"varp"};
		n.tickKeysA = new int[] {7};
		client.configChangeQueue[0] = 3;
		client.configChangeQueue[1] = 5;
		// cursorCycle counts the entries written to configChangeQueue, and the handler looks only
		// at entries written since its last check; here those are 3 and 5, neither of which is 7.
		client.cursorCycle = 2 * -935800167;
		pointer(0, 0, 0, 0);
		pass(n);
		assertEquals(List.of(), events(client.actionQueue));
		client.configChangeQueue[2] = 7;
		client.cursorCycle = 3 * -935800167;
		// The third entry, 7, is new and matches the trigger key.
		pass(n);
		assertEquals(List.of("varp 0,0"), events(client.actionQueue));
		// No entries were written since the last check, so nothing fires.
		pass(n);
		assertEquals(List.of(), events(client.actionQueue));
		// More than 32 changes since the last check: the ring was overwritten, so it fires unmatched.
		client.cursorCycle = 40 * -935800167;
		client.configChangeQueue[2] = 0;
		pass(n);
		assertEquals(List.of("varp 0,0"), events(client.actionQueue));
	}

	@Test
	void clickBlockerCancelsDragEventsAndRunsPendingTasks() {
		StringBuilder log = new StringBuilder();
		client.queuedEntries.add(new QueuedEntry() {
			void process() {
				log.append("ran ");
			}
		});
		Scene2 n = node(10, 20, 30, 40);
		n.hoverStartHandler = new Object[] {"in"};
		Scene2 blocker = node(0, 0, 100, 100);
		blocker.noClickThrough = true;
		// The count is saved so the test can see that the blocked pass triggers exactly one full
		// refresh.
		int refreshes = ValueGroup.fullRefreshes;
		pointer(15, 25, 0, 0);
		// The blocker comes later in the array and covers the widget, so no hover-start is queued
		// and hovered stays false, while the queued entry still runs once.
		pass(n, blocker);
		assertEquals(List.of(), events(client.actionQueue));
		assertEquals("ran ", log.toString());
		assertFalse(n.hovered);
		assertEquals(refreshes + 1, ValueGroup.fullRefreshes);
		// The selection is cleared only while nothing is pending.
		client.selectedWidget = n;
		TimerState.pending = 551870771;
		pass(blocker);
		assertSame(n, client.selectedWidget);
		TimerState.pending = 0;
		pass(blocker);
		assertNull(client.selectedWidget);
	}

	@Test
	void timedHandlersAndKeyEvents() {
		Scene2 n = node(10, 20, 30, 40);
		n.handlerC = new Object[] {"timer"};
		n.keyTypedHandler = new Object[] {"typed"};
		n.keyPressHandler = new Object[] {"pressed"};
		n.keyReleaseHandler = new Object[] {"released"};
		n.keyHandler = new Object[] {"frame"};
		// With flagTimerA and currentTick both at 5, the timed handler fires on this pass.
		client.flagTimerA = 5 * -241771889;
		client.currentTick = 5 * -1160900911;
		// Setting keyCount delivers the first slot of keyCodes and keyChars, 13 and 'x', as one
		// typed event; key 30 is pressed and key 31 released in this frame.
		client.keyCount = 736334597;
		client.keyCodes[0] = 13;
		client.keyChars[0] = 'x';
		client.displaySettings.pressKey(30, (short) 0);
		client.displaySettings.releaseKey(31, 646363744);
		pointer(0, 0, 0, 0);
		pass(n);
		// Press and release events carry the key code with char 0, and the per-frame key handler
		// goes to deferredActions rather than actionQueue.
		assertEquals(List.of("timer 0,0", "typed 0,0 13/x", "pressed 0,0 30/\0", "released 0,0 31/\0"), events(client.actionQueue));
		assertEquals(List.of("frame 0,0"), events(client.deferredActions));
		client.keyCount = 0;
		client.displaySettings.resetFrame(0);
		// With no typed keys and the frame reset, nothing is queued.
		pass(n);
		assertEquals(List.of(), events(client.actionQueue));
	}

	@Test
	void keyOptionsFireOnPressThenWaitTheirDelayAndNeedTheirModifier() {
		Scene2 n = node(10, 20, 30, 40);
		n.interactable = true;
		n.id = 0x50007 * 789758275;
		// Option 1 fires on key 20 with no modifier and a repeat delay of 5 cycles; option 2 needs
		// key 21 with modifier flag 2, which is not held, so it never fires here.
		n.opKeys = new int[][] {{20}, {21}};
		n.opFlags = new byte[][] {{0}, {2}};
		n.opDelays = new int[] {5, 0};
		ComponentActions.run.clear();
		client.displaySettings.pressKey(20, (short) 0);
		client.displaySettings.pressKey(21, (short) 0);
		client.cycleCounter = 100 * -572593223;
		pointer(0, 0, 0, 0);
		pass(n);
		// The run record carries the widget id 0x50007, which is 327687 in decimal.
		assertEquals(List.of("1 327687 0 -1 "), ComponentActions.run);
		// nextFire is the current cycle 100 plus the delay 5.
		assertEquals(105, n.nextFire[0]);
		client.displaySettings.resetFrame(0);
		// The key is still held after the frame reset, so the option waits until cycle 105, then
		// fires again and moves nextFire to 110.
		pass(n);
		assertEquals(1, ComponentActions.run.size());
		client.cycleCounter = 105 * -572593223;
		pass(n);
		assertEquals(2, ComponentActions.run.size());
		assertEquals(110, n.nextFire[0]);
		// State 3 takes the option only for the widget id in keyOptionTarget.
		client.keyOptionScope = 3 * -1911716139;
		client.keyOptionTarget = 1;
		client.cycleCounter = 200 * -572593223;
		pass(n);
		assertEquals(2, ComponentActions.run.size());
	}

	@Test
	void containerPassesItsChildrenTheOffsetAndHoverGoesToTheChild() {
		Scene2 parent = node(100, 100, 200, 200);
		parent.dynamic = false;
		parent.type = 0;
		parent.id = 9 * 789758275;
		parent.scrollY = 50 * 1054945561;
		parent.childIndex = 814750319;
		parent.parentIndex = -1 * 1225190265;
		Scene2 child = node(10, 60, 20, 20);
		child.dynamic = false;
		child.parentId = 9 * 1607919633;
		child.parentIndex = -1 * 1225190265;
		child.hoverColor = 0xff * -1840828219;
		child.type = 8 * 1317867819;
		parent.children = new Scene2[] {child};
		// The parent's scrollY of 50 is subtracted, so the child sits at (100 + 10, 100 + 60 - 50)
		// = (110, 110) on screen and spans 110 to 130 on each axis, which puts (115, 115) inside
		// it.
		pointer(115, 115, 0, 0);
		pass(parent);
		assertSame(child, HoverTracker.hoveredWidget);
		assertSame(child, NodeCache.tooltipWidget);
		// At y 135 the pointer is below the child's bottom edge at 130, so nothing is hovered.
		pointer(115, 135, 0, 0);
		HoverTracker.hoveredWidget = null;
		pass(parent);
		assertNull(HoverTracker.hoveredWidget);
	}
}
