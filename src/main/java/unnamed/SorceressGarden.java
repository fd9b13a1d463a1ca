/*
 * Garden loop that, on each pass, finds which fixed area the player stands in and takes the one
 * step that area calls for. Inside the garden it walks a chain of safe tiles, moving on from most
 * of them only when the closest Summer elemental stands in the row watched for that stage, then
 * picks herbs. Once the inventory is full it drinks from the fountain. Outside the garden, an
 * empty inventory leads to the apprentice's teleport, and anything else is banked at a booth.
 * Position and inventory are read fresh on each pass, and nothing carries over between passes.
 */
package unnamed;

import org.dreambot.api.methods.Randoms;
import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.methods.interactive.GameObjects;
import org.dreambot.api.methods.interactive.NPCs;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Area;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.methods.walking.impl.Walking;
import org.dreambot.api.script.AbstractScript;
import org.dreambot.api.script.Category;
import org.dreambot.api.script.ScriptManifest;
import org.dreambot.api.utilities.Sleep;
import org.dreambot.api.wrappers.interactive.GameObject;
import org.dreambot.api.wrappers.interactive.NPC;

/**
 * Steps: enter the summer garden, move from safe tile to safe tile once the elemental has passed,
 * pick herbs, leave via the fountain and bank, repeat.
 */

@ScriptManifest(author = "YourName", name = "sorceressGarden", version = 1.0, description = "Thieves cakes from baker and banks them", category = Category.THIEVING)
public class SorceressGarden extends AbstractScript {

    /**
     * Tiles just outside the gate; the gate is opened from here.
     */
    private final Area summerGardenArea = new Area(2908, 5478, 2912,  5476);
    /**
     * Bounds the whole garden; every in-garden branch runs only while the player is inside it.
     */
    private final Area totalSorceressGardenArea = new Area(2903, 5497, 2936, 5464);    
    private final Area hopperArea = new Area(3749, 5670, 3751, 5667); 
    private final Area apprenticeArea = new Area(3317, 3142, 3323, 3137);
    private final Area bankArea = new Area(3268, 3170, 3271, 3164);

    /**
     * Tiles just past the gate, where the route starts with a walk to firstSafeTile.
     */
    private final Area gatedFirstArea = new Area(2909, 5482, 2911, 5481);
    private final Area startingArea = new Area(2908, 5482, 2906, 5481);
    private final Area secondArea = new Area(2905, 5486, 2906, 5483);

    /**
     * Each safe tile lies inside the area tested next, for example secondSafeTile (2906, 5485)
     * inside secondArea (x 2905 to 2906, y 5483 to 5486), so arriving moves the player to the next
     * stage.
     */
    private final Tile firstSafeTile = new Tile(2908, 5482);
    private final Area thirdArea = new Area(2905, 5492, 2908, 5487);
    private final Tile secondSafeTile = new Tile(2906, 5485);
    private final Tile thirdSafeTile = new Tile(2906, 5492);
    private final Tile fourthSafeTile = new Tile(2909, 5490);
    private final Tile fifthSafeTile = new Tile(2910, 5484);
    private final Tile sixthSafeTile = new Tile(2920, 5484);
    private final Tile herbTile = new Tile(2924, 5484);

    private final Area fifthArea = new Area(2909, 5485, 2911, 5483);
    private final Area fourthArea = new Area(2908, 5491, 2911, 5488);    
    private final Area sixthArea = new Area(2919, 5484, 2921, 5483);
    private final Area herbArea = new Area(2922, 5485, 2925, 5482);
    private int rounds = 0;

    /**
     * One-row tiles watched for the elemental; for example, a player in startingArea waits until
     * it is at y 5483, x 2906 to 2908, then walks to secondSafeTile.
     */
    private final Area ghostOneArea = new Area(2908, 5483, 2906, 5483);
    private final Area ghostTwoArea = new Area(2908, 5493, 2906, 5493);
    private final Area ghostThreeArea = new Area(2911, 5489, 2909, 5489);
    private final Area ghostFourArea = new Area(2914, 5485, 2914, 5484);
    private final Area ghostFiveArea = new Area(2922, 5486, 2922, 5485);

    /**
     * Returns 100 ms with no extra random sleep, so a pass waiting on the elemental runs again
     * soon.
     */
    @Override
    public int onLoop() {

        garden();
        return 100; // resume working
    }

