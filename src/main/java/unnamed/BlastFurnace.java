/*
 * A looping game script that turns mithril ore and coal into bars. It banks the bars and restocks
 * ore and coal, loads both onto a conveyor, then collects the new bars from a dispenser. Each
 * onLoop call runs one pass of blastFurnace, which picks a single step from the inventory contents
 * and the player's tile, so the cycle moves forward one step per pass without any stored state.
 * The one-tile areas exist so that contains can test whether the player is standing on an exact
 * tile before acting there.
 */
package unnamed;

import org.dreambot.api.methods.Randoms;
import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.methods.interactive.GameObjects;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Area;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.methods.walking.impl.Walking;
import org.dreambot.api.methods.widget.Widget;
import org.dreambot.api.methods.widget.Widgets;
import org.dreambot.api.script.AbstractScript;
import org.dreambot.api.script.Category;
import org.dreambot.api.script.ScriptManifest;
import org.dreambot.api.utilities.Sleep;
import org.dreambot.api.wrappers.interactive.GameObject;
import org.dreambot.api.wrappers.items.Item;
import org.dreambot.api.wrappers.widgets.WidgetChild;

@ScriptManifest(author = "YourName", name = "..", version = 1.0, description = "Thieves cakes from baker and banks them", category = Category.THIEVING)

public class BlastFurnace extends AbstractScript {
    private final Area miningArea = new Area(2601, 3237, 2606, 3232);
    private final Tile standConveyorTile = new Tile(1942, 4967, 0);
    /**
     * This area covers only standConveyorTile, so the belt is used only from that exact tile; the
     * belt object itself is looked up on the neighbouring conveyorTile.
     */
    private final Area conveyorArea = new Area(1942, 4967, 1942, 4967);
    private final Tile conveyorTile = new Tile(1943, 4967, 0);
    private final Tile bankTile = new Tile(1948, 4957, 0);
    private final Area bankArea = new Area(1948, 4957, 1948, 4957);
    /**
     * Like conveyorArea, this covers a single tile, standBarDispenserTile, while the dispenser
     * object is looked up on barDispenserTile.
     */
    private final Area standBarDispenserArea = new Area(1940, 4962, 1940, 4962);
    private final Tile barDispenserTile = new Tile(1940, 4963);
    private final Tile standBarDispenserTile = new Tile(1940, 4962);

    public int onLoop() {
        try {
            blastFurnace();
            Thread.sleep(Randoms.random(0, 2000)); // random 0..2 sec break
        } catch (InterruptedException e) {
            System.out.println("got interrupted!");
            Thread.currentThread().interrupt();
        }
        return 100;
    }

    /**
     * A conveyor step. With ore carried, it loads the belt and waits 6 s. Without ore, it empties
     * the coal bag and loads the belt, waiting 4 s after each action. Off the conveyor tile it
     * only starts a walk there, and the loading happens on a later call.
     */
    private void dumpOres() {
        if (conveyorArea.contains(Players.getLocal())) {
            GameObject conveyorBelt = GameObjects.getTopObjectOnTile(conveyorTile);
            if (Inventory.contains("Mithril ore")) {
                conveyorBelt.interact("Put-ore-on");
                Sleep.sleep(6000);
            } else {
                Item coalBag = Inventory.get("Coal bag");
                coalBag.interact("Empty");
                Sleep.sleep(4000);
                conveyorBelt.interact("Put-ore-on");
                Sleep.sleep(4000);
            }

        } else if (!conveyorArea.contains(Players.getLocal())) {
            Walking.walk(standConveyorTile);
        }
    }

    /**
     * Returns true when ore is already carried or the player is on the conveyor tile. Otherwise it
     * opens the bank, withdraws all the mithril ore, waits 1 to 3 s, fills the coal bag and
     * returns false, which marks that a restock was just made.
     */
    private boolean withdrawMithrilCoal() {
        if (!Inventory.contains("Mithril ore") && !conveyorArea.contains(Players.getLocal())) {
            ensureBankIsOpen();
            Bank.withdrawAll("Mithril ore");
            Item coalBag = Inventory.get("Coal bag");
            Sleep.sleep(1000, 3000);
            coalBag.interact("Fill");
            return false;
        }
        return true;
    }

