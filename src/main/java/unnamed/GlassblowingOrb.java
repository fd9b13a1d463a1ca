/*
 * Blows molten glass with a glassblowing pipe, restocking at the nearest bank booth between
 * batches. Each onLoop call either starts a batch, when both pipe and molten glass are carried, or
 * banks. The bank step deposits everything, takes one pipe and all molten glass, and closes the
 * bank, so the next call sees both items and starts blowing.
 */
package unnamed;

import org.dreambot.api.methods.Randoms;
import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.methods.interactive.GameObjects;
import org.dreambot.api.methods.map.Area;
import org.dreambot.api.methods.widget.Widget;
import org.dreambot.api.methods.widget.Widgets;
import org.dreambot.api.script.AbstractScript;
import org.dreambot.api.script.Category;
import org.dreambot.api.script.ScriptManifest;
import org.dreambot.api.utilities.Sleep;
import org.dreambot.api.wrappers.interactive.GameObject;
import org.dreambot.api.wrappers.items.Item;
import org.dreambot.api.wrappers.widgets.WidgetChild;

@ScriptManifest(
        author = "YourName",
        name = "glassblowing",
        version = 1.0,
        description = "Thieves cakes from baker and banks them",
        category = Category.THIEVING)

public class GlassblowingOrb extends AbstractScript {

    private final Area anvilArea = new Area(3185, 3427, 3190, 3420);
    private final Area bankArea = new Area(3180, 3447, 3188, 3433);

    @Override
    public int onLoop() {
        try {
            blowOrbs();
            Thread.sleep(Randoms.random(0, 2000));
        } catch (InterruptedException e) {
            System.out.println("got interrupted!");
            Thread.currentThread().interrupt();
        }
        return 1500;
    }

    private void blowOrbs() {
        // Both items must be present; running out of molten glass makes the next call bank.
        if (Inventory.contains("Molten glass") && Inventory.contains("Glassblowing pipe")) {
            Item glasspipe = Inventory.get("Glassblowing pipe");
            Item moltenglass = Inventory.get("Molten glass");
            glasspipe.useOn(moltenglass);
            // Waits up to 1200 ms, checking every 100 ms, for widget 270 after using the pipe on
            // the glass; if it has not appeared, this pass ends without a click.
            Sleep.sleepUntil(() -> Widgets.getWidget(270) != null, 1200, 100);
            Widget glassHUD = Widgets.getWidget(270);
            if (glassHUD != null) {
                // Child 19 of widget 270 is clicked, followed by a fixed 50–52 second sleep,
                // before the next loop rechecks the inventory.
                WidgetChild blowingOrb = glassHUD.getChild(19);
                blowingOrb.interact();
                Sleep.sleep(50000, 52000);
            }
        } else {
            GameObject bank = GameObjects.closest("Bank booth");
            bank.interact("Bank");
            ensureBankIsOpen();
            // Depositing everything first leaves room for the pipe and all the molten glass the
            // bank holds.
            Bank.depositAllItems();
            Bank.withdraw("Glassblowing pipe");
            Bank.withdrawAll("Molten glass");
            Bank.close();
        }
    }

    /**
     * Returns true only when ensureBankIsOpen succeeds and Bank.depositAll reports success for
     * that name.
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
     * When closed, Bank.open is called and, if it succeeds, the code waits up to 500 ms, polling
     * every 3 ms; it returns whether the bank is open at the end.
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
