/*
 * Makes molten glass from buckets of sand and soda ash at the furnace next to bankArea, one step
 * per onLoop call. glassFurnace picks each step from whether the player is inside bankArea and
 * which of sand, soda ash and molten glass the inventory holds. Away from the bank it smelts while
 * both ingredients are held and otherwise returns. At the bank it deposits finished glass,
 * withdraws any missing ingredient, or walks to furnaceArea once both are carried.
 */
package unnamed;

import org.dreambot.api.methods.Randoms;
import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.methods.interactive.GameObjects;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Area;
import org.dreambot.api.methods.walking.impl.Walking;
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
        name = "furnaceGlassEdge",
        version = 1.0,
        description = "Thieves cakes from baker and banks them",
        category = Category.THIEVING)

public class FurnaceGlassEdgeville extends AbstractScript {

    private final Area furnaceArea = new Area(3105, 3500, 3109, 3497);
    private final Area bankArea = new Area(3093, 3499, 3098, 3494);

    @Override
    public int onLoop() {
        // A random 0–2000 ms sleep runs after each step, before the 1500 ms loop delay; on
        // interruption the interrupt flag is restored so DreamBot can see it.
        try {
            glassFurnace();
            Thread.sleep(Randoms.random(0, 2000));
        } catch (InterruptedException e) {
            System.out.println("got interrupted!");
            Thread.currentThread().interrupt();
        }
        return 1500;
    }

    private void glassFurnace() {
        // Being outside bankArea counts as being at the furnace, including anywhere on the route
        // between the two areas.
        if (!bankArea.contains(Players.getLocal())) {
            if (Inventory.contains("Bucket of sand") && Inventory.contains("Soda ash")) {
                // If widget 270 is open, child 14 is clicked, followed by a 2–5 second pause;
                // otherwise clicking "Smelt" on the nearest furnace should bring the widget up for
                // the next pass.
                Widget furnaceHUD = Widgets.getWidget(270);
                if (furnaceHUD != null) {
                    WidgetChild glassMaking = furnaceHUD.getChild(14);
                    glassMaking.interact();
                    Sleep.sleep(2000, 5000);
                } else {
                    GameObject furnace = GameObjects.closest("Furnace");
                    furnace.interact("Smelt");
                }
                // The timeout is chosen from the widget check made before the click: 30000 ms if
                // it was open, 500 ms if the furnace was clicked instead, polling every 3 ms until
                // no soda ash remains.
                Sleep.sleepUntil(() -> !Inventory.contains("Soda ash"), furnaceHUD != null ? 30000 : 500, 3);
            } else {
                if (!Players.getLocal().isMoving()) {
                    Walking.walk(bankArea.getRandomTile());
                }
            }
        } else {
            if (bankArea.contains(Players.getLocal())) {
                // With both ingredients in hand, a walk to a random tile of furnaceArea starts,
                // but only when the player is not already moving.
                if (Inventory.contains("Bucket of sand") && Inventory.contains("Soda ash")) {
                    if (!Players.getLocal().isMoving()) {
                        Walking.walk(furnaceArea.getRandomTile());
                    }
                } else {
                    // Molten glass in the inventory means a finished batch, and
                    // Bank.depositAllItems clears it together with any leftovers.
                    if (Inventory.contains("Molten glass")) {
                        GameObject bank = GameObjects.closest("Bank booth");
                        bank.interact("Bank");
                        ensureBankIsOpen();
                        Bank.depositAllItems();
                    } else {
                        // An empty inventory gets 14 buckets of sand and then 14 soda ash, 100–300
                        // ms apart.
                        if (Inventory.isEmpty()) {
                            GameObject bank = GameObjects.closest("Bank booth");
                            bank.interact("Bank");
                            ensureBankIsOpen();
                            Bank.withdraw("Bucket of sand", 14);
                            Sleep.sleep(100, 300);
                            Bank.withdraw("Soda ash", 14);
                        } else {
                            // When only one ingredient is held, the other is withdrawn; this also
                            // repairs a restock cut short on an earlier pass.
                            if (!Inventory.contains("Bucket of sand")) {
                                GameObject bank = GameObjects.closest("Bank booth");
                                bank.interact("Bank");
                                ensureBankIsOpen();
                                Bank.withdraw("Bucket of sand", 14);
                            } else {
                                if (!Inventory.contains("Soda ash")) {
                                    GameObject bank = GameObjects.closest("Bank booth");
                                    bank.interact("Bank");
                                    ensureBankIsOpen();
                                    Bank.withdraw("Soda ash", 14);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only if ensureBankIsOpen succeeds and Bank.depositAll accepts the named item.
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
     * If the bank is closed, Bank.open is called, and only on success is there a wait of up to 500
     * ms polling every 3 ms; the returned value is Bank.isOpen at the end.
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
