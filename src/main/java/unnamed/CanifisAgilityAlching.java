/*
 * Drives a rooftop obstacle course as a chain of area checks. On each loop the player's current
 * area, plane included, picks one action: either taking a Mark of grace lying inside that area or
 * using the next obstacle found on a fixed tile. A plane-0 area off the course sends an idle
 * player back to a random start tile, and a small random chance per loop inserts a long pause
 * instead of any action. Separate helpers cast High Level Alchemy on inventory slot 27 and deposit
 * items at a bank chest.
 */
package unnamed;

import org.dreambot.api.methods.Randoms;
import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.methods.interactive.GameObjects;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.item.GroundItems;
import org.dreambot.api.methods.magic.Magic;
import org.dreambot.api.methods.magic.Normal;
import org.dreambot.api.methods.magic.Spell;
import org.dreambot.api.methods.map.Area;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.methods.walking.impl.Walking;
import org.dreambot.api.script.AbstractScript;
import org.dreambot.api.script.Category;
import org.dreambot.api.script.ScriptManifest;
import org.dreambot.api.utilities.Sleep;
import org.dreambot.api.wrappers.interactive.GameObject;
import org.dreambot.api.wrappers.items.GroundItem;
import org.dreambot.api.wrappers.items.Item;

@ScriptManifest(
        author = "YourName",
        name = "canifis",
        version = 1.0,
        description = "Thieves cakes from baker and banks them",
        category = Category.THIEVING
)
public class CanifisAgilityAlching extends AbstractScript {

    /**
     * The last argument is the plane; startArea and failArea are on plane 0 and the course areas
     * on planes 2 and 3, so a ground-level player never matches a course area.
     */
    private final Area startArea = new Area(3504, 3488, 3510, 3485, 0);
    private final Area areaOne = new Area(3503, 3499, 3513, 3490, 2);
    private final Area areaTwo = new Area(3495, 3507, 3505, 3502, 2);
    private final Area areaThree = new Area(3483, 3506, 3493, 3498, 2);
    private final Area areaFour = new Area(3473, 3500, 3480, 3490, 3);
    private final Area areaFive = new Area(3476, 3487, 3484, 3481, 2);
    private final Area areaSix = new Area(3487, 3479, 3504, 3467, 3);
    private final Area areaSeven = new Area(3507, 3483, 3517, 3473, 2);
    private final Area failArea = new Area(3471, 3501, 3501, 3483, 0);



    @Override
    public int onLoop() {
        canifisAgility();
        // The 100 ms return keeps passes frequent; most of the pacing comes from the sleeps after
        // each action.
        return 100;

    }

    private void alching () {
        // High Level Alchemy on the item in slot 27
        Spell highAlch = Normal.HIGH_LEVEL_ALCHEMY;
        // Casting needs an item in slot 27, a nature rune anywhere in the inventory and a passing
        // Magic.canCast; the slot's item is fetched again just before the cast.
        if (Inventory.getItemInSlot(27) != null && Inventory.contains("Nature rune")){
            if (Magic.canCast(highAlch)) {
                Item lastSlotItem = Inventory.getItemInSlot(27);
                Magic.castSpellOn(highAlch, lastSlotItem);
            }}

    }

