/*
 * Cracks wall safes in a loop that banks at a chest for eight jugs of wine and a stethoscope,
 * drinks wine when hurt, and otherwise uses the stethoscope on the nearest wall safe. Each onLoop
 * call does one step, chosen afresh from hit points, inventory and whether the player stands in
 * the bank area, so no state is kept between calls. Banking goes through ensureBankIsOpen.
 */
package unnamed;

import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.methods.interactive.GameObjects;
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
import org.dreambot.api.wrappers.items.Item;

@ScriptManifest(
        author = "YourName",
        name = "crackingSafes",
        version = 1.0,
        description = "Thieves cakes from baker and banks them",
        category = Category.THIEVING)

public class CrackingSafes extends AbstractScript {

    private final Area traderArea = new Area(2665, 3151, 2675, 3144);
    private final Tile traderTile = new Tile(2673, 3145);
    private final Tile bankTile = new Tile(2661, 3162);
    private final Area bankArea = new Area(3049, 4977, 3039, 4964, 1);
    private final Area safeArea = new Area(3052, 4977, 3060, 4969, 1);

    @Override
    public int onLoop() {
        crackSafes();
        // The returned value is the delay in milliseconds before DreamBot calls onLoop again.
        return 1500;
    }

    private void switchWorld() {
        // Only members, normal worlds whose minimum level is at most the local player's level
        // qualify; the hop is followed by a 5–8 second sleep.
        World worldToHop = Worlds.getRandomWorld(world ->
                world != null && world.isMembers() && world.isNormal() && world.getMinimumLevel() <= Players.getLocal().getLevel());
        WorldHopper.hopWorld(worldToHop);
        Sleep.sleep(5000, 8000);
    }

    private void crackSafes() {
        // Health splits the loop: below 40 percent the player heads for the bank area, from 40 to
        // 59 a jug of wine is drunk, and from 60 up the safe is cracked. At 55 percent with wine
        // and free slots, the drink branch runs.
        if (Players.getLocal().getHealthPercent() < 40) {
            Walking.walk(bankArea.getRandomTile());
        } else {
            if (!Inventory.contains("Jug of wine")) {
                if (!bankArea.contains(Players.getLocal())) {
                    Walking.walk(bankArea.getRandomTile());
                } else {
                    // The chest is clicked first, then ensureBankIsOpen opens the bank itself if
                    // the click has not shown it yet.
                    GameObject bank = GameObjects.closest("Bank chest");
                    bank.interact("Bank");
                    ensureBankIsOpen();
                    Bank.depositAllItems();
                    Bank.withdraw("Jug of wine", 8);
                    Bank.withdraw("Stethoscope");
                    Walking.walk(safeArea);
                }
            } else {
                // Unlike the no-wine branch, this restock leaves the player in the bank area; on
                // the next call wine is present, so the crack branch walks back to the safes.
                if (Inventory.isFull()) {
                    if (!bankArea.contains(Players.getLocal())) {
                        Walking.walk(bankArea.getRandomTile());
                    } else {
                        GameObject bank = GameObjects.closest("Bank chest");
                        bank.interact("Bank");
                        ensureBankIsOpen();
                        Bank.depositAllItems();
                        Bank.withdraw("Jug of wine", 8);
                        Bank.withdraw("Stethoscope");
                    }
                } else {
                    if (Players.getLocal().getHealthPercent() < 60) {
                        Item wine = Inventory.get("Jug of wine");
                        if (wine != null) {
                            wine.interact("Drink");
                        }
                    } else {
                        Walking.walk(safeArea);
                        // The walk only starts movement, so the stethoscope goes on whichever wall
                        // safe is closest right now.
                        Item stethoscope = Inventory.get("Stethoscope");
                        if (stethoscope != null) {
                            stethoscope.useOn(GameObjects.closest("Wall safe"));
                            Sleep.sleep(1800, 2400);
                        }
                    }
                }
            }
        }
    }

    public static boolean depositAll(String name) {
        if (ensureBankIsOpen()) {
            if (Bank.depositAll(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bank.open is tried only when the bank is closed, then waits up to 500 ms, polling every 3
     * ms; it returns the open state afterwards, so a slow open still yields false.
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
