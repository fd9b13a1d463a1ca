/*
 * Checks that the four Slot array suppliers return fresh arrays whose first nine slots report
 * their index through every getter, plus the fallback in the lookups, the accepted opcode range
 * and how Phase resets Slot's buffers.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.Supplier;
import org.junit.jupiter.api.Test;

/** Slot enumeration and lookup, the opcode range, and Phase's reset of the slots. */
class SlotTest {

	@Test
	void slotsAreEnumeratedAndFoundByNumber() {
		for (Supplier<Slot[]> values : java.util.List.<Supplier<Slot[]>>of(Slot::values, Slot::valuesCopy, Slot::valuesArray, Slot::valuesClone)) {
			Slot[] slots = values.get();
			// Two calls must give different arrays, so changing a returned array cannot change a
			// later result.
			assertNotSame(slots, values.get());
			for (int i = 0; i < 9; i++) {
				assertEquals(i, slots[i].scaledValue(0));
				assertEquals(i, slots[i].getSecondary());
				assertEquals(i, slots[i].getTertiary());
				assertEquals(i, slots[i].getQuaternary());
				assertEquals(i, slots[i].getQuinary());
			}
		}
		assertSame(Slot.THREE, Slot.forIndex(3));
		assertSame(Slot.FIVE, Slot.forCode(5));
		// An index or code outside the nine slots falls back to EIGHT rather than failing.
		assertSame(Slot.EIGHT, Slot.forIndex(42));
		assertSame(Slot.EIGHT, Slot.forCode(-1));
	}

	@Test
	void opcodesTenToSeventeenAreValid() {
		for (int i = 8; i <= 19; i++) {
			assertEquals(i >= 10 && i <= 17, Slot.isValidOpcode(i, 0), "opcode " + i);
		}
		assertTrue(Slot.isValidOpcode(10, 1805202793));
		// With this second argument, opcode 11 throws rather than returning true as it does under
		// 0.
		RuntimeException e = assertThrows(RuntimeException.class, () -> Slot.isValidOpcode(11, 1805202793));
		assertEquals("fe.al()", e.getMessage());
	}

	@Test
	void phaseResetsTheSlotBuffers() {
		LetterCharChecker.index = 4;
		Phase.resetBuffers(5, 0);
		assertEquals(5, Slot.slots.length);
		assertEquals(5, Slot.slotCount * -259849103);
		assertEquals(0, LetterCharChecker.index);
		// A negative size reaches the array allocation, and its NegativeArraySizeException comes
		// back wrapped.
		RuntimeException e = assertThrows(RuntimeException.class, () -> Phase.resetBuffers(-1, 0));
		assertInstanceOf(NegativeArraySizeException.class, e.getCause());
	}
}
