/*
 * Runs the trader-and-bank loop again, here buying ten pineapples, ten buckets of slime, fifty
 * buckets of sand and fifty soda ash per shop visit. Each loop reads the player's area and whether
 * sand or ash is held to pick one action: shop, walk to the bank, deposit, or hop worlds, withdraw
 * coins and walk back.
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

@ScriptManifest(
        author = "YourName",
        name = "buyingSandPineSlimeKhazard",
        version = 1.0,
        description = "Thieves cakes from baker and banks them",
        category = Category.THIEVING
)
public class BuyingSandPineappleSlime extends AbstractScript {
    private final Area traderArea = new Area(2665, 3151, 2675, 3144);
    private final Tile traderTile = new Tile(2673, 3145);
    private final Area bankArea = new Area(2658, 3162, 2664, 3148);
    private final Tile bankTile = new Tile(2661, 3162);

    @Override
    public int onLoop() {
        buySand();
        // Returning 1500 spaces passes by 1.5 s, on top of any sleeps inside buySand.
        return 1500;
    }

    private void switchWorld() {
        World worldToHop = Worlds.getRandomWorld((world) -> {
            return (world != null && world.isMembers() && world.isNormal() && world.getMinimumLevel() <= Players.getLocal().getLevel());
        });
        WorldHopper.hopWorld(worldToHop);
        // The 5 to 8 s pause follows the hop before buySand looks up the bank chest on the new
        // world.
        Sleep.sleep(5000, 8000);
    }



    private void buySand() {

        if (traderArea.contains(Players.getLocal())) {


            // Only sand and ash are checked: if a pass bought pineapples and slime but neither of
            // those, the shop is still open on the next pass and all four purchases run again.
            if (!Inventory.contains("Bucket of sand") && !Inventory.contains("Soda ash")) {
                if (Shop.isOpen()) {
                    // Purchases run in this order, with a 100 to 300 ms pause between each.
                    Shop.purchaseTen("Pineapple");
                    Sleep.sleep(100, 300);
                    Shop.purchaseTen("Bucket of slime");
                    Sleep.sleep(100, 300);
                    Shop.purchaseFifty("Bucket of sand");
                    Sleep.sleep(100, 300);
                    Shop.purchaseFifty("Soda ash");
                } else {

                    NPC trader = NPCs.closest("Trader Crewmember");

                    // Interact with Trade action
                    trader.interact("Trade");
                }
            } else {
                Walking.walk(bankTile);

            }

        } else if (bankArea.contains(Players.getLocal())) {
            // An inventory holding only other items, for instance pineapples or slime without sand
            // or ash, fits neither inner branch, and the pass does nothing.
            if (!Inventory.contains("Bucket of sand") && !Inventory.contains("Soda ash")) {
                if (Inventory.isEmpty()) {
                    switchWorld();
                    GameObject bank = GameObjects.closest("Bank chest");
                    bank.interact("Bank");
                    ensureBankIsOpen();
                    // 150 coins are withdrawn per trip.
                    // The walk to the trader waits for the coins; else the next loop tries again.
                    if (Bank.withdraw("Coins", 150)) {
                        Sleep.sleep(1000);
                        Walking.walk(traderTile);
                    }
                }
            } else {
                GameObject bank = GameObjects.closest("Bank chest");
                bank.interact("Bank");
                ensureBankIsOpen();
                // Everything is deposited at once, so the next pass sees an empty inventory and
                // restocks.
                Bank.depositAllItems();
            }

        }

    }

    public static boolean depositAll(String name) {
        if (ensureBankIsOpen() && Bank.depositAll(name)) {

            return true;
        }
        return false;
    }

    /**
     * The result is the bank's state after at most one Bank.open attempt and a wait with a 500 ms
     * timeout, polled every 3 ms.
     */
    private static boolean ensureBankIsOpen() {
        if (!Bank.isOpen()) {

            if (Bank.open()) {
                Sleep.sleepUntil(() -> Bank.isOpen(), 500, 3);
            }
        }


        return Bank.isOpen();
    }
}
