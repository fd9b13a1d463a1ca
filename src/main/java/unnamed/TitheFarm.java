/*
 * Drives plant tiles through planting, watering and harvesting by reading the top object on each
 * tile and matching its id against a fixed set of stage ids. onLoop calls titheFarm, which
 * rebuilds the two tile lists and then works the rows in order. Odd row indices handle the left
 * tile before the right, and even ones the right first; every row ends with the third-stage
 * watering. Before a row, if inventory slot 6 holds an empty can, the empty cans are refilled at
 * the nearest barrel and the player walks back to the start area. The bank helpers are static and
 * are not reached from onLoop.
 */
package unnamed;

import java.util.ArrayList;

import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.methods.interactive.GameObjects;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Area;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.methods.walking.impl.Walking;
import org.dreambot.api.script.AbstractScript;
import org.dreambot.api.script.Category;
import org.dreambot.api.script.ScriptManifest;
import org.dreambot.api.utilities.Sleep;
import org.dreambot.api.wrappers.interactive.GameObject;
import org.dreambot.api.wrappers.items.Item;

/**
 * Runs one full pass over the eight farm rows on every call. Each row has one left and one right
 * plant tile. Each tile is driven through its stages by acting, then re-reading its top object,
 * until its id no longer matches or no seed or filled can is left for it.
 */
@ScriptManifest(author = "YourName", name = "titheFarm", version = 1.0, description = "Thieves cakes from baker and banks them", category = Category.THIEVING)
public class TitheFarm extends AbstractScript {

    private final Tile farmTileOne = new Tile(11490,6616);
    private final Tile farmTileTwo = new Tile(11490,6616);
    private final Tile farmTileThree = new Tile(11490,6616);
    private final Tile farmTileFour = new Tile(11490,6616);

    /**
     * Filled afresh by titheFarm with the eight rows' tiles on every call; the row loop reads
     * indices 0 to 7.
     */
    final ArrayList<Tile> farmTilesLeft = new ArrayList<>();
    final ArrayList<Tile> farmTilesRight = new ArrayList<>();

    private final Tile bankTile = new Tile(2661,3162);

    /**
     * Each call does one whole pass through titheFarm; the 50 returned is the delay in
     * milliseconds the script framework waits before calling onLoop again.
     */
    public int onLoop() {
        titheFarm();

        return 50;
    }

