/*
 * Checks, on the world read from rules.txt before each test, the host behaviour scripts depend on.
 * Names and actions match case-sensitively and absent things come back null, and areas are
 * inclusive and plane-aware. Bank and shop transfers happen only while open and only into free
 * slots, and sleeps advance WorldState.clock rather than real time.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import host.WorldState;
import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.Shop;
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.methods.container.impl.equipment.Equipment;
import org.dreambot.api.methods.interactive.GameObjects;
import org.dreambot.api.methods.interactive.NPCs;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.item.GroundItems;
import org.dreambot.api.methods.map.Area;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.methods.walking.impl.Walking;
import org.dreambot.api.methods.widget.Widgets;
import org.dreambot.api.utilities.Sleep;
import org.dreambot.api.wrappers.interactive.GameObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The host stand-in's rules the scripts rest on, on the world file rules.txt. */
class HostRulesTest {

	@BeforeEach
	void load() throws Exception {
		WorldState.load(Path.of("src/test/resources/worlds/rules.txt"));
	}

	@Test
	void namesAndActionsMatchExactlyAndMissingThingsAreNull() {
		// Matching is case-sensitive: coins misses, while Coins finds the stack of 10.
		assertNull(Inventory.get("coins"));
		assertEquals(10, Inventory.get("Coins").getAmount());
		assertNull(GameObjects.closest("Bank Booth"));
		assertEquals(10355, GameObjects.closest("Bank booth").getId());
		assertNull(NPCs.closest("Shop Keeper"));
		assertNull(GameObjects.getTopObjectOnTile(new Tile(3201, 3200)));
		assertNull(Inventory.getItemInSlot(27));
		assertNull(Equipment.get("Logs"));
		assertNull(Widgets.getWidget(270));
		// The lowercase action fails and leaves the bank closed, yet the attempt is still the
		// first log entry.
		assertFalse(GameObjects.closest("Bank booth").interact("bank"));
		assertFalse(Bank.isOpen());
		assertEquals("interact Bank booth: bank", WorldState.log.get(0));
	}

	@Test
	void areasAreInclusiveInAnyCornerOrderAndPlaneAware() {
		// Corners given high first still form an inclusive box. A plane 2 box or a null tile
		// contains nothing.
		assertTrue(new Area(3205, 3205, 3200, 3200).contains(Players.getLocal()));
		assertFalse(new Area(3200, 3200, 3205, 3205, 2).contains(Players.getLocal()));
		assertFalse(new Area(3201, 3195, 3205, 3205).contains(Players.getLocal()));
		assertFalse(new Area(3200, 3200, 3205, 3205).contains(null));
	}

	@Test
	void bankAndShopMoveItemsOnlyWhileOpenAndOnlyIntoFreeSlots() {
		assertFalse(Bank.withdraw("Logs", 5));
		assertFalse(Bank.depositAllItems());
		assertFalse(Shop.purchaseTen("Pot"));
		// With one free slot, buying ten gives one Pot and coins drop from 10 to 5. The inventory
		// is then full, so a second purchase fails.
		assertTrue(NPCs.closest("Shop keeper").interact("Trade") && Shop.purchaseTen("Pot"));
		assertFalse(Shop.purchaseTen("Pot"));
		assertEquals("[Coins x5, Logs x26, Pot x1]", WorldState.inventoryText().toString());
		assertTrue(Inventory.isFull());
		// Take does nothing with a full inventory, and the one ground stack stays.
		GroundItems.closest("Bones").interact("Take");
		assertEquals(1, WorldState.ground.size());
		assertTrue(GameObjects.closest("Bank booth").interact("Bank"));
		assertTrue(Bank.withdraw("Coins", 100));
		assertTrue(Bank.depositAll("Logs"));
		// Bones fill the 26 slots the deposited logs freed, leaving 4 on the ground, and later go
		// to the bank as Bones x26.
		GroundItems.closest("Bones").interact("Take");
		assertEquals(4, WorldState.ground.get(0).item.getAmount());
		assertTrue(Bank.depositAll("Bones"));
		// Only 26 of the 40 logs fit, so 5 stay in the bank.
		assertTrue(Bank.withdraw("Logs", 40));
		assertEquals("[Coins x105, Logs x26, Pot x1]", WorldState.inventoryText().toString());
		assertEquals("[Logs x5, Bones x26]", WorldState.bank.toString());
		Bank.close();
		// From tile 3219, 3200 the bank cannot be opened.
		Walking.walk(new Tile(3219, 3200));
		assertFalse(Bank.open());
	}

	@Test
	void sleepsPollOnTheVirtualClockAndUseClearsTheSelection() {
		long start = System.nanoTime();
		// Polling advances the virtual clock, so a 60 second timeout ends in under a real second.
		assertFalse(Sleep.sleepUntil(() -> false, 60000, 3));
		assertTrue(WorldState.clock >= 60000 && System.nanoTime() - start < 1000000000L);
		assertTrue(Sleep.sleepUntil(() -> WorldState.clock >= 61000, 5000, 100));
		assertEquals(1511, Inventory.getSelectedItemId());
		// useOn with a null target fails but still clears the selected item, 1511, to -1.
		assertFalse(Inventory.get("Logs").useOn((GameObject) null));
		assertEquals(-1, Inventory.getSelectedItemId());
	}
}
