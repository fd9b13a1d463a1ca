package unnamed;

import org.dreambot.api.methods.Animations;
import org.dreambot.api.methods.Randoms;
import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.methods.interactive.GameObjects;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Area;
import org.dreambot.api.methods.walking.impl.Walking;
import org.dreambot.api.script.AbstractScript;
import org.dreambot.api.script.Category;
import org.dreambot.api.script.ScriptManifest;
import org.dreambot.api.utilities.Sleep;
import org.dreambot.api.wrappers.interactive.GameObject;

@ScriptManifest(category = Category.THIEVING, name = "wcMapleGuild", description = "Thieves cakes from baker and banks them",
        author = "name", version = 1.0)

public class WoodcuttingGuildMaple extends AbstractScript {
    private final Area treeArea = (new Area(1608,3496, 1619, 3491));
    private final Area bankCheckArea = (new Area(1584, 3503, 1606, 3472));
    private final Area bankArea = (new Area(1589,3479, 1592, 3476));

    @Override
    public int onLoop() {
        // main loop
        try {
            chopTrees();
            Thread.sleep(100 + Randoms.random(0,4000));
        }
        catch(InterruptedException interruptedException) {
            System.out.println("got interrupted!");
            Thread.currentThread().interrupt();
        } // set internal sleep time

        return 250;
    }

    private void chopTrees() {
        if (Players.getLocal().getHealthPercent() < 100) { // we are taking damage
            // leave spot, go to bank
            Walking.walk(bankArea.getRandomTile());
        }
        else if (Inventory.isEmpty() && Players.getLocal().getAnimation() != Animations.WOODCUTTING_RUNE) { // Empty inventory
            if (!Players.getLocal().isMoving()) {
                Walking.walk(treeArea.getRandomTile());
                Sleep.sleep(8000,10000);
            }
            GameObject tree = GameObjects.closest("Maple Tree");
            try {
                Thread.sleep(500 + Randoms.random(0,500));
            }
            catch(InterruptedException interruptedException) {
                System.out.println("got interrupted!");
                Thread.currentThread().interrupt();
            }
            if (tree != null) {
                tree.interact("Chop Down");
            }
            Sleep.sleep(3000, 5000);
        }
        else if (Inventory.isFull()) {
            // open/ use bank
            if (!Players.getLocal().isMoving()) {
                Walking.walk(bankArea.getRandomTile());
            }
            GameObject bank = GameObjects.closest("Bank chest");
            try {
                Thread.sleep(2500 + Randoms.random(0,500));
            }
            catch(InterruptedException interruptedException) {
                System.out.println("got interrupted!");
                Thread.currentThread().interrupt();
            }

            Sleep.sleepUntil(() -> Bank.isOpen(), 500 + Randoms.random(0,100)
                    , 3 + Randoms.random(0,1));
            if (bank != null) {
                bank.interact("Use");
            }
            if (ensureBankIsOpen()) {
                Bank.depositAllItems();
            }

        }
        else if (Players.getLocal().getAnimation() != Animations.WOODCUTTING_RUNE) {
            GameObject tree = GameObjects.closest("Maple Tree");
            try {
                Thread.sleep(500 + Randoms.random(0,500));
            }
            catch(InterruptedException interruptedException) {
                System.out.println("got interrupted!");
                Thread.currentThread().interrupt();
            }
            if (tree != null) {
                tree.interact("Chop Down");
            }
        }
    }

    public static boolean depositAll(String name)
    {
        if (ensureBankIsOpen())
        {
            if (Bank.depositAll(name))
            {
                return true;
            }
        }
        return false;
    }

    private static boolean ensureBankIsOpen()
    {
        if (!Bank.isOpen())
        {
            if (Bank.open())
            {
                Sleep.sleepUntil(Bank::isOpen, 500, 3);
            }
        }
        return Bank.isOpen();
    }

}
