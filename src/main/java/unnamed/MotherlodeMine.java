/*
 * Runs a mining loop in which each onLoop pass calls mine, and mine reads the inventory and the
 * player's position to take exactly one step. That step is one of: walk to the vein or hopper
 * area, mine the closest ore vein, put pay-dirt in the hopper and search the sack, or empty the
 * inventory at the closest bank chest. The rounds counter is the only state kept between passes;
 * everything else is read fresh from the game, so a step cut short is simply tried again on a
 * later pass. Coal in the inventory, which the sack search waits for, sends the next pass to the
 * bank.
 */
package unnamed;

import org.dreambot.api.methods.Randoms;
import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.methods.interactive.GameObjects;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Area;
import org.dreambot.api.methods.walking.impl.Walking;
import org.dreambot.api.script.AbstractScript;
import org.dreambot.api.script.Category;
import org.dreambot.api.script.ScriptManifest;
import org.dreambot.api.utilities.Sleep;
import org.dreambot.api.wrappers.interactive.GameObject;

/**
 * Motherlode Mine. Mines ore veins, deposits pay-dirt into the hopper and searches the sack.
 * Ore and gems are deposited at the bank chest.
 */

@ScriptManifest(author = "YourName", name = "motherlodeminesrune", version = 1.0, description = "Thieves cakes from baker and banks them", category = Category.THIEVING)
public class MotherlodeMine extends AbstractScript {

    /**
     * Tiles the player must stand in before an ore vein is clicked; walks aim at a random tile
     * inside it.
     */
    private final Area miningArea = new Area(3740, 5652, 3749,  5645);
    /**
     * The hopper is only clicked once the player is inside this area.
     */
    private final Area hopperArea = new Area(3749, 5670, 3751,  5667);    
    /**
     * Checked at the start of mine; when it equals 3 the repeated bank deposit runs and it is
     * reset to 0.
     */
    private int rounds = 0;

    /**
     * Runs one step, then sleeps a random 0 to 2000 ms on top of the 1500 ms the returned value
     * asks the client to wait before the next call.
     */
    @Override
    public int onLoop() {
        try {
            mine();
            Thread.sleep(Randoms.random(0,2000));
        } catch (InterruptedException e) {
            System.out.println("got interrupted!");
            // Thread.sleep clears the interrupt flag when it throws, so it is set again here for
            // the caller to see.
            Thread.currentThread().interrupt();
        }
        return 1500; // resume working
    }