    /**
     * The areas are tested in order but none of them overlap, so at most one branch acts per pass;
     * a player outside all of them gets no action, and the random pause is checked before any
     * area.
     */
    private void canifisAgility () {
        // A roll from 1 to 10000 above 9700 comes up on about 3% of passes and replaces that pass
        // with a pause of 30 to 120 s.
        int random = Randoms.random(1, 10000);
        if (random > 9700) {
            Sleep.sleep(30000, 120000);
        } else if (failArea.contains(Players.getLocal())){
            if (Players.getLocal().isMoving()) {
                //do nothing
            } else {
                Walking.walk(startArea.getRandomTile());
                Sleep.sleep(500, 600);
            }
        } else if (startArea.contains(Players.getLocal())) {

            // Find the Mark of Grace (if present)
            GroundItem markofGrace = GroundItems.closest("Mark of grace");

            // The closest mark is taken only if it lies inside the current area, so a mark
            // elsewhere never pulls the player off the current course step.
            if (startArea.contains(markofGrace)) {
                // Pick up the Mark of Grace if found
                markofGrace.interact("Take");
                Sleep.sleep(1000, 3000);
            } else {
                // The first obstacle is looked up as the top object on a fixed tile and climbed;
                // each later area follows the same pattern with its own tile, plane and action.
                Tile treeTile = new Tile(3505, 3489);
                GameObject tallTree = GameObjects.getTopObjectOnTile(treeTile);
                tallTree.interact("Climb");
                Sleep.sleep(500, 3000);
            }

        } else if (areaOne.contains(Players.getLocal())) {

            // Find the Mark of Grace (if present)
            GroundItem markofGrace = GroundItems.closest("Mark of grace");

            if (areaOne.contains(markofGrace)) {
                // Pick up the Mark of Grace if found
                markofGrace.interact("Take");
                Sleep.sleep(500, 3000);
            } else {
                Tile gapTile = new Tile(3505, 3498, 2);
                GameObject gap = GameObjects.getTopObjectOnTile(gapTile);
                gap.interact("Jump");
                Sleep.sleep(500, 3000);
            }

        } else if (areaTwo.contains(Players.getLocal())) {

            // Find the Mark of Grace (if present)
            GroundItem markofGrace = GroundItems.closest("Mark of grace");

            if (areaTwo.contains(markofGrace)) {
                // Pick up the Mark of Grace if found
                markofGrace.interact("Take");
                Sleep.sleep(500, 3000);
            } else {
                Tile gapTile = new Tile(3496, 3504, 2);
                GameObject gap = GameObjects.getTopObjectOnTile(gapTile);
                gap.interact("Jump");
                Sleep.sleep(500, 3000);
            }

        } else if (areaThree.contains(Players.getLocal())) {

            // Find the Mark of Grace (if present)
            GroundItem markofGrace = GroundItems.closest("Mark of grace");

            if (areaThree.contains(markofGrace)) {
                // Pick up the Mark of Grace if found
                markofGrace.interact("Take");
                Sleep.sleep(500, 3000);
            } else {
                Tile gapTile = new Tile(3485, 3499, 2);
                GameObject gap = GameObjects.getTopObjectOnTile(gapTile);
                gap.interact("Jump");
                Sleep.sleep(500, 3000);
            }

        } else if (areaFour.contains(Players.getLocal())) {

            // Find the Mark of Grace (if present)
            GroundItem markofGrace = GroundItems.closest("Mark of grace");

            if (areaFour.contains(markofGrace)) {
                // Pick up the Mark of Grace if found
                markofGrace.interact("Take");
                Sleep.sleep(500, 3000);
            } else {
                Tile gapTile = new Tile(3478, 3491, 3);
                GameObject gap = GameObjects.getTopObjectOnTile(gapTile);
                gap.interact("Jump");
                Sleep.sleep(500, 3000);
            }

        } else if (areaFive.contains(Players.getLocal())) {

            // Find the Mark of Grace (if present)
            GroundItem markofGrace = GroundItems.closest("Mark of grace");

            if (areaFive.contains(markofGrace)) {
                // Pick up the Mark of Grace if found
                markofGrace.interact("Take");
                Sleep.sleep(500, 3000);
            } else {
                Tile gapTile = new Tile(3480, 3483, 2);
                GameObject gap = GameObjects.getTopObjectOnTile(gapTile);
                // This obstacle uses Vault rather than Jump, and it and the next obstacle get a
                // longer pause of 5 to 6 s.
                gap.interact("Vault");
                Sleep.sleep(5000, 6000);
            }

        } else if (areaSix.contains(Players.getLocal())) {

            // Find the Mark of Grace (if present)
            GroundItem markofGrace = GroundItems.closest("Mark of grace");

            if (areaSix.contains(markofGrace)) {
                // Pick up the Mark of Grace if found
                markofGrace.interact("Take");
                Sleep.sleep(500, 3000);
            } else {
                Tile gapTile = new Tile(3503, 3476, 3);
                GameObject gap = GameObjects.getTopObjectOnTile(gapTile);
                gap.interact("Jump");
                Sleep.sleep(5000, 6000);
            }

        } else if (areaSeven.contains(Players.getLocal())) {

            // Find the Mark of Grace (if present)
            GroundItem markofGrace = GroundItems.closest("Mark of grace");

            if (areaSeven.contains(markofGrace)) {
                // Pick up the Mark of Grace if found
                markofGrace.interact("Take");
                Sleep.sleep(500, 3000);
            } else {
                Tile gapTile = new Tile(3510, 3483, 2);
                GameObject gap = GameObjects.getTopObjectOnTile(gapTile);
                gap.interact("Jump");
                Sleep.sleep(500, 3000);
            }

        }
        }

    // Deposit all items in bank
    public static void depositAll () {

        GameObject bank = GameObjects.closest("Bank Chest");
        bank.interact("Use");
        // The chest is clicked with Use, and its opening is awaited with a slightly randomized
        // timeout and polling rate; ensureBankIsOpen then covers a click that did not open the
        // bank.
        Sleep.sleepUntil(() -> Bank.isOpen(), 500 + Randoms.random(0, 100), 3 + Randoms.random(0, 1));

        if (ensureBankIsOpen()) {
            Bank.depositAllItems();
        }
    }

    // Deposit all of the named item
    public static boolean depositAllItem (String name) {
        GameObject bank = GameObjects.closest("Bank Chest");
        bank.interact("Use");
        // Returns true only when the bank ends up open and the named item's deposit succeeds.
        if (ensureBankIsOpen() && Bank.depositAll(name)){

            return true;
        }
        return false;
    }

    // Open the bank if it is not open yet
    private static boolean ensureBankIsOpen() {
        if (!Bank.isOpen()) {

            if (Bank.open()) {
                Sleep.sleepUntil(() -> Bank.isOpen(), 500, 3);
            }
        }


        // This final isOpen reading is true when the bank was already open or opened within
        // sleepUntil's 500 ms timeout.
        return Bank.isOpen();
    }


}
