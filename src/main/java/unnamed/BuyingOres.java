/*
 * A looping game script that buys coal and mithril ore from a trader NPC and stores them in a
 * bank. Each onLoop call runs one pass of buyOres and asks for a 1.5 s delay before the next one.
 * A pass acts only when the player is inside traderArea or bankArea. At the trader it buys until
 * both ores are carried and then walks to the bank. At the bank it deposits everything, and once
 * the inventory is empty it hops worlds and withdraws coins for the next trip.
 */
package unnamed;

import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.Shop;
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.methods.interactive.GameObjects;
import org.dreambot.api.methods.interactive.NPCs;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Area;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.methods.walking.impl.Walking;
import org.dreambot.api.methods.world.World;
import org.dreambot.api.methods.world.Worlds;
import org.dreambot.api.methods.worldhopper.WorldHopper;
import org.dreambot.api.script.AbstractScript;
import org.dreambot.api.script.Category;
import org.dreambot.api.script.ScriptManifest;
import org.dreambot.api.utilities.Sleep;
import org.dreambot.api.wrappers.interactive.GameObject;
import org.dreambot.api.wrappers.interactive.NPC;

@ScriptManifest(author = "YourName", name = "buyingCoalMithril", version = 1.0, description = "Thieves cakes from baker and banks them", category = Category.THIEVING)

public class BuyingOres extends AbstractScript {
    private final Area traderArea = new Area(1936, 4967, 1943, 4959);
    private final Tile traderTile = new Tile(1936, 4965);
    private final Area bankArea = new Area(1944, 4961, 1950, 4956);
    private final Tile bankTile = new Tile(1948, 4957);

    public int onLoop() {
        buyOres();
        return 1500;
    }

    /**
     * Picks a random members world of normal type whose minimum level is at most the player's
     * level, hops to it, then waits 5 to 8 s for the hop to settle.
     */
    private void switchWorld() {
        World worldToHop = Worlds.getRandomWorld(world ->
                world != null && world.isMembers()
                        && world.isNormal()
                        && world.getMinimumLevel() <= Players.getLocal().getLevel());
        WorldHopper.hopWorld(worldToHop);
        Sleep.sleep(5000, 8000);
    }

    private void buyOres() {
        if (traderArea.contains(Players.getLocal())) {
            // Both items must be carried before the walk to the bank starts; with only one of
            // them, the pass keeps buying.
            if (Inventory.contains("Mithril ore") && Inventory.contains("Coal")) {
                Walking.walk(bankTile);
            } else {
                // With the shop open, one pass makes three purchases of ten, two of coal and one
                // of ore. The walk to the bank happens on a later pass, once both items show up in
                // the inventory.
                if (Shop.isOpen()) {
                    Shop.purchaseTen("Coal");
                    Sleep.sleep(100, 300);
                    Shop.purchaseTen("Coal");
                    Sleep.sleep(100, 300);
                    Shop.purchaseTen("Mithril ore");
                } else {
                    // When the shop is closed this pass only opens trade, and buying waits for the
                    // next pass.
                    NPC trader = NPCs.closest("Ordan");
                    trader.interact("Trade");
                }
            }
        } else if (bankArea.contains(Players.getLocal())) {
            // Holding both ores at the bank marks a finished trip: depositing everything leaves
            // the inventory empty, so a later pass takes the restock branch below.
            if (Inventory.contains("Mithril ore") && Inventory.contains("Coal")) {
                GameObject bank = GameObjects.closest("Bank chest");
                bank.interact("Bank");
                ensureBankIsOpen();
                Bank.depositAllItems();
            } else if (Inventory.isEmpty()) {
                switchWorld();
                GameObject bank = GameObjects.closest("Bank chest");
                bank.interact("Bank");
                ensureBankIsOpen();
                // The walk to the trader waits for the coins; else the next loop tries again.
                if (Bank.withdraw("Coins", 100000)) {
                    Sleep.sleep(1000);
                    Walking.walk(traderTile);
                }
            }
        }
    }

    /**
     * Returns false without depositing if the bank will not open; otherwise it passes on the
     * result of Bank.depositAll.
     */
    public static boolean depositAll(String name) {
        if (!ensureBankIsOpen()) {
            return false;
        }

        if (Bank.depositAll(name)) {
            return true;
        }
        return false;
    }

    /**
     * Asks to open the bank only when it is closed, waits briefly for it to open, then returns
     * whether it is open.
     */
    private static boolean ensureBankIsOpen() {
        if (!Bank.isOpen() && Bank.open()) {
            Sleep.sleepUntil(() -> Bank.isOpen(), 500, 3);
        }
        return Bank.isOpen();
    }

}
