/*
 * Smithing loop that moves between a bank area and an anvil area, choosing one action per pass
 * from position and inventory. Away from the bank it smiths while bars remain and heads back once
 * they are gone. At the bank it walks to the anvil when holding bars. Otherwise it deposits
 * platelegs or restocks 27 bars and a hammer. No state is kept between passes.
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

@ScriptManifest(author = "YourName", name = "smithingAnvilMithrilPlatelegs", version = 1.0, description = "Thieves cakes from baker and banks them", category = Category.THIEVING)
public class SmithingAnvilMithrilPlatelegs extends AbstractScript {

    /**
     * Only the walk target from the bank; the anvil is found by name.
     */
    private final Area anvilArea = new Area(3185, 3427, 3190, 3420);
    private final Area bankArea = new Area(3180, 3447, 3188, 3433);
    
    /**
     * Each pass waits the returned 1500 ms plus a random 0 to 2000 ms.
     */
    @Override
    public int onLoop() {
        try {
            smithAnvil();
            Thread.sleep(Randoms.random(0,2000));
        } catch (InterruptedException e) {
            System.out.println("got interrupted!");
            Thread.currentThread().interrupt();
        }
        return 1500; // resume working
    }

    private void smithAnvil() {
        // Every tile outside the bank area counts as the anvil side, including the walk between.
        if (!bankArea.contains(Players.getLocal())) {
            if (Inventory.contains("Mithril bar")) {
                Widget smithingHUD = Widgets.getWidget(312);
                // If widget 312 is present, its child 20 is clicked; otherwise the closest anvil's
                // Smith action is used and a later pass finds the widget.
                if (smithingHUD != null) { 
                    WidgetChild smithingPlatelegs = smithingHUD.getChild(20);
                    smithingPlatelegs.interact();
                    Sleep.sleep(2000,5000);
                } else {
                    GameObject anvil = GameObjects.closest("Anvil");
                    anvil.interact("Smith");
                }
                // Waits up to 30 s after the window click, the time a full load takes, else 500 ms. It ends
                // early once no bars are left.
                Sleep.sleepUntil(() -> !Inventory.contains("Mithril bar"), smithingHUD != null ? 30000 : 500, 3);
            } 
            else if (!Players.getLocal().isMoving()) {
                Walking.walk(bankArea.getRandomTile());
            }
        }
        else if (bankArea.contains(Players.getLocal())) {
            if (Inventory.contains("Mithril bar")) {
                if (!Players.getLocal().isMoving()) {
                    Walking.walk(anvilArea.getRandomTile());
                }
            } 
            else if (Inventory.contains("Mithril platelegs")) {
                GameObject bank = GameObjects.closest("Bank booth");
                bank.interact("Bank");
                // The deposit follows whatever ensureBankIsOpen reported.
                ensureBankIsOpen();
                Bank.depositAllItems();
            } 
            else if (Inventory.isEmpty()) {
                GameObject bank = GameObjects.closest("Bank booth");
                bank.interact("Bank");
                ensureBankIsOpen();
                // 27 bars plus the hammer fill the 28 inventory slots; the short pause separates
                // the two withdrawals.
                Bank.withdraw("Mithril bar", 27);
                Sleep.sleep(100, 300);
                Bank.withdraw("Hammer", 1);
            }
            else if (!Inventory.contains("Hammer")) {
                GameObject bank = GameObjects.closest("Bank booth");
                bank.interact("Bank");
                ensureBankIsOpen();
                Bank.withdraw("Hammer", 1);
            }
            else if (!Inventory.contains("Mithril bar")) {
                GameObject bank = GameObjects.closest("Bank booth");
                bank.interact("Bank");
                ensureBankIsOpen();
                Bank.withdraw("Mithril bar", 27);
            }
        }
    
    }

    /**
     * True only if the bank is or becomes open and the named item is deposited.
     */
    public static boolean depositAll(String name) {
        if (ensureBankIsOpen() && Bank.depositAll(name)) {
            return true;
        }
        return false;
    }

    /**
     * Opens the bank only when it is closed, waits up to 500 ms, and returns its state afterwards.
     */
    private static boolean ensureBankIsOpen() {
        if (!Bank.isOpen() && Bank.open()) {
            Sleep.sleepUntil(() -> Bank.isOpen(), 500, 3);
        }
        return Bank.isOpen();
    }
}
