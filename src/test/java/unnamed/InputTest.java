/*
 * Covers the input layer: VarCondition replays recorded key events into a KeyListener through four
 * entry points, and PendingList's listeners are told of events while its pending click actions
 * expire over two passes. MouseWheelAccumulator sums wheel rotation between polls, TbComparator
 * orders entries either way, and SceneHolder sets client.activeMenu. RecordingListener turns each
 * call into text so the exact sequence can be compared.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Canvas;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiPredicate;
import org.junit.jupiter.api.Test;

/** Key events replayed, input listeners told, click actions expired, wheel rotation, sorting, chat manager. */
class InputTest {

	/** Records the calls it takes and answers true. */
	static class RecordingListener extends KeyInputBuffer implements InputListener {
		final List<String> calls = new ArrayList<>();

		public boolean pressKey(int keyCode, short guard) { return calls.add("press " + keyCode); }
		public boolean releaseKey(int keyCode, int guard) { return calls.add("release " + keyCode + " " + guard); }
		public boolean bufferChar(char charValue, byte guard) { return calls.add("char " + charValue + " " + (guard > 0)); }
		public boolean onFocusChangeThree(boolean state, int guard) { return calls.add("focus " + state); }
		public void onEvent(int first, int second, int guard) { calls.add(first + "/" + second); }
	}

	@Test
	void recordedKeyEventsAreReplayedIntoAListener() {
		// Each pair is a type and a value: 1 press, 2 release, 3 a char whose low 16 bits, 0x41,
		// give A, and 4 focus on with 1 and off with 0. Type 5 makes no call and returns false.
		int[][] events = {{1, 65}, {2, 66}, {3, 0x10041}, {4, 1}, {4, 0}, {5, 1}};
		// The four entry points must act alike. matches takes an extra guard, here
		// Integer.MAX_VALUE, while guard 0 throws with the message bq.al().
		List<BiPredicate<VarCondition, KeyListener>> replays = Arrays.asList((c, l) -> c.matches(l, Integer.MAX_VALUE), VarCondition::matchesBase, VarCondition::evaluate, VarCondition::test);
		for (BiPredicate<VarCondition, KeyListener> replay : replays) {
			RecordingListener listener = new RecordingListener();
			List<Boolean> results = new ArrayList<>();
			for (int[] event : events) {
				results.add(replay.test(new VarCondition(event[0], event[1]), listener));
			}
			assertEquals(List.of("press 65", "release 66 646363744", "char A true", "focus true", "focus false"), listener.calls);
			assertEquals(List.of(true, true, true, true, true, false), results);
			// A null listener answers false instead of throwing.
			assertFalse(replay.test(new VarCondition(1, 65), null));
		}
		RuntimeException e = assertThrows(RuntimeException.class, () -> new VarCondition(1, 65).matches(null, 0));
		assertEquals("bq.al()", e.getMessage());
	}

	@Test
	void listenersAreToldAndPendingActionsExpireInTwoPasses() {
		RecordingListener first = new RecordingListener(), second = new RecordingListener();
		PendingList.listeners.clear();
		PendingList.listeners.addAll(List.of(first, second));
		VarCondition.notifyListeners(3, 4, (short) 5000);
		assertEquals(List.of("3/4"), first.calls);
		assertEquals(List.of("3/4"), second.calls);

		ClickAction a = new ClickAction(), b = new ClickAction();
		a.widget = new ClickTarget();
		// a's widget starts with count 2, stored in the field's multiplied form, while b's starts
		// at 0.
		a.widget.count = 2 * 1716709227;
		b.widget = new ClickTarget();
		PendingList.pendingActions.clear();
		PendingList.pendingActions.addAll(Arrays.asList(a, null, b));
		// The first pass drops the null and marks both actions expired but keeps them.
		VarCondition.clearPendingEntries(false, Integer.MAX_VALUE);
		assertEquals(List.of(a, b), PendingList.pendingActions);
		assertTrue(a.expired && b.expired);
		// The second pass removes expired actions, lowers a's count to 1, and resets and detaches
		// its widget. b's count stays 0 rather than going negative.
		VarCondition.clearPendingEntries(false, Integer.MAX_VALUE);
		assertTrue(PendingList.pendingActions.isEmpty());
		assertEquals(1, a.widget.count * -739832509);
		assertEquals(0, b.widget.count * -739832509);
		assertTrue(a.widget.wasReset && a.widget.detached);
		assertEquals(0, a.widget.state);
		int resets = TextureCache.resets;
		// Passing true also resets TextureCache once.
		VarCondition.clearPendingEntries(true, Integer.MAX_VALUE);
		assertEquals(resets + 1, TextureCache.resets);
	}

