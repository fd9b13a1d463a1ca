/*
 * Each automation script is run through host.ScriptRunner on a text world file, and the action log
 * WorldState keeps is compared with the expected steps. run fails the test if any loop threw and
 * then returns that log, while state formats the inventory, bank and player tile left after the
 * run. Several scripts are also run on bare worlds or closed-bank worlds to check the branches
 * taken when nothing is loaded or the bank is shut. The farm tests compare frequency counts
 * instead of exact logs, and two of their runs have a ten-second preemptive timeout.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import host.ScriptRunner;
import host.WorldState;
import org.junit.jupiter.api.Test;

/** Each script's main branch, run through the runner on its world file (src/test/resources/worlds). */
class ScriptsTest {

	/** Runs the script's onLoop that many times on the world, asserts no loop threw, and returns the action log. */
	private static List<String> run(String script, String world, int loops) throws Exception {
		// ScriptRunner.run returns one entry per failed loop, so an empty list means every loop
		// ran; the world is looked up by name under src/test/resources/worlds.
		assertEquals(List.of(), ScriptRunner.run(script, "src/test/resources/worlds/" + world + ".txt", loops));
		// The returned list is WorldState.log itself, read right after the run.
		return WorldState.log;
	}

	private static String state() {
		// The tile prints as three comma-separated numbers, as in 1942,4967,0.
		return WorldState.inventoryText() + " " + WorldState.bank + " " + WorldState.player.getTile();
	}

	@Test
	void ardyKnightStealOpensTheCoinPouchAndPickpocketsTheKnight() throws Exception {
		// One loop on the ardy world opens the pouch and then pickpockets; on the restock world
		// the script instead opens the bank and takes 24 jugs of wine.
		assertEquals(List.of("interact Coin pouch: Open-all", "interact Knight of Ardougne: Pickpocket"), run("ArdyKnightSteal", "ardy", 1));
		assertEquals(List.of("bank open", "withdraw Jug of wine 24"), run("ArdyKnightSteal", "ardyrestock", 1));
	}

	@Test
	void blastFurnaceBanksBarsTakesOreAndCoalAndPutsOreOnTheBelt() throws Exception {
		// Over three loops the script banks the bars, takes 18 ore, fills the coal bag, takes 18
		// coal, walks to the belt, puts ore on twice and empties the bag, leaving 9 coal in the
		// inventory.
		assertEquals(List.of("walk 1948,4957,0", "bank open", "deposit Mithril bar", "withdraw Mithril ore 18", "interact Coal bag: Fill", "withdraw Coal 18",
				"walk 1942,4967,0", "interact Conveyor belt: Put-ore-on", "interact Conveyor belt: Put-ore-on", "interact Coal bag: Empty"), run("BlastFurnace", "blastfurnace", 3));
		assertEquals("[Coal bag x1, Mithril ore x18, Coal x9] [Mithril ore x82, Coal x91, Mithril bar x10] 1942,4967,0", state());
	}

	@Test
	void buyingOresBuysCoalAndMithrilOreBanksThemAndHopsToAMembersWorld() throws Exception {
		// Six loops cover two purchases of 10 coal and one of 10 ore, banking, a hop to world 302
		// and a restock of 100000 coins.
		assertEquals(List.of("interact Ordan: Trade", "purchase Coal 10", "purchase Coal 10", "purchase Mithril ore 10", "walk 1948,4957,0", "interact Bank chest: Bank",
				"deposit all", "hop 302", "interact Bank chest: Bank", "withdraw Coins 100000", "walk 1936,4965,0", "interact Ordan: Trade"), run("BuyingOres", "buyingores", 6));
		assertEquals("[Coins x100000] [Coins x496959, Coal x20, Mithril ore x7] 1936,4965,0", state());
		assertEquals(302, WorldState.world.id);
		// With the bank closed on arrival, the script hops first and then opens the bank itself
		// before withdrawing.
		assertEquals(List.of("hop 302", "interact Bank chest: Bank", "bank open", "withdraw Coins 100000"), run("BuyingOres", "buyingoresclosed", 1));
	}

	/** The three sand buyers on one world: their purchases and coins differ, the trip is the same. */
	private static void buysSand(String script, List<String> purchases, int coins, String bank) throws Exception {
		// The trip shared by all three sand scripts: trade, the script's own purchases, bank at
		// the chest, hop to 302, take the coins and walk back to trade.
		List<String> trip = new ArrayList<>(List.of("interact Trader Crewmember: Trade"));
		trip.addAll(purchases);
		trip.addAll(List.of("walk 2661,3162,0", "interact Bank chest: Bank", "deposit all", "hop 302", "interact Bank chest: Bank", "withdraw Coins " + coins, "walk 2673,3145,0",
				"interact Trader Crewmember: Trade"));
		assertEquals(trip, run(script, "buyingsand", 6));
		assertEquals(bank, WorldState.bank.toString());
		// The closed-bank world checks the same hop-then-open order with the script's coin amount.
		assertEquals(List.of("hop 302", "interact Bank chest: Bank", "bank open", "withdraw Coins " + coins), run(script, "buyingsandclosed", 1));
	}

