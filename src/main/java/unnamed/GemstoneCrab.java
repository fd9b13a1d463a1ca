/*
 * Fights Gemstone crabs in a loop: each onLoop call checks health and combat state, then attacks
 * the nearest crab or crawls through the nearest cave when no crab is found. Below half health the
 * player walks toward the north-west crab area instead. depositAll and ensureBankIsOpen give a
 * bank step opened only when the bank is closed.
 */
package unnamed;

import org.dreambot.api.methods.Randoms;
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.methods.interactive.GameObjects;
import org.dreambot.api.methods.interactive.NPCs;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Area;
import org.dreambot.api.methods.walking.impl.Walking;
import org.dreambot.api.script.AbstractScript;
import org.dreambot.api.script.Category;
import org.dreambot.api.script.ScriptManifest;
import org.dreambot.api.utilities.Sleep;
import org.dreambot.api.wrappers.interactive.GameObject;
import org.dreambot.api.wrappers.interactive.NPC;

@ScriptManifest(
        author = "name",
        name = "gemstoneCrab",
        version = 1.0,
        description = "Thieves cakes from baker and banks them",
        category = Category.THIEVING)

public class GemstoneCrab extends AbstractScript {

    private final Area treeArea = new Area(1616, 3514, 1631, 3506);
    private final Area bankCheckArea = new Area(1584, 3503, 1606, 3472);
    private final Area bankArea = new Area(1589, 3479, 1592, 3476);
    private final Area crabAreaEast = new Area(1349, 3115, 1356, 3108);
    private final Area crabAreaNorthWest = new Area(1269, 3175, 1276, 3168);
    private final Area crabAreaSouthWest = new Area(1237,  3046, 1243, 3040);

    @Override
    public int onLoop() {
        try {
            fightCrab();
            // The step is followed by a sleep of 100 to about 4100 ms, and the loop returns 250
            // ms; an interrupt restores the thread's flag.
            Thread.sleep(100 + Randoms.random(0, 4000));
        } catch (InterruptedException e) {
            System.out.println("got interrupted!");
            Thread.currentThread().interrupt();
        }
        return 250;
    }

    private void fightCrab() {
        // Under 50 percent health, one walk step toward a random tile of crabAreaNorthWest
        // replaces any attack or cave move on that pass.
        if (Players.getLocal().getHealthPercent() < 50) {
            Walking.walk(crabAreaNorthWest.getRandomTile());
        } else {
            // New actions start only when the player is not in combat, so an ongoing fight is left
            // alone.
            if (!Players.getLocal().isInCombat()) {
                NPC crab = NPCs.closest("Gemstone crab");
                if (crab != null) {
                    crab.interact("Attack");
                } else {
                    // No crab nearby sends the player through the nearest cave, followed by a
                    // 10–12 second sleep; no cave either means the pass does nothing.
                    GameObject cave = GameObjects.closest("Cave");
                    if (cave != null) {
                        cave.interact("Crawl-through");
                        Sleep.sleep(10000, 12000);
                    }
                }
            }
        }
    }

    /**
     * True only when the bank is open, or opens, and Bank.depositAll succeeds for the given name.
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
     * Opening is tried only when the bank is closed, with a wait of up to 500 ms at 3 ms polls;
     * the result reflects Bank.isOpen afterwards.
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
