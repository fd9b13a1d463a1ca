/*
 * A DreamBot script whose onLoop runs one pass at a time. When the player stands inside the fixed
 * area on plane 1, it uses the nearest Magic Mushtree and clicks entries in widget 608. Static
 * helpers open a nearby Bank Chest and deposit items.
 */
package unnamed;

import org.dreambot.api.methods.Randoms;
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.methods.interactive.GameObjects;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Area;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.methods.widget.Widget;
import org.dreambot.api.methods.widget.Widgets;
import org.dreambot.api.script.AbstractScript;
import org.dreambot.api.script.Category;
import org.dreambot.api.script.ScriptManifest;
import org.dreambot.api.utilities.Sleep;
import org.dreambot.api.wrappers.interactive.GameObject;
import org.dreambot.api.wrappers.widgets.WidgetChild;

@ScriptManifest(
        author = "YourName",
        name = "..",
        version = 1.0,
        description = "Thieves cakes from baker and banks them",
        category = Category.THIEVING
)
public class birdhouseRun extends AbstractScript {

    /**
     * The area is given as two corner coordinates, and the last argument is the plane.
     */
    private final Area houseOnHillArea = new Area(3752, 3885, 3775, 3861, 1);
    private final Tile mushroomHillTile = new Tile(3764, 3880);
    private final Tile birdHouseOneTile = new Tile(3764, 3880);
    private final Tile birdHouseTwoTile = new Tile(3768, 3761);
    private final Tile birdHouseThreeTile = new Tile(3677, 3881);
    private final Tile birdHouseFourTile = new Tile(3679, 3815);

    /**
     * The returned 100 is how many milliseconds the framework waits before calling onLoop again.
     */
    public int onLoop(){

        birdhouseRun();
        return 100;
    }

    private void birdhouseRun(){

        // Outside the area the pass does nothing, so the script just waits for the next loop.
        if (houseOnHillArea.contains(Players.getLocal())) {

            GameObject mushtree = GameObjects.closest("Magic Mushtree");
            if (mushtree != null) {
                mushtree.interact("Use");
            }
            Sleep.sleep(100L, 300L);

            // The widget is looked up even when no mushtree was found. A null widget skips the
            // clicks.
            Widget mushtreeHUD = Widgets.getWidget(608);
            Sleep.sleep(100L, 300L);

            if (mushtreeHUD != null) {
                WidgetChild verdantValley = mushtreeHUD.getChild(8);
                WidgetChild press = verdantValley.getChild(0);
                if (press != null) {
                    press.interact();
                }
                // The inner child is clicked first, then its parent entry, followed by a long
                // random pause before the next pass.
                verdantValley.interact();
                Sleep.sleep(2000L, 5000L);

            }
        }
    }

    /**
     * Deposits every item in your inventory
     */
    public static void depositAll() {
        GameObject bank = GameObjects.closest("Bank Chest");
        bank.interact("Use");
        // Waits until the bank reports open, with a timeout of 500 ms plus a small random amount
        // and a short random polling interval.
        Sleep.sleepUntil(() -> Bank.isOpen(), 500 + Randoms.random(0, 100), 3 + Randoms.random(0, 1));
        if (ensureBankIsOpen()) {
            Bank.depositAllItems();
        }
    }

    /**
     * Deposits all the selected item from your inventory
     *
     * @param name name of the item
     */
    public static boolean depositAllItem(String name) {
        GameObject bank = GameObjects.closest("Bank Chest");
        bank.interact("Use");
        // True only if the bank is open and Bank.depositAll reports success for that name. Unlike
        // depositAll, there is no wait after the interaction.
        if (ensureBankIsOpen() && Bank.depositAll(name)) {
            return true;
        }
        return false;
    }

    private static boolean ensureBankIsOpen() {
        // Bank.open() is called only when the bank is closed, and the wait runs only if that call
        // reports success.
        if (!Bank.isOpen() && Bank.open()) {
            Sleep.sleepUntil(() -> Bank.isOpen(), 500L, 3L);
        }
        // Returns the bank's state after the attempt, so a failed open gives false.
        return Bank.isOpen();
    }
}
