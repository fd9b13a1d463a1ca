/*
 * Runs a stall-thieving loop keyed on health and inventory. At full health the player goes to a
 * fixed standing tile, drops bread, chocolate slices and cakes, and steals from the top object on
 * the stall tile. Below full health it heads for the bank tile and drinks wine if any is held.
 */
package unnamed;

import org.dreambot.api.methods.Randoms;
import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.methods.interactive.GameObjects;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.methods.walking.impl.Walking;
import org.dreambot.api.script.AbstractScript;
import org.dreambot.api.script.Category;
import org.dreambot.api.script.ScriptManifest;
import org.dreambot.api.utilities.Sleep;
import org.dreambot.api.wrappers.interactive.GameObject;
import org.dreambot.api.wrappers.items.Item;

@ScriptManifest(
        author = "YourName",
        name = "cakes",
        version = 1.0,
        description = "Thieves cakes from baker and banks them",
        category = Category.THIEVING
)
public class CakeSteal extends AbstractScript {
    private final Tile standTile = new Tile(2669, 3310);
    private final Tile stallTile = new Tile(2667, 3310);
    private final Tile bankTile = new Tile(2655, 3283);

    @Override
    public int onLoop() {
        try {
            stealCakes();

            // A random extra pause of 0 to 2000 ms, plus the 250 ms returned below, sets the gap
            // between passes.
            Thread.sleep(Randoms.random(0, 2000));
        } catch (InterruptedException ignored) {
            System.out.println("got interrupted!");
            // Restores the interrupt flag that catching the exception cleared, so the framework
            // can still see the interruption.
            Thread.currentThread().interrupt();
        }
        return 250;

    }


    private void stealCakes() {
        if (Players.getLocal().getHealthPercent() == 100) {
            Walking.walk(standTile);
        }

        if (Players.getLocal().getHealthPercent() < 100) {
            Walking.walk(bankTile);
            if (Inventory.contains("Jug of wine")) {
                Item wine = Inventory.get("Jug of wine");
                wine.interact("Drink");
            }
        } else {
            if (Inventory.contains("Bread")) {
                Inventory.dropAll("Bread");
            }
            if (Inventory.contains("Chocolate slice")) {
                Inventory.dropAll("Chocolate slice");
            }
            if (Inventory.contains("Cake")) {
                Inventory.dropAll("Cake");
            }
            // A full inventory triggers one walk toward the bank tile, but the steal attempt below
            // still runs on the same pass.
            if (Inventory.isFull()) {
                Walking.walk(bankTile);
            }
            GameObject cakeStall = GameObjects.getTopObjectOnTile(stallTile);
            // The interaction is tried only while the object on that tile offers Steal-from.
            if (cakeStall.hasAction("Steal-from"))
                cakeStall.interact("Steal-from");

        }
    }

    public static boolean depositAll(String name) {
        if (ensureBankIsOpen() && Bank.depositAll(name)) {

            return true;
        }
        return false;
    }

    /**
     * Opens the bank only when it is closed and reports the final isOpen state.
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
