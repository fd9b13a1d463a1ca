/*
 * Runs one hunting step per loop call through the DreamBot API, in priority order: drop spotted
 * kebbit fur, bury bones, retrieve the Gyr Falcon, or else catch the closest spotted kebbit.
 * depositAll and ensureBankIsOpen form a separate banking path that catchKebbit does not call.
 */
package unnamed;

import org.dreambot.api.methods.Randoms;
import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.methods.interactive.NPCs;
import org.dreambot.api.script.AbstractScript;
import org.dreambot.api.script.Category;
import org.dreambot.api.script.ScriptManifest;
import org.dreambot.api.utilities.Sleep;
import org.dreambot.api.wrappers.interactive.NPC;
import org.dreambot.api.wrappers.items.Item;

@ScriptManifest(author = "YourName",
        name = "..",
        version = 1.0D,
        description = "Thieves cakes from baker and banks them",
        category = Category.THIEVING)

public class hunterCatchingKebbits extends AbstractScript {

    /**
     * After each step it pauses 0 to 2000 ms, then returns 100 as the delay before the next call;
     * an interrupt restores the thread's interrupt flag.
     */
    @Override
    public int onLoop() {

        try {
            catchKebbit();
            Thread.sleep(Randoms.random(0, 2000));
        } catch (InterruptedException e) {
            System.out.println("got interrupted!");
            Thread.currentThread().interrupt();
        }
        {
            return 100;
        }
    }

    private void catchKebbit() {
        if (Inventory.contains("Spotted kebbit fur")) {
            Inventory.dropAll("Spotted kebbit fur");
            Sleep.sleep(25L, 150L);
        } else if (Inventory.contains("Bones")) {
            Item bones = Inventory.get("Bones");
            bones.interact("Bury");
            Sleep.sleep(200L, 400L);
        } else {
            // When neither the falcon nor a kebbit is found, this call does nothing.
            NPC gyrFalcon = NPCs.closest("Gyr Falcon");
            if (gyrFalcon != null) {
                gyrFalcon.interact("Retrieve");
            } else {
                NPC spottedKebbit = NPCs.closest("Spotted kebbit");
                if (spottedKebbit != null) {
                    spottedKebbit.interact("Catch");
                }
            }
        }
    }

    public static boolean depositAll(String name) {
        // The && skips depositing unless the bank ended up open.
        return ensureBankIsOpen() && Bank.depositAll(name);
    }

    private static boolean ensureBankIsOpen() {
        if (!Bank.isOpen() && Bank.open()) {
            // Waits up to 500 ms, polling every 3 ms, for the bank to open; the final isOpen check
            // decides the result either way.
            Sleep.sleepUntil(() -> Bank.isOpen(), 500L, 3L);
        }
        return Bank.isOpen();
    }

}
