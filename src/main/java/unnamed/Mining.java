/*
 * Mines iron rocks and banks the ore, one step per onLoop call chosen from inventory state. An
 * empty inventory walks to a random tile of miningArea and starts mining, sometimes using an
 * equipped cloak first. A full one walks to the bank table and deposits everything, while a
 * partial one clicks a rock again unless the player shows the checked mining animation.
 */
package unnamed;

import org.dreambot.api.methods.Animations;
import org.dreambot.api.methods.Randoms;
import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.methods.container.impl.equipment.Equipment;
import org.dreambot.api.methods.interactive.GameObjects;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Area;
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
        name = "ardymines",
        version = 1.0,
        description = "Thieves cakes from baker and banks them",
        category = Category.THIEVING)

public class Mining extends AbstractScript {

    private final Area miningArea = new Area(2601, 3237, 2606, 3232);
    private final Area bankArea = new Area(2652, 3287, 2655, 3280);

    @Override
    public int onLoop() {
        try {
            mine();
            Thread.sleep(Randoms.random(0, 2000));
        } catch (InterruptedException e) {
            System.out.println("got interrupted!");
            Thread.currentThread().interrupt();
        }
        return 1500;
    }

    private void mine() {
        // A fresh random tile is drawn every call, though only the empty-inventory branch walks to
        // it.
        Tile mine = miningArea.getRandomTile();
        if (Inventory.isEmpty()) {
            // The cloak teleport is tried only when Randoms.random(0, 10) returns more than 9, and
            // only if "Ardougne Cloak 1" is equipped.
            if (Randoms.random(0, 10) > 9) {
                Item cape = Equipment.get("Ardougne Cloak 1");
                if (cape != null) {
                    cape.interact("Kandarin Monastery");
                }
            }
            if (!Players.getLocal().isMoving() ) {
                Walking.walk(mine);
                // Waits at most 500 ms, polling every 3 ms, for the player to stand exactly on the
                // chosen tile, so the rock click usually follows before arrival.
                Sleep.sleepUntil(() -> Players.getLocal().getTile().equals(mine), 500, 3);
            }
            GameObject rock = GameObjects.closest("Iron Rocks");
            if (rock != null) {
                rock.interact("Mine");
            }
            // Timeout and polling interval are both randomised, 500–600 ms and 3–4 ms, while
            // waiting for the first ore to enter the inventory.
            Sleep.sleepUntil(() -> !Inventory.isEmpty(), 500 + Randoms.random(0, 100), 3 + Randoms.random(0, 1));
        } else if (Inventory.isFull()) {
            if (!Players.getLocal().isMoving()) {
                Walking.walk(bankArea.getRandomTile());
            }
            // The nearest bank table is looked up before the 2.5–3 second pause, so it is the one
            // closest to where the walk began.
            GameObject bank = GameObjects.closest("Bank Table");
            try {
                Thread.sleep(2500 + Randoms.random(0, 500));
            } catch (InterruptedException e) {
                System.out.println("got interrupted!");
                Thread.currentThread().interrupt();
            }
            Sleep.sleepUntil(() -> Bank.isOpen(), 500 + Randoms.random(0, 100), 3 + Randoms.random(0, 1));
            if (bank != null) {
                bank.interact("Bank");
            }
            // Items are deposited only if the bank is confirmed open; otherwise a later
            // full-inventory pass tries again.
            if (ensureBankIsOpen()) {
                Bank.depositAllItems();
            }
        } else {
            // The player shows MINING_MOTHERLODE_RUNE only while mining, so any other animation,
            // including standing idle, triggers a new click on the nearest iron rock.
            if (Players.getLocal().getAnimation() != Animations.MINING_MOTHERLODE_RUNE) {
                GameObject rock = GameObjects.closest("Iron Rocks");
                if (rock != null) {
                    rock.interact("Mine");
                }
            }
        }
    }

    /**
     * Succeeds only when the bank is or becomes open and Bank.depositAll accepts the given name.
     */
    public static boolean depositAll(String name) {
        if (ensureBankIsOpen()) {
            if (Bank.depositAll(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bank.open is called only for a closed bank, followed by a wait of up to 500 ms at 3 ms
     * polls; the result is Bank.isOpen after that.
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