    /**
     * Tests in a fixed order (coal, full inventory, no pay-dirt, empty inventory, position) and
     * only the first matching branch runs.
     */
    private void mine() {
        // This block is its own statement, not part of the chain that follows, so the chain still
        // runs in the same call after the deposit.
        if (rounds == 3) {
            for (int i = 0; i < 3; i++) {
                GameObject bank = GameObjects.closest("Bank Chest");
                // Each of the three tries waits up to about 500 to 600 ms, polling every 3 or 4
                // ms, before clicking the chest; ensureBankIsOpen then falls back to Bank.open.
                Sleep.sleepUntil(() -> Bank.isOpen(), 500 + Randoms.random(0, 100), 3 + Randoms.random(0, 1));
                bank.interact("Bank");
                if (ensureBankIsOpen()) {
                    Bank.depositAllItems();
                }
            }
            rounds = 0;
        } if (Inventory.contains("Coal")) {
            depositAll();
        } 
            else if (Inventory.isFull()) {
                // Deposit gems in the bank, otherwise use the hopper.
                if (Inventory.contains("Uncut diamond") || Inventory.contains("Uncut sapphire") || Inventory.contains("Uncut emerald") || Inventory.contains("Uncut ruby")) {
                    depositAll();
                } else {
                    if (!hopperArea.contains(Players.getLocal())) {
                        // A walk is only started while standing still, so later passes do not
                        // re-issue it mid-walk.
                        if (!Players.getLocal().isMoving()) {
                            Walking.walk(hopperArea.getRandomTile());
                            Sleep.sleepUntil(() -> hopperArea.contains(Players.getLocal()), 500, 3);
                        }
                    } else {
                        GameObject hopper = GameObjects.closest("Hopper");
                        hopper.interact("deposit");
                        // A fixed random 2.5 to 4 s wait, not a polled condition, separates the
                        // hopper click from the sack search.
                        Sleep.sleep(2500, 4000);
                        GameObject sack = GameObjects.closest("Sack");
                        if (sack != null) {
                            sack.interact("Search");
                            Sleep.sleep(2500, 8000);
                            // After a random 2.5 to 8 s pause it waits up to 3.5 s more for coal;
                            // coal then routes the next pass to the bank.
                            Sleep.sleepUntil(() -> Inventory.contains("Coal"), 3500, 6);
                        }
                    } 
                }
            } 
                else if (!Inventory.contains("Pay-Dirt")) { // if not, doesnt have pay dirt
                // if not, is not on a mining rock, walk towards the mining rock and try to mine it
                if (!miningArea.contains(Players.getLocal())) {
                    if (!Players.getLocal().isMoving()) {
                        Walking.walk(miningArea.getRandomTile());
                        Sleep.sleepUntil(() -> miningArea.contains(Players.getLocal()), 500, 3);
                    }
                } // if yes he IS on the mining rock, mine
                else {
                    GameObject rock = GameObjects.closest("Ore vein");
                    // Each pass with no pay-dirt held pauses 2 s before clicking the vein.
                    Sleep.sleep(2000);
                    rock.interact("Mine");
                }
            } 
                else if (Inventory.isEmpty()) {
                // if yes, is not on mining rock, walk towards the mining rock and mine
                if (!miningArea.contains(Players.getLocal())) {
                    if (!Players.getLocal().isMoving()) {
                        Walking.walk(miningArea.getRandomTile());
                        Sleep.sleepUntil(() -> miningArea.contains(Players.getLocal()), 500, 3);
                    }
                }
                // This runs after the walk check rather than in an else, so the vein is clicked
                // even if the walk has not arrived yet.
                GameObject rock = GameObjects.closest("Ore vein");
                rock.interact("Mine");
                Sleep.sleep(100, 150);
            } 
                 else if (!miningArea.contains(Players.getLocal())) {
                    if (!Players.getLocal().isMoving()) {
                        Walking.walk(miningArea.getRandomTile());
                        Sleep.sleepUntil(() -> miningArea.contains(Players.getLocal()), 500, 3);
                    }
                } else {
                    GameObject rock = GameObjects.closest("Ore vein");
                    rock.interact("Mine");
                    Sleep.sleep(2000,3500);
                }
    }


    public static void depositAll() { // opens the closest bank chest and deposits everything
        GameObject bank = GameObjects.closest("Bank Chest");
        // Uses the chest's Use action, while the rounds loop uses Bank.
        bank.interact("Use");
        Sleep.sleepUntil(() -> Bank.isOpen(), 500 + Randoms.random(0, 100), 3 + Randoms.random(0, 1));
        if (ensureBankIsOpen()) {
            Bank.depositAllItems();
        }
    }

    /**
     * Returns true only when the bank ends up open and Bank.depositAll reports success for the
     * named item; nothing waits after the chest click.
     */
    public static boolean depositAllItem(String name) {
        GameObject bank = GameObjects.closest("Bank Chest");
        bank.interact("Use");
        if (ensureBankIsOpen() && Bank.depositAll(name)) {
            return true;
        }
        return false;
    }

    /**
     * Calls Bank.open only when the bank is closed, then waits up to 500 ms. The result is
     * Bank.isOpen afterwards, so a bank that is already open returns true with no call.
     */
    private static boolean ensureBankIsOpen() {
        if (!Bank.isOpen() && Bank.open()) {
            Sleep.sleepUntil(() -> Bank.isOpen(), 500, 3);
        }
        return Bank.isOpen();
    }

}
