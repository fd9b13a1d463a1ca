/*
 * A looping game script that alternates between restocking at a bank and pickpocketing an NPC.
 * Each onLoop call runs one pass of pickpocketKnights and then pauses for a random time. A pass
 * reads the inventory and the player's health and takes one action: withdraw 24 jugs of wine when
 * none are left, drink a jug when health is low, open the coin pouch once it is large enough, or
 * pickpocket the nearest knight if it is inside bankArea. Nothing is kept between passes except
 * the two fixed areas, so the game state decides each next step.
 */
package unnamed;

import org.dreambot.api.methods.Randoms;
import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.methods.interactive.GameObjects;
import org.dreambot.api.methods.interactive.NPCs;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Area;
import org.dreambot.api.script.AbstractScript;
import org.dreambot.api.script.Category;
import org.dreambot.api.script.ScriptManifest;
import org.dreambot.api.utilities.Sleep;
import org.dreambot.api.wrappers.interactive.GameObject;
import org.dreambot.api.wrappers.interactive.NPC;
import org.dreambot.api.wrappers.items.Item;

@ScriptManifest(author = "YourName", name = "..", version = 1.0, description = "Thieves cakes from baker and banks them", category = Category.THIEVING)

    public class ArdyKnightSteal extends AbstractScript {
    private final Area stallArea = new Area(1712, 3117, 1714, 3115);
    private final Area bankArea = new Area(2648, 3287, 2658, 3280);

    public int onLoop() {
        try {
            pickpocketKnights();
            Thread.sleep(Randoms.random(0, 2000)); // random 0..2 sec break
        } catch (InterruptedException e) {
            // Setting the interrupt flag again lets the code that called onLoop still see that the
            // thread was interrupted.
            System.out.println("got interrupted!");
            Thread.currentThread().interrupt();
        }
        // The framework waits this many milliseconds before the next onLoop call, on top of the
        // random sleep above.
        return 250; // wait a quarter of a second
    }


    private void pickpocketKnights() {
        // With no wine left, the pass restocks: it clicks the nearest bank booth, deposits
        // everything once the bank is open, and withdraws 24 jugs.
        if (!Inventory.contains("Jug of wine")) {
            GameObject bank = GameObjects.closest("Bank booth");
            Sleep.sleepUntil(() -> Bank.isOpen(), 500 + Randoms.random(0, 100), 3 + Randoms.random(0, 1));
            if (bank != null) {
                bank.interact("Bank");
            }
            if (ensureBankIsOpen()) {
                Bank.depositAllItems();
            }
            Bank.withdraw("Jug of wine", 24);
        } else {
            // Below 60 percent health the pass only drinks one jug and leaves pickpocketing to a
            // later pass.
            if (Players.getLocal().getHealthPercent() < 60) {
                Item wine = Inventory.get("Jug of wine");
                wine.interact();
            } else {
                if (Inventory.contains("Coin pouch")) {
                    Item coinPouch = Inventory.get("Coin pouch");
                    // The threshold is drawn again on every pass as 15 plus a random offset of 0
                    // to 10, so a pouch of 20 is opened on a given pass only when the offset comes
                    // out under 5.
                    if (coinPouch.getAmount() > 15 + Randoms.random(0, 10)) {
                        coinPouch.interact();
                    }
                }
                NPC knight = NPCs.closest("Knight of Ardougne");
                if (bankArea.contains(knight)) {
                    knight.interact("Pickpocket");
                }
            }
        }
    }

    /**
     * Returns false without depositing when the bank cannot be opened; otherwise it passes on the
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
     * Asks to open the bank only when it is closed, then waits briefly for Bank.isOpen to become
     * true; the final isOpen check is the result, so a failed or slow open gives false.
     */
    private static boolean ensureBankIsOpen() {
        if (!Bank.isOpen() && Bank.open()) {
            Sleep.sleepUntil(() -> Bank.isOpen(), 500, 3);
        }

        return Bank.isOpen();
    }
}
