/*
 * Works eight rows of plant tiles with one fixed sequence per row. Both tiles are planted and
 * first-watered, left then right; then come the second and third waterings, each left then right;
 * harvest is last. titheFarm rebuilds the tile lists and waits once at the start. Then, for each
 * row, it refills empty cans when no can with water remains and runs stage loops that act, pause
 * 60 to 180 ms and re-read the tile until its id changes or the needed seed or can is missing.
 * After the last row, the player walks back to the start area.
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

@ScriptManifest(author = "YourName", name = "titheFarm2", version = 1.0, description = "Thieves cakes from baker and banks them", category = Category.THIEVING)
public class TitheFarm2 extends AbstractScript {

    private final Tile farmTileOne = new Tile(11490,6616);
    private final Tile farmTileTwo = new Tile(11490,6616);
    private final Tile farmTileThree = new Tile(11490,6616);
    private final Tile farmTileFour = new Tile(11490,6616);

    final ArrayList<Tile> farmTilesLeft = new ArrayList<>();
    final ArrayList<Tile> farmTilesRight = new ArrayList<>();

    private final Tile bankTile = new Tile(2661,3162);

    /**
     * Returns 50, the delay in milliseconds before the framework calls onLoop again after a full
     * pass.
     */
    public int onLoop() {
        titheFarm();

        return 50;
    }

    private void titheFarm(){

        int startX = 13986;
        int startY = 6424;

        // startTile lies in the two-tile start area at x 13989 to 13990 on y 6424, between the
        // left column at x 13986 and the right one at x 13991.
        Tile startTile = new Tile(13989, 6424);
        Area startArea = new Area(13989, 6424, 13990, 6424);

        ArrayList<Area> areas = new ArrayList<>();

        // Cleared on each call so both lists hold exactly the eight tiles built below, indexed 0
        // to 7.
        farmTilesLeft.clear();
        farmTilesRight.clear();
        // Skipping i = 4 leaves eight rows three tiles apart, with a spacing of six between index
        // 3 (y 6433) and index 4 (y 6439). Each area is a block two tiles wide and three tall at x
        // 13986 to 13987, starting on its row, so areas.get(0) covers y 6424 to 6426.
        for(int i = 0; i < 9; i++){
            if(i == 4) { continue; }
            farmTilesLeft.add(new Tile(13986, (6424 + (i*3))));
            farmTilesRight.add(new Tile(13991, (6424 + (i*3))));
            areas.add(new Area(13986, (6424 + (i*3)), 13987, (6424 + (i*3) + 2)));
        }


        // Only blank soil, seeded soil, the two unwatered stages and fourthStage trigger an
        // action; any other top-object id leaves the tile as it is.
        int blankSoilID = 27383;
        int seedSoilID = 27395;
        int firstStageWatered = 27396;
        int secondStageUnwatered = 27398;
        int secondStageWatered = 27399;
        int thirdStageUnwatered = 27401;
        int fourthStage = 27404;

        int emptyWateringCanID = 5331;
        Tile waterBarrelTile = new Tile(11105,10468);

        // Waits up to 3 s, checking every 60 ms, while the player stands in the first row's area.
        Sleep.sleepUntil(() -> !areas.get(0).contains(Players.getLocal()), 3000, 60);

        int i = 0;
        // i is advanced only at the bottom of the body, so each row runs its whole sequence once
        // per call.
        while (i < 8) {

            // A fixed one-second pause before the row at index 3, the last row before the wider
            // spacing.
            if(i == 3){
                Sleep.sleep(1000);
            }
            // if none of these cans are left in the inventory,
            // refill the empty watering cans at the barrel

                if(!Inventory.contains(5340) && !Inventory.contains(5339) && !Inventory.contains(5338) && !Inventory.contains(5337)
                        && !Inventory.contains(5336) && !Inventory.contains(5335) && !Inventory.contains(5334) && !Inventory.contains(5333)) {
                    // Fills one empty can per iteration at the object on waterBarrelTile, with a
                    // pause after each. The loop exits once no can with id 5331 remains, or when
                    // nothing on that tile takes the can.
                    while (Inventory.contains(emptyWateringCanID)) {
                        // This refill uses the top object on waterBarrelTile and does no walking
                        // before or after it.
                        Item potentialEmptyCan = Inventory.get(emptyWateringCanID);
                        if (!potentialEmptyCan.useOn((GameObjects.getTopObjectOnTile(waterBarrelTile)))) {
                            break;
                        }
                        Sleep.sleep(60, 180);
                    }
                }

            // Both tiles are read once per row; each later loop refreshes only its own side's
            // object.
            GameObject leftObject = GameObjects.getTopObjectOnTile(farmTilesLeft.get(i));
            GameObject rightObject = GameObjects.getTopObjectOnTile(farmTilesRight.get(i));

                while (leftObject.getId() == blankSoilID){
                    Item seed = Inventory.getItemInSlot(0);
                    if (seed == null) { break; }
                    // clickInventoryItem, then clickFarmTile
                    seed.useOn(GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                    Sleep.sleep(60, 180);
                    leftObject = (GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                }
                while (leftObject.getId() == seedSoilID){
                    Item wateringCan = Inventory.getItemInSlot(1);

                    int j = 2;
                    // Slot 1 is tried first, then slots 2, 3 and so on, up to the first can with
                    // water left; with none, the tile is left as it is.
                    while (j < 28 && !isFilledCan(wateringCan)){
                        wateringCan = Inventory.getItemInSlot(j);
                        j++;
                    }
                    if (!isFilledCan(wateringCan)) { break; }

                    wateringCan.useOn(GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                    Sleep.sleep(60, 180);
                    leftObject = (GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                }
                while (rightObject.getId() == blankSoilID){
                    Item seed = Inventory.getItemInSlot(0);
                    if (seed == null) { break; }
                    // clickInventoryItem, then clickFarmTile
                    seed.useOn(GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                    Sleep.sleep(60, 180);
                    rightObject = (GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                }
                while (rightObject.getId() == seedSoilID){
                    Item wateringCan = Inventory.getItemInSlot(1);

                    int j = 2;
                    while (j < 28 && !isFilledCan(wateringCan)){
                        wateringCan = Inventory.getItemInSlot(j);
                        j++;
                    }
                    if (!isFilledCan(wateringCan)) { break; }

                    wateringCan.useOn(GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                    Sleep.sleep(60, 180);
                    rightObject = (GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                }


                // Second-stage watering starts only after both tiles have been planted and
                // first-watered, left then right; the third stage below follows the same order.
                while(leftObject.getId() == secondStageUnwatered){
                    Item wateringCan = Inventory.getItemInSlot(1);

                    int j = 2;
                    while (j < 28 && !isFilledCan(wateringCan)){
                        wateringCan = Inventory.getItemInSlot(j);
                        j++;
                    }
                    if (!isFilledCan(wateringCan)) { break; }

                    wateringCan.useOn(GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                    Sleep.sleep(60, 180);
                    leftObject = (GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                }

                while(rightObject.getId() == secondStageUnwatered){
                    Item wateringCan = Inventory.getItemInSlot(1);

                    int j = 2;
                    while (j < 28 && !isFilledCan(wateringCan)){
                        wateringCan = Inventory.getItemInSlot(j);
                        j++;
                    }
                    if (!isFilledCan(wateringCan)) { break; }

                    wateringCan.useOn(GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                    Sleep.sleep(60, 180);
                    rightObject = (GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                }

                while (leftObject.getId() == thirdStageUnwatered ){
                    Item wateringCan = Inventory.getItemInSlot(1);

                    int j = 2;
                    while (j < 28 && !isFilledCan(wateringCan)){
                        wateringCan = Inventory.getItemInSlot(j);
                        j++;
                    }
                    if (!isFilledCan(wateringCan)) { break; }

                    wateringCan.useOn(GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                    Sleep.sleep(60, 180);
                    leftObject = (GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                }
                while (rightObject.getId() == thirdStageUnwatered){
                    Item wateringCan = Inventory.getItemInSlot(1);

                    int j = 2;
                    while (j < 28 && !isFilledCan(wateringCan)){
                        wateringCan = Inventory.getItemInSlot(j);
                        j++;
                    }
                    if (!isFilledCan(wateringCan)) { break; }

                    wateringCan.useOn(GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                    Sleep.sleep(60, 180);
                    rightObject = (GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                }

                // Harvest is checked after every watering loop. A tile read as fourthStage at the
                // start of the row matches none of the loops above and is harvested here, with the
                // Harvest click repeated until the re-read id changes.
                while (leftObject.getId() == fourthStage){
                    leftObject.interact("Harvest");
                    Sleep.sleep(60, 180);
                    leftObject = (GameObjects.getTopObjectOnTile(farmTilesLeft.get(i)));
                }

                while (rightObject.getId() == fourthStage){
                    rightObject.interact("Harvest");
                    Sleep.sleep(60, 180);
                    rightObject = (GameObjects.getTopObjectOnTile(farmTilesRight.get(i)));
                }


            // After the last row, the player is walked back into startArea, with the walk
            // re-issued every 60 to 180 ms, before the call returns.
            if(i == 7){
                while(!startArea.contains(Players.getLocal())){
                    Walking.walk(startTile);
                    Sleep.sleep(60, 180);
                }
            }
            i++;
        }
    }

    /** Whether the item is a watering can with water left: ids 5333 (one use) to 5340 (eight uses). */
    private static boolean isFilledCan(Item item) {
        return item != null && item.getId() >= 5333 && item.getId() <= 5340;
    }

    /**
     * True only when the bank is or becomes open and the deposit of the named item succeeds.
     */
    public static boolean depositAll(final String name) {
        if (ensureBankIsOpen() && Bank.depositAll(name)) {
            return true;
        }
        return false;
    }

    /**
     * Opens the bank if it is closed, waiting up to 500 ms at 3 ms polls only when Bank.open
     * returned true; the return value is the bank's open state afterwards.
     */
    private static boolean ensureBankIsOpen() {
        if(!Bank.isOpen() && Bank.open()) {
            Sleep.sleepUntil(() -> Bank.isOpen(), 500, 3);
        }

        return Bank.isOpen();
    }
}