	@Test
	void buyingSandBuysSandAndSodaAshBanksThemAndHops() throws Exception {
		buysSand("BuyingSand", List.of("purchase Bucket of sand 50", "purchase Soda ash 50"), 100, "[Coins x5846, Bucket of sand x27]");
	}

	@Test
	void buyingSandPineappleAlsoBuysPineapples() throws Exception {
		// This script withdraws 150 coins instead of 100, so 50 fewer coins stay in the bank: 5796
		// against 5846.
		buysSand("BuyingSandPineapple", List.of("purchase Bucket of sand 50", "purchase Soda ash 50", "purchase Pineapple 10"), 150, "[Coins x5796, Bucket of sand x27]");
	}

	@Test
	void buyingSandPineappleSlimeBuysPineapplesAndSlimeFirst() throws Exception {
		// This variant buys pineapples and slime before sand and soda ash, and all three kinds of
		// goods end up banked.
		buysSand("BuyingSandPineappleSlime", List.of("purchase Pineapple 10", "purchase Bucket of slime 10", "purchase Bucket of sand 50", "purchase Soda ash 50"), 150,
				"[Coins x5786, Pineapple x10, Bucket of slime x10, Bucket of sand x7]");
	}

	@Test
	void cakeStealDropsTheLootAndStealsFromTheStall() throws Exception {
		// The script walks first, then drops the bread and cake but keeps the jug of wine before
		// stealing.
		assertEquals(List.of("walk 2669,3310,0", "drop Bread", "drop Cake", "interact Baker's stall: Steal-from"), run("CakeSteal", "cakesteal", 1));
		assertEquals("[Jug of wine x1] [] 2669,3310,0", state());
		assertEquals(3, WorldState.ground.size());
	}

	@Test
	void canifisWalksBackToTheStartTakesTheMarkThereAndClimbs() throws Exception {
		assertEquals(List.of("walk 3504,3485,0", "interact Mark of grace: Take", "interact Tall tree: Climb"), run("CanifisAgilityAlching", "canifis", 3));
		assertEquals("[Mark of grace x1] [] 3504,3485,0", state());
	}

	@Test
	void crackingSafesRestocksAtTheChestAndCracksASafe() throws Exception {
		assertEquals(List.of("interact Bank chest: Bank", "deposit all", "withdraw Jug of wine 8", "withdraw Stethoscope 1", "walk 3052,4969,1", "walk 3052,4969,1",
				"use Stethoscope on Wall safe"), run("CrackingSafes", "crackingsafes", 2));
		assertEquals("[Jug of wine x8, Stethoscope x1] [Jug of wine x42, Sapphire x3] 3052,4969,1", state());
		// The expected clock is 2 × 1500 + 1800 = 4800.
		assertEquals(2 * 1500 + 1800, WorldState.clock);
	}

	@Test
	void furnaceGlassArdyTakesSandAndSodaAshAndSmelts() throws Exception {
		assertEquals(List.of("interact Bank booth: Bank", "withdraw Bucket of sand 14", "withdraw Soda ash 14", "walk 2600,3309,0", "interact Furnace: Smelt"),
				run("FurnaceGlassArdy", "furnaceglassardy", 3));
		assertEquals("[Bucket of sand x14, Soda ash x14] [Bucket of sand x86, Soda ash x86] 2600,3309,0", state());
	}

	@Test
	void furnaceGlassEdgevilleTakesSandAndSodaAshAndMakesGlassInTheWindow() throws Exception {
		assertEquals(List.of("interact Bank booth: Bank", "withdraw Bucket of sand 14", "withdraw Soda ash 14", "walk 3105,3497,0", "widget 270/14"),
				run("FurnaceGlassEdgeville", "furnaceglassedgeville", 3));
		assertEquals("[Bucket of sand x14, Soda ash x14] [Bucket of sand x86, Soda ash x86] 3105,3497,0", state());
		assertEquals(3 * 1500 + 100 + 2000 + 30000, WorldState.clock); // the window click waits the whole load out
	}

	@Test
	void gemstoneCrabAttacksTheCrab() throws Exception {
		assertEquals(List.of("interact Gemstone crab: Attack"), run("GemstoneCrab", "gemstonecrab", 1));
	}