    private void garden() {
        if (totalSorceressGardenArea.contains(Players.getLocal())) {
            // A full inventory takes priority over every position check inside the garden.
            if (Inventory.isFull()) {
                GameObject fountain = GameObjects.closest("Fountain");
                fountain.interact("Drink-from");
            } else if (gatedFirstArea.contains(Players.getLocal())) {
                if (!Players.getLocal().isMoving()) {
                    Walking.walk(firstSafeTile);
                }
            } else if (startingArea.contains(Players.getLocal())) {
                NPC ghost = NPCs.closest("Summer elemental");
                // Nothing happens on this pass until the elemental is in that row; later passes
                // keep checking.
                if (ghostOneArea.contains(ghost)) {
                    if (!Players.getLocal().isMoving()) {
                        Walking.walk(secondSafeTile);
                    }
                }
            } else if (secondArea.contains(Players.getLocal())) {
                if (!Players.getLocal().isMoving()) {
                    Walking.walk(thirdSafeTile);
                }
            } else if (thirdArea.contains(Players.getLocal())) {
                NPC ghost = NPCs.closest("Summer elemental");
                if (ghostTwoArea.contains(ghost)) {
                    if (!Players.getLocal().isMoving()) {
                        Walking.walk(fourthSafeTile);
                    }
                }
            } else if (fourthArea.contains(Players.getLocal())) {
                NPC ghost = NPCs.closest("Summer elemental");
                // Leaves fourthArea for fifthSafeTile (2910, 5484) once the elemental is at y
                // 5489, x 2909 to 2911.
                if (ghostThreeArea.contains(ghost)) {
                    if (!Players.getLocal().isMoving()) {
                        Walking.walk(fifthSafeTile);
                    }
                }
            } else if (fifthArea.contains(Players.getLocal())) {
                NPC ghost = NPCs.closest("Summer elemental");
                if (ghostFourArea.contains(ghost)) {
                    if (!Players.getLocal().isMoving()) {
                        Walking.walk(sixthSafeTile);
                    }
                }
            } else if (sixthArea.contains(Players.getLocal())) { 
                NPC ghost = NPCs.closest("Summer elemental");
                // Last crossing: the walk to herbTile starts only when the elemental is at x 2922,
                // y 5485 to 5486.
                if (ghostFiveArea.contains(ghost)) {
                    if (!Players.getLocal().isMoving()) {
                        Walking.walk(herbTile);
                    }
                }
            } else if (herbArea.contains(Players.getLocal())) {
                // Picks again every pass, pausing 1 to 3 s, until the full-inventory branch takes
                // over.
                GameObject herb = GameObjects.closest("Herbs");
                herb.interact("Pick");
                Sleep.sleep(1000, 3000);
            } else if (summerGardenArea.contains(Players.getLocal())) {
                GameObject gate = GameObjects.closest("Gate");
                gate.interact("Open");
                Sleep.sleepUntil(() -> gatedFirstArea.contains(Players.getLocal()), 500, 3);
            } else if (!Players.getLocal().isMoving()) {
                Walking.walk(summerGardenArea.getRandomTile());
                Sleep.sleepUntil(() -> summerGardenArea.contains(Players.getLocal()), 500, 3);
            }
        } else if (Inventory.isEmpty()) {
            if (apprenticeArea.contains(Players.getLocal())) {
                NPC apprentice = NPCs.closest("Apprentice");
                // A fixed random 2 to 5 s wait follows; the next pass then checks whether the
                // player is within the garden bounds.
                apprentice.interact("Teleport");
                Sleep.sleep(2000, 5000);
            } else if (!Players.getLocal().isMoving()) {
                Walking.walk(apprenticeArea.getRandomTile());
                Sleep.sleepUntil(() -> apprenticeArea.contains(Players.getLocal()), 500, 3);
            }
        } else {
            // Any herbs left over outside the garden, a full load or not, are banked.
            if (bankArea.contains(Players.getLocal())) {
                GameObject bank = GameObjects.closest("Bank booth");
                bank.interact("Bank");
                // Deposits only if the bank ends up open; otherwise the next pass, still in the
                // bank area, clicks the booth again.
                if (ensureBankIsOpen()) {
                    Bank.depositAllItems();
                }
            } else if (!Players.getLocal().isMoving()) {
                Walking.walk(bankArea.getRandomTile());
                Sleep.sleepUntil(() -> bankArea.contains(Players.getLocal()), 500, 3);
            }
        }
    }

    public static void depositAll() { // opens the closest bank chest and deposits everything
        GameObject bank = GameObjects.closest("Bank Chest");
        bank.interact("Use");
        // Waits 500 to 600 ms, polling every 3 or 4 ms, after the chest click before
        // ensureBankIsOpen is asked.
        Sleep.sleepUntil(() -> Bank.isOpen(), 500 + Randoms.random(0, 100), 3 + Randoms.random(0, 1));
        if (ensureBankIsOpen()) {
            Bank.depositAllItems();
        }
    }

    /**
     * True only when the bank is open afterwards and the named item was deposited.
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
     * Calls Bank.open only when the bank is closed, waits up to 500 ms, and returns the bank's
     * state afterwards.
     */
    private static boolean ensureBankIsOpen() {
        if (!Bank.isOpen() && Bank.open()) {
            Sleep.sleepUntil(() -> Bank.isOpen(), 500, 3);
        }
        return Bank.isOpen();
    }

}