	@Test
	void wheelRotationIsGatheredAndPolled() {
		System.setProperty("java.awt.headless", "true");
		Canvas canvas = new Canvas();
		MouseWheelAccumulator wheel = new MouseWheelAccumulator();
		wheel.addListener(canvas, (byte) 0);
		assertEquals(1, canvas.getMouseWheelListeners().length);
		int[] rotations = {2, -5};
		for (int rotation : rotations) {
			for (MouseWheelListener listener : canvas.getMouseWheelListeners()) {
				// Events go through the listener addListener registered: 2 and -5 sum to -3, and a
				// poll empties the total.
				listener.mouseWheelMoved(new MouseWheelEvent(canvas, MouseWheelEvent.MOUSE_WHEEL, 0, 0, 0, 0, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, rotation));
			}
		}
		assertEquals(-3, wheel.pollRotation());
		assertEquals(0, wheel.pollRotation());
		MouseWheelInput input = wheel;
		// Each of the five other poll methods returns the single rotation of 2 added before it, so
		// each also empties the total.
		for (java.util.function.IntSupplier poll : List.<java.util.function.IntSupplier>of(() -> input.takeRotation(0), input::drainRotation, input::consumeRotation, input::collectRotation, input::pollScaledRotation)) {
			wheel.mouseWheelMoved(new MouseWheelEvent(canvas, MouseWheelEvent.MOUSE_WHEEL, 0, 0, 0, 0, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, 2));
			assertEquals(2, poll.getAsInt());
		}
		wheel.removeListener(canvas, 0);
		assertEquals(0, canvas.getMouseWheelListeners().length);
	}

	/** An entry sorted by an int. */
	record Entry(int key) implements SortableEntry, SortKey {
		public SortKey getSortKey(byte guard) { return this; }
		public int compareKey(SortKey other, short guard) { return Integer.compare(key, ((Entry) other).key); }
	}

	@Test
	void entriesAreSortedAscendingAndDescending() {
		List<Entry> entries = new ArrayList<>(List.of(new Entry(3), new Entry(1), new Entry(2)));
		// true sorts ascending by compareKey, false descending.
		entries.sort(new TbComparator(true));
		assertEquals(List.of(new Entry(1), new Entry(2), new Entry(3)), entries);
		entries.sort(new TbComparator(false));
		assertEquals(List.of(new Entry(3), new Entry(2), new Entry(1)), entries);
		TbComparator descending = new TbComparator(false);
		Entry low = new Entry(1), high = new Entry(2);
		// In descending order, 1 against 2 compares positive in every method.
		assertTrue(descending.compareKeys(low, high) > 0 && descending.compareValues(low, high) > 0 && descending.compareAlternate(low, high) > 0);
		assertTrue(descending.compareWith(low, high, (byte) -1) > 0);
		assertThrows(RuntimeException.class, () -> new TbComparator(true).compareWith(low, high, (byte) -1));
		// A non-entry argument's ClassCastException comes back wrapped in a RuntimeException.
		RuntimeException e = assertThrows(RuntimeException.class, () -> new TbComparator(true).compare("a", low));
		assertInstanceOf(ClassCastException.class, e.getCause());
	}

	@Test
	void activeChatManagerIsSet() {
		ChatManager manager = new ChatManager();
		// The menu goes to client.activeMenu, null clears it, and guard -709521798 throws.
		SceneHolder.setActiveMenu(manager, 0);
		assertSame(manager, client.activeMenu);
		assertThrows(RuntimeException.class, () -> SceneHolder.setActiveMenu(manager, -709521798));
		SceneHolder.setActiveMenu(null, 0);
		assertNull(client.activeMenu);
	}
}