    /**
     * Tile lists are rebuilt and stage ids redeclared on every call, so a call carries nothing
     * over from the last except where the player stands. Every stage loop below follows one
     * pattern: act on the tile, sleep 60 to 120 ms, re-read the tile's top object, and repeat
     * while its id still equals that stage's id. A loop leaves early when the seed or can it needs
     * is missing.
     */
    private void titheFarm(){

        int startX = 13602;
        int startY = 2968;

        // The start area covers x 13605 to 13606 on y 2968, the same y as the first tile pair;
        // startTile lies inside it, so walking there ends the walk loops below.
        Tile startTile = new Tile(13605, 2968);
        Area startArea = new Area(13605, 2968, 13606, 2968);

        ArrayList<Area> areas = new ArrayList<>();

        // Clearing first keeps each list at exactly eight entries; without it each call would
        // append eight more.
        farmTilesLeft.clear();
        farmTilesRight.clear();
        // i runs 0 to 8 with 4 skipped, giving eight rows three tiles apart except for a spacing
        // of six between list index 3 (y 2977) and index 4 (y 2983, from i = 5). Left tiles sit at
        // x 13602 and right tiles at x 13607. Each area is a three-tile column at x 13605 beside
        // its row.
        for(int i = 0; i < 9; i++){
            if(i == 4) { continue; }
            farmTilesLeft.add(new Tile(13602, (2968 + (i*3))));
            farmTilesRight.add(new Tile(13607, (2968 + (i*3))));
            areas.add(new Area(13605, (2968 + (i*3)), 13605, (2968 + (i*3) + 2)));
        }


        // The loops treat blankSoilID as needing a seed; seedSoilID, secondStageUnwatered and
        // thirdStageUnwatered as needing water; and fourthStage as ready to harvest. Any other id,
        // such as the watered ones, matches no loop and leaves the tile as it is.
        int blankSoilID = 27383;
        int seedSoilID = 27395;
        int firstStageWatered = 27396;
        int secondStageUnwatered = 27398;
        int secondStageWatered = 27399;
        int thirdStageUnwatered = 27401;
        int fourthStage = 27404;

        int emptyWateringCanID = 5331;
        Tile waterBarrelTile = new Tile(11105,10468);

        // Row index i goes 0 to 7; its parity picks which side is worked first, and i == 7
        // triggers the final walk back.
        for (int i = 0; i < 8; i++) {

            // if the 7th inventory slot holds an empty watering can,
            // refill all empty cans at the water barrel and walk back to the start

            Item seventhSlot = Inventory.getItemInSlot(6);
            Item secondSlot = Inventory.getItemInSlot(1);

            // An empty slot 6 holds no can, so it starts no refill.
            if(seventhSlot != null && seventhSlot.getId() == emptyWateringCanID){
                Item potentialEmptyCan = Inventory.get(emptyWateringCanID);

                // Each iteration uses one empty can on the closest barrel, pauses and then looks
                // again. The loop ends once no item with emptyWateringCanID is left, or when no
                // barrel takes the can.
                while (potentialEmptyCan != null) {
                    if (!potentialEmptyCan.useOn(GameObjects.closest("Water barrel"))) {
                        break;
                    }
                    Sleep.sleep(60, 120);
                    potentialEmptyCan = Inventory.get(emptyWateringCanID);
                }
                // After refilling, the player is walked back until inside startArea, re-issuing
                // the walk every 100 to 300 ms; this row's tiles are read only after that.
                while(!startArea.contains(Players.getLocal())){
                    Walking.walk(startTile);
                    Sleep.sleep(100, 300);
                }
            }

            // Both tiles are read once here. Later loops re-read them as they act, so each side's
            // object is as fresh as the last loop that refreshed it.
            GameObject leftObject = GameObjects.getTopObjectOnTile(farmTilesLeft.get(i));
            GameObject rightObject = GameObjects.getTopObjectOnTile(farmTilesRight.get(i));

            if (i % 2 == 1) { // if odd row, start from top
                // Odd rows run the left harvest, seed and first two waterings, then the same on
                // the right, then the third-stage watering left and then right.
                while (leftObject.getId() == fourthStage) {

                    // When an item is already selected, that item is used on the plant. Only with
                    // nothing selected is Harvest clicked and the tile re-read, which is what lets
                    // the loop end once the id leaves fourthStage.
                    if (Inventory.getSelectedItemId() != -1){
                        Item selectedItem = Inventory.getItemInSlot(Inventory.getSelectedItemIndex());
                        selectedItem.useOn(leftObject);
                    } else {
                        leftObject.interact("Harvest");
                        Sleep.sleep(60, 120);
                        leftObject = (GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                    }
                    // click harvest
                }

                while (leftObject.getId() == blankSoilID) {
                    // Seeds come from slot 0 only; an empty slot 0 ends planting, and the tile
                    // stays blank soil for this pass.
                    Item seed = Inventory.getItemInSlot(0);
                    if (seed == null) { break; }
                    seed.useOn(GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                    Sleep.sleep(60, 120);
                    leftObject = (GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                }

                while (leftObject.getId() == seedSoilID) {
                    Item wateringCan = Inventory.getItemInSlot(1);
                    // j starts at 2 because slot 1 is read just above. Worked example: slot 1
                    // holds an unfilled can and slot 3 a 5335 can. The search reads slot 2 (j
                    // becomes 3), then slot 3 (j becomes 4), and stops on the filled can.
                    int j = 2;
                    // Slot 1 is tried first, then slots 2, 3 and so on, until a can with water left
                    // is found. That can does the watering; with none, the tile is left as it is.
                    while (j < 28 && !isFilledCan(wateringCan)){
                        wateringCan = Inventory.getItemInSlot(j);
                        j++;
                    }
                    // Reached when no slot from 1 to 27 holds a can with water left, so the loop
                    // exits instead of acting with a missing or empty can.
                    if (!isFilledCan(wateringCan)) { break; }
                    wateringCan.useOn(GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                    Sleep.sleep(60, 120);
                    leftObject = (GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                }

                while(leftObject.getId() == secondStageUnwatered) {
                    Item wateringCan = Inventory.getItemInSlot(1);
                    int j = 2;
                    while (j < 28 && !isFilledCan(wateringCan)){
                        wateringCan = Inventory.getItemInSlot(j);
                        j++;
                    }
                    if (!isFilledCan(wateringCan)) { break; }
                    wateringCan.useOn(GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                    Sleep.sleep(60, 120);

                    leftObject = (GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                    // rightObject is refreshed here too, so whenever this loop runs, the
                    // right-side loops below start from the tile's state at that moment rather
                    // than the one read at the top of the row.
                    rightObject = (GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                }



                // -------------------------------------------------
                // above section is for leftside. below is rightside



                while (rightObject.getId() == fourthStage) {

                    if (Inventory.getSelectedItemId() != -1){
                        Item selectedItem = Inventory.getItemInSlot(Inventory.getSelectedItemIndex());
                        selectedItem.useOn(rightObject);
                    } else {
                        rightObject.interact("Harvest");
                        Sleep.sleep(60, 120);
                        rightObject = (GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                    }
                    // click harvest
                }

                while (rightObject.getId() == blankSoilID) {
                    Item seed = Inventory.getItemInSlot(0);
                    if (seed == null) { break; }
                    seed.useOn(GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                    Sleep.sleep(60, 120);
                    rightObject = (GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                }

                while (rightObject.getId() == seedSoilID) {
                    Item wateringCan = Inventory.getItemInSlot(1);
                    int j = 2;
                    while (j < 28 && !isFilledCan(wateringCan)){
                        wateringCan = Inventory.getItemInSlot(j);
                        j++;
                    }
                    if (!isFilledCan(wateringCan)) { break; }
                    wateringCan.useOn(GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                    Sleep.sleep(60, 120);
                    rightObject = (GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                }

                while (rightObject.getId() == secondStageUnwatered) {
                    Item wateringCan = Inventory.getItemInSlot(1);
                    int j = 2;
                    while (j < 28 && !isFilledCan(wateringCan)){
                        wateringCan = Inventory.getItemInSlot(j);
                        j++;
                    }
                    if (!isFilledCan(wateringCan)) { break; }
                    wateringCan.useOn(GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                    Sleep.sleep(60, 120);

                    rightObject = (GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                }


                // -------------------------------------------------
                // go back to left side


                while (leftObject.getId() == thirdStageUnwatered) {
                    // This left third-stage loop runs only after the right tile's early stages. It
                    // tests leftObject as last read by the left-side loops above, since the
                    // right-side loops do not refresh it.
                    Item wateringCan = Inventory.getItemInSlot(1);
                    int j = 2;
                    while (j < 28 && !isFilledCan(wateringCan)){
                        wateringCan = Inventory.getItemInSlot(j);
                        j++;
                    }
                    if (!isFilledCan(wateringCan)) { break; }
                    wateringCan.useOn(GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                    Sleep.sleep(60, 120);

                    leftObject = (GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                    // rightObject is re-read as well, so the next loop tests the right tile's
                    // state as of this watering.
                    rightObject = (GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                }


                while (rightObject.getId() == thirdStageUnwatered) {
                    Item wateringCan = Inventory.getItemInSlot(1);
                    int j = 2;
                    while (j < 28 && !isFilledCan(wateringCan)){
                        wateringCan = Inventory.getItemInSlot(j);
                        j++;
                    }
                    if (!isFilledCan(wateringCan)) { break; }
                    wateringCan.useOn(GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                    Sleep.sleep(60, 120);

                    rightObject = (GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                }
            }





            else if (i % 2 == 0) { // if even row, start from bottom right.


                // Even rows run the right tile's harvest, seed and first watering, then take the
                // left tile through harvest, seed and all three waterings, and then finish with
                // the right tile's second and third waterings.
                while (rightObject.getId() == fourthStage) {

                    if (Inventory.getSelectedItemId() != -1){
                        Item selectedItem = Inventory.getItemInSlot(Inventory.getSelectedItemIndex());
                        selectedItem.useOn(rightObject);
                    } else {
                        rightObject.interact("Harvest");
                        Sleep.sleep(60, 120);
                        rightObject = (GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                    }
                    // click harvest
                }

                while (rightObject.getId() == blankSoilID) {
                    Item seed = Inventory.getItemInSlot(0);
                    if (seed == null) { break; }
                    seed.useOn(GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                    Sleep.sleep(60, 120);
                    rightObject = (GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                }

                while (rightObject.getId() == seedSoilID) {
                    Item wateringCan = Inventory.getItemInSlot(1);
                    int j = 2;
                    while (j < 28 && !isFilledCan(wateringCan)){
                        wateringCan = Inventory.getItemInSlot(j);
                        j++;
                    }
                    if (!isFilledCan(wateringCan)) { break; }
                    wateringCan.useOn(GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                    Sleep.sleep(60, 120);
                    rightObject = (GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                }


                // left side



                while (leftObject.getId() == fourthStage) {

                    if (Inventory.getSelectedItemId() != -1){
                        Item selectedItem = Inventory.getItemInSlot(Inventory.getSelectedItemIndex());
                        selectedItem.useOn(leftObject);
                    } else {
                        leftObject.interact("Harvest");
                        Sleep.sleep(60, 120);
                        leftObject = (GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                    }
                    // click harvest
                }

                while (leftObject.getId() == blankSoilID) {
                    Item seed = Inventory.getItemInSlot(0);
                    if (seed == null) { break; }
                    seed.useOn(GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                    Sleep.sleep(60, 120);
                    leftObject = (GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                }

                while (leftObject.getId() == seedSoilID) {
                    Item wateringCan = Inventory.getItemInSlot(1);
                    int j = 2;
                    while (j < 28 && !isFilledCan(wateringCan)){
                        wateringCan = Inventory.getItemInSlot(j);
                        j++;
                    }
                    if (!isFilledCan(wateringCan)) { break; }
                    wateringCan.useOn(GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                    Sleep.sleep(60, 120);
                    leftObject = (GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                }



                // -------------------------------------------------


                while(leftObject.getId() == secondStageUnwatered) {
                    Item wateringCan = Inventory.getItemInSlot(1);
                    int j = 2;
                    while (j < 28 && !isFilledCan(wateringCan)){
                        wateringCan = Inventory.getItemInSlot(j);
                        j++;
                    }
                    if (!isFilledCan(wateringCan)) { break; }
                    wateringCan.useOn(GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                    Sleep.sleep(60, 120);

                    leftObject = (GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                    // These left-side loops also refresh rightObject, so the right-side loops that
                    // follow test the right tile as of the last left action.
                    rightObject = (GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                }

                while (leftObject.getId() == thirdStageUnwatered) {
                    Item wateringCan = Inventory.getItemInSlot(1);
                    int j = 2;
                    while (j < 28 && !isFilledCan(wateringCan)){
                        wateringCan = Inventory.getItemInSlot(j);
                        j++;
                    }
                    if (!isFilledCan(wateringCan)) { break; }
                    wateringCan.useOn(GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                    Sleep.sleep(60, 120);

                    leftObject = (GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                    rightObject = (GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                }


                // -------------------------------------------------
                // move to right side


                while (rightObject.getId() == secondStageUnwatered) {
                    // These two right-side loops run last in even rows, so the right tile's second
                    // and third waterings follow all of the left tile's work.
                    Item wateringCan = Inventory.getItemInSlot(1);
                    int j = 2;
                    while (j < 28 && !isFilledCan(wateringCan)){
                        wateringCan = Inventory.getItemInSlot(j);
                        j++;
                    }
                    if (!isFilledCan(wateringCan)) { break; }
                    wateringCan.useOn(GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                    Sleep.sleep(60, 120);

                    rightObject = (GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                }


                while (rightObject.getId() == thirdStageUnwatered) {
                    Item wateringCan = Inventory.getItemInSlot(1);
                    int j = 2;
                    while (j < 28 && !isFilledCan(wateringCan)){
                        wateringCan = Inventory.getItemInSlot(j);
                        j++;
                    }
                    if (!isFilledCan(wateringCan)) { break; }
                    wateringCan.useOn(GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                    Sleep.sleep(60, 120);

                    rightObject = (GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                }
            }

            // After the last row, the player is walked back into startArea, with the walk
            // re-issued every 60 to 180 ms, so the next onLoop pass begins from there.
            if(i == 7){
                while(!startArea.contains(Players.getLocal())){
                    Walking.walk(startTile);
                    Sleep.sleep(60, 180);
                }
            }
        }
    }

    /** Whether the item is a watering can with water left: ids 5333 (one use) to 5340 (eight uses). */
    private static boolean isFilledCan(Item item) {
        return item != null && item.getId() >= 5333 && item.getId() <= 5340;
    }

    /**
     * Returns true only when the bank is already open or can be opened, and Bank.depositAll then
     * reports success for the named item. The && skips the deposit entirely when the bank is not
     * open.
     */
    public static boolean depositAll(final String name) {
        if (ensureBankIsOpen() && Bank.depositAll(name)) {
            return true;
        }
        return false;
    }

    /**
     * Tries to open the bank only when it is closed. When Bank.open returns true, it waits up to
     * 500 ms, polling every 3 ms, for the bank to show as open. The result is whatever Bank.isOpen
     * reports afterwards, so a failed open or a wait that runs out gives false unless the bank
     * opened anyway.
     */
    private static boolean ensureBankIsOpen() {
        if(!Bank.isOpen() && Bank.open()) {
            Sleep.sleepUntil(() -> Bank.isOpen(), 500, 3);
        }

        return Bank.isOpen();
    }
}