	@Test
	void glassblowingOrbRestocksAndBlowsGlassWithThePipe() throws Exception {
		// Two loops restock the pipe and 100 glass, close the bank, use the pipe and pick widget
		// 270/19; the inventory's 27 and the bank's 73 make 100.
		assertEquals(List.of("interact Bank booth: Bank", "deposit all", "withdraw Glassblowing pipe 1", "withdraw Molten glass 100", "bank close",
				"use Glassblowing pipe on Molten glass", "widget 270/19"), run("GlassblowingOrb", "glassblowing", 2));
		assertEquals("[Glassblowing pipe x1, Molten glass x27] [Molten glass x73, Unpowered orb x2]", WorldState.inventoryText() + " " + WorldState.bank);
	}

	@Test
	void miningBanksAFullInventoryAtTheTableThenMines() throws Exception {
		// In two loops, a full inventory walks to the table and banks, and the next loop walks to
		// the rocks and mines.
		assertEquals(List.of("walk 2652,3280,0", "interact Bank Table: Bank", "deposit all", "walk 2601,3232,0", "interact Iron Rocks: Mine"), run("Mining", "mining", 2));
		assertEquals("[] [Iron ore x28] 2601,3232,0", state());
		// With nothing around (no rock or table loaded yet), each inventory state walks or asks and goes on.
		assertEquals(List.of("walk 2601,3232,0"), run("Mining", "bareempty", 1));
		assertEquals(List.of("walk 2652,3280,0", "bank open"), run("Mining", "barefull", 1));
		assertEquals(List.of(), run("Mining", "barepartial", 1));
	}

	@Test
	void motherlodeMineBanksAFullLoadWithAGemThenMinesAVein() throws Exception {
		// The uncut ruby in the load does not change the banking step, since deposit all banks it
		// with the pay-dirt.
		assertEquals(List.of("interact Bank Chest: Use", "deposit all", "walk 3740,5645,0", "interact Ore vein: Mine"), run("MotherlodeMine", "motherlode", 3));
		assertEquals("[] [Pay-Dirt x27, Uncut ruby x1] 3740,5645,0", state());
	}

	@Test
	void smithingPlatebodyTakesBarsAndHammerAndSmithsInTheAnvilWindow() throws Exception {
		// The platebody takes 25 bars and clicks 312/22, and 25 + 75 = 100 in all.
		assertEquals(List.of("interact Bank booth: Bank", "withdraw Mithril bar 25", "withdraw Hammer 1", "walk 3185,3420,0", "widget 312/22"),
				run("SmithingAnvilMithrilPlatebody", "smithing", 3));
		assertEquals("[Mithril bar x25, Hammer x1] [Mithril bar x75] 3185,3420,0", state());
		assertEquals(3 * 1500 + 100 + 2000 + 30000, WorldState.clock); // the window click waits the whole load out
	}

	@Test
	void smithingPlatelegsTakesBarsAndHammerAndSmithsInTheAnvilWindow() throws Exception {
		// The platelegs take 27 bars and click 312/20, and 27 + 73 = 100 in all.
		assertEquals(List.of("interact Bank booth: Bank", "withdraw Mithril bar 27", "withdraw Hammer 1", "walk 3185,3420,0", "widget 312/20"),
				run("SmithingAnvilMithrilPlatelegs", "smithing", 3));
		assertEquals("[Mithril bar x27, Hammer x1] [Mithril bar x73] 3185,3420,0", state());
		assertEquals(3 * 1500 + 100 + 2000 + 30000, WorldState.clock); // the window click waits the whole load out
	}

	@Test
	void sorceressGardenCrossesBetweenTheElementalsPicksHerbsAndBanksAtTheBooth() throws Exception {
		// Six loops walk through five fixed points between the elementals before picking the
		// herbs.
		assertEquals(List.of("walk 2906,5492,0", "walk 2909,5490,0", "walk 2910,5484,0", "walk 2920,5484,0", "walk 2924,5484,0", "interact Herbs: Pick"),
				run("SorceressGarden", "sorceress", 6));
		// Starting from the bank world, three loops bank the herbs, walk to the apprentice and
		// teleport.
		assertEquals(List.of("interact Bank booth: Bank", "deposit all", "walk 3317,3137,0", "interact Apprentice: Teleport"), run("SorceressGarden", "sorceressbank", 3));
		assertEquals("[] [Grimy ranarr weed x28] 3317,3137,0", state());
		// On the bare partial world the script only walks to 3268,3164,0.
		assertEquals(List.of("walk 3268,3164,0"), run("SorceressGarden", "barepartial", 1));
	}