    /**
     * Returns true if coal is already carried. Otherwise it withdraws all the coal, fills the bag
     * after a short pause and returns false.
     */
    private boolean withdrawTwoCoal() {
        if (Inventory.contains("Coal")) {
            return true;
        } else {
            ensureBankIsOpen();
            Bank.withdrawAll("Coal");
            Item coalBag = Inventory.get("Coal bag");
            Sleep.sleep(200, 300);
            coalBag.interact("Fill");
        }
        return false;
    }

    /**
     * Always returns true. Off the dispenser tile it starts a walk there and then checks again by
     * calling itself; on the tile it loads the belt, empties the bag, loads the belt again and
     * heads for the bank.
     */
    private boolean collectAndDepositBars() {
        if (Inventory.contains("Mithril bar")) {
            Walking.walk(bankTile);
            ensureBankIsOpen();
            Bank.depositAll("Mithril bar");
        } else if (standBarDispenserArea.contains(Players.getLocal())) {
            GameObject conveyorBelt = GameObjects.getTopObjectOnTile(conveyorTile);
            conveyorBelt.interact("Put-ore-on");
            Item coalBag = Inventory.get("Coal bag");
            coalBag.interact("Empty");
            conveyorBelt.interact("Put-ore-on");
            Walking.walk(bankTile);

        } else if (!standBarDispenserArea.contains(Players.getLocal())) {
            Walking.walk(standBarDispenserTile);
            collectAndDepositBars();
        }
        return true;
    }


    /**
     * Picks one step per call, in priority order: carrying bars means a bank trip; carrying
     * neither ore nor coal means collecting bars; otherwise it loads the belt when standing on the
     * conveyor tile, or walks there.
     */
    private void blastFurnace() {
        // Restock: after the bars are deposited it withdraws 18 ore, fills the coal bag and
        // withdraws 18 coal, with short random pauses between the bank actions.
        if (Inventory.contains("Mithril bar")) {
            Walking.walk(bankTile);
            ensureBankIsOpen();
            Bank.depositAll("Mithril bar");
            Sleep.sleep(100, 300);
            Bank.withdraw("Mithril ore", 18);
            Sleep.sleep(100, 300);
            Item coalBag = Inventory.get("Coal bag");
            Sleep.sleep(100, 300);
            coalBag.interact("Fill");
            Sleep.sleep(100, 300);
            Bank.withdraw("Coal", 18);
        } else if (!Inventory.contains("Mithril ore") && !Inventory.contains("Coal")) {
            if (standBarDispenserArea.contains(Players.getLocal())) {

                // If this widget is loaded, the bars are taken through its child; otherwise the
                // pass falls back to the dispenser object's Take action.
                Widget dispenserHUD = Widgets.getWidget(270); //WidgetID
                if (dispenserHUD != null) {
                    WidgetChild takeBars = dispenserHUD.getChild(14); //Child IDs
                    takeBars.interact();
                    Sleep.sleep(100, 300);
                } else {
                    GameObject barDispenser = GameObjects.getTopObjectOnTile(barDispenserTile);
                    barDispenser.interact("Take");
                }
            } else if (!standBarDispenserArea.contains(Players.getLocal())) {
                Walking.walk(standBarDispenserTile);
            }
        } else if (conveyorArea.contains(Players.getLocal())) {
            GameObject conveyorBelt = GameObjects.getTopObjectOnTile(conveyorTile);
            // With ore carried, the pass loads the belt twice and then empties the coal bag. The
            // next pass then finds coal but no ore, takes the else branch below, empties the bag
            // again and loads that coal.
            if (Inventory.contains("Mithril ore")) {
                conveyorBelt.interact("Put-ore-on");
                Sleep.sleep(100, 300);
                conveyorBelt.interact("Put-ore-on");
                Sleep.sleep(100, 300);
                Item coalBag = Inventory.get("Coal bag");
                coalBag.interact("Empty");
            } else {
                Item coalBag = Inventory.get("Coal bag");
                coalBag.interact("Empty");
                Sleep.sleep(100, 300);
                conveyorBelt.interact("Put-ore-on");
            }

        } else if (!conveyorArea.contains(Players.getLocal())) {
            Walking.walk(standConveyorTile);
        }
    }

    /**
     * Returns false without depositing when the bank will not open; otherwise it passes on the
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
     * Asks to open the bank only if it is closed, waits briefly for it to open, and reports the
     * final state.
     */
    private static boolean ensureBankIsOpen() {
        if (!Bank.isOpen() && Bank.open()) {
            Sleep.sleepUntil(() -> Bank.isOpen(), 500, 3);
        }

        return Bank.isOpen();
    }
}