	/** Runs two passes; returns the counts of harvests, seeds, waterings and refills, the plants' ids and the inventory. */
	private static String farms(String script, String world) throws Exception {
		List<String> log = run(script, world, 2);
		// Each count is how often that exact action string appears in the two-pass log, and the
		// plant ids are read from the world's objects after the run.
		return Collections.frequency(log, "interact Tithe plant: Harvest") + " " + Collections.frequency(log, "use Golovanova seed on Tithe plant") + " "
				+ Collections.frequency(log, "use Watering can on Tithe plant") + " " + Collections.frequency(log, "use Watering can on Water barrel") + " "
				+ WorldState.objects.stream().filter(o -> o.name.equals("Tithe plant")).map(o -> o.id).distinct().toList() + " " + WorldState.inventoryText();
	}

	@Test
	void titheFarmRefillsTheCanThenPlantsWatersAndHarvestsEveryRow() throws Exception {
		assertEquals("16 32 96 1 [27404] [Golovanova seed x100, Watering can x6]", farms("TitheFarm", "tithefarm"));
		// The slot-6 check reads the library's Inventory API rather than WorldState.
		assertEquals(5340, org.dreambot.api.methods.container.impl.Inventory.getItemInSlot(6).getId());
		// With five cans the refill step never runs, which gives 0 refills.
		assertEquals("16 32 96 0 [27404] [Golovanova seed x100, Watering can x5]", farms("TitheFarm", "tithefarmfive"));
		// The dry world runs under a 10-second preemptive timeout, so a loop that never ends fails
		// the test instead of hanging; here only 16 seeds are planted.
		assertEquals("0 16 0 0 [27395] [Golovanova seed x100, Watering can x6]", assertTimeoutPreemptively(Duration.ofSeconds(10), () -> farms("TitheFarm", "tithefarmdry")));
	}

	@Test
	void titheFarm2RefillsTheCansThenPlantsWatersAndHarvestsEveryRow() throws Exception {
		// TitheFarm2 harvests 32 times and refills 6 times on its world.
		assertEquals("32 32 96 6 [27383] [Golovanova seed x100, Watering can x6]", farms("TitheFarm2", "tithefarm2"));
		// On its dry world TitheFarm2 takes no farm action, and two plant ids remain.
		assertEquals("0 0 0 0 [27383, 27395] [Watering can x6]", assertTimeoutPreemptively(Duration.ofSeconds(10), () -> farms("TitheFarm2", "tithefarm2dry")));
	}

	@Test
	void woodcuttingGuildMapleBanksLogsAtTheChestThenChops() throws Exception {
		assertEquals(List.of("walk 1589,3476,0", "interact Bank chest: Use", "deposit all", "walk 1608,3491,0", "interact Maple Tree: Chop Down"),
				run("WoodcuttingGuildMaple", "woodcutting", 2));
		assertEquals("[] [Logs x28] 1608,3491,0", state());
		// The bare worlds check the three inventory branches: empty walks to the trees, full walks
		// to the chest and opens the bank, and partial does nothing.
		assertEquals(List.of("walk 1608,3491,0"), run("WoodcuttingGuildMaple", "bareempty", 1));
		assertEquals(List.of("walk 1589,3476,0", "bank open"), run("WoodcuttingGuildMaple", "barefull", 1));
		assertEquals(List.of(), run("WoodcuttingGuildMaple", "barepartial", 1));
	}

	@Test
	void woodcuttingGuildOakBanksLogsWalksToTheOaksThenChops() throws Exception {
		assertEquals(List.of("walk 1589,3476,0", "interact Bank chest: Use", "deposit all", "walk 1616,3506,0", "walk 1616,3506,0", "interact Oak Tree: Chop Down"),
				run("WoodcuttingGuildOak", "woodcutting", 3));
		assertEquals("[] [Logs x28] 1616,3506,0", state());
		// The oak script is given two loops on the empty bare world and walks to the same oak tile
		// each time.
		assertEquals(List.of("walk 1616,3506,0", "walk 1616,3506,0"), run("WoodcuttingGuildOak", "bareempty", 2));
		assertEquals(List.of("walk 1589,3476,0", "bank open"), run("WoodcuttingGuildOak", "barefull", 1));
		assertEquals(List.of(), run("WoodcuttingGuildOak", "barepartial", 1));
	}

	@Test
	void birdhouseRunUsesTheMushtreeAndPicksTheMenuEntry() throws Exception {
		// After using the mushtree, the script clicks child 0 of widget 608/8 and then 608/8
		// itself.
		assertEquals(List.of("interact Magic Mushtree: Use", "widget 608/8/0", "widget 608/8"), run("birdhouseRun", "birdhouse", 1));
		assertEquals(List.of(), run("birdhouseRun", "bareempty", 1));
	}

	@Test
	void hunterDropsTheFurThenCatchesAKebbit() throws Exception {
		// Two loops: the first drops the fur, the second catches the kebbit.
		assertEquals(List.of("drop Spotted kebbit fur", "interact Spotted kebbit: Catch"), run("hunterCatchingKebbits", "hunter", 2));
		assertEquals(List.of(), WorldState.inventoryText());
	}
}
