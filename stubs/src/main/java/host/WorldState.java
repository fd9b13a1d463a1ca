// Stands in for the bot client host's game state: the small in-memory world the host API acts on, read from a world file.
package host;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.methods.widget.Widget;
import org.dreambot.api.methods.world.World;
import org.dreambot.api.wrappers.interactive.Entity;
import org.dreambot.api.wrappers.interactive.GameObject;
import org.dreambot.api.wrappers.interactive.NPC;
import org.dreambot.api.wrappers.interactive.Player;
import org.dreambot.api.wrappers.items.GroundItem;
import org.dreambot.api.wrappers.items.Item;

/** The one world the host API acts on: the player, the containers, the things around and the action log. */
public final class WorldState {
    public static Player player;
    public static Item[] inventory;
    public static int selected;
    public static List<Item> bank, equipment;
    public static boolean bankOpen;
    public static NPC shopOpen;
    public static List<GameObject> objects;
    public static List<NPC> npcs;
    public static List<GroundItem> ground;
    public static Map<Integer, Widget> widgets;
    public static List<World> worlds;
    public static World world;
    public static Map<String, Integer> changes;
    public static List<String> log;
    public static long clock;
    static Random random;
    static boolean lowest;

    private WorldState() {
    }

    /** Builds the world from a world file (format in README.md). */
    public static void load(Path file) throws IOException {
        player = new Player(new Tile(0, 0), 100, 3);
        inventory = new Item[28];
        selected = -1;
        bank = new ArrayList<>();
        equipment = new ArrayList<>();
        bankOpen = false;
        shopOpen = null;
        objects = new ArrayList<>();
        npcs = new ArrayList<>();
        ground = new ArrayList<>();
        widgets = new HashMap<>();
        worlds = new ArrayList<>();
        world = null;
        changes = new HashMap<>();
        log = new ArrayList<>();
        clock = 0;
        random = new Random(1);
        lowest = false;
        int slot = 0;
        for (String line : Files.readAllLines(file)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] words = line.trim().split(" ", 2);
            String[] f = words.length > 1 ? words[1].split(",", -1) : new String[0];
            for (int i = 0; i < f.length; i++) {
                f[i] = f[i].trim();
            }
            switch (words[0]) {
                case "player" -> {
                    player = new Player(tile(f, 0), number(f, 3, 100), number(f, 4, 3));
                    player.animation = number(f, 5, -1);
                    player.moving = f.length > 6 && f[6].equals("moving");
                    player.inCombat = f.length > 7 && f[7].equals("combat");
                }
                case "inventory" -> {
                    if (f.length == 0) {
                        slot++;
                        continue;
                    }
                    Item item = item(f, 0);
                    for (int n = item.stackable ? 1 : item.amount; n > 0; n--) {
                        inventory[slot++] = item.stackable ? item : item.copy(1);
                    }
                }
                case "select" -> selected = number(f, 0, -1);
                case "bank" -> bank.add(item(f, 0));
                case "equipment" -> equipment.add(item(f, 0));
                case "object" -> objects.add(new GameObject(f[3], number(f, 4, -1), tile(f, 0), actions(f, 5), f.length > 6 && f[6].equals("bank")));
                case "npc" -> npcs.add(new NPC(f[3], number(f, 4, -1), tile(f, 0), actions(f, 5)));
                case "shop" -> {
                    Item stock = item(f, 1);
                    stock.price = number(f, 6, 0);
                    closest(npcs, f[0], null).stock.add(stock);
                }
                case "ground" -> ground.add(new GroundItem(item(f, 3), tile(f, 0)));
                case "widget" -> {
                    Widget widget = widgets.computeIfAbsent(number(f, 0, 0), id -> new Widget(String.valueOf(id)));
                    for (int i = 1; i < f.length; i++) {
                        widget = widget.child(number(f, i, 0));
                    }
                }
                case "world" -> worlds.add(new World(number(f, 0, 0), f[1].equals("members"), f[2].equals("normal"), number(f, 3, 0)));
                case "change" -> changes.put(f[0] + " " + f[1], number(f, 2, 0));
                case "randoms" -> lowest = f.length == 0 || f[0].equals("lowest");
                default -> throw new IOException("unknown world line: " + line);
            }
        }
        world = worlds.isEmpty() ? null : worlds.get(0);
    }

    private static int number(String[] f, int i, int missing) {
        return f.length > i && !f[i].isEmpty() ? Integer.parseInt(f[i]) : missing;
    }

    private static Tile tile(String[] f, int i) {
        return new Tile(number(f, i, 0), number(f, i + 1, 0), number(f, i + 2, 0));
    }

    private static List<String> actions(String[] f, int i) {
        return f.length > i && !f[i].isEmpty() ? Arrays.asList(f[i].split("/")) : List.of();
    }

    private static Item item(String[] f, int i) {
        return new Item(f[i], number(f, i + 1, -1), number(f, i + 2, 1), actions(f, i + 3), f.length > i + 4 && f[i + 4].equals("stack"));
    }

    /** Closes the bank and the shop, as walking away or hopping does. */
    public static void closeWindows() {
        bankOpen = false;
        shopOpen = null;
    }

    /** Appends one acting call to the action log. */
    public static void log(String entry) {
        log.add(entry);
    }

    /** A draw in [min, max], or min while the randoms are pinned to their lowest. */
    public static int random(int min, int max) {
        return lowest ? min : min + random.nextInt(max - min + 1);
    }

    /** The id that a thing with this id becomes on this action or on this thing used with it. */
    public static int change(int id, String trigger) {
        return changes.getOrDefault(id + " " + trigger, id);
    }

    /** The nearest entity of that exact name on the player's plane, or null. */
    public static <T extends Entity> T closest(List<T> entities, String name, Tile from) {
        T best = null;
        for (T e : entities) {
            if (e.name.equals(name) && (from == null || e.tile.z == from.z) && (best == null || distance(e.tile, from) < distance(best.tile, from))) {
                best = e;
            }
        }
        return best;
    }

    /** The distance between two tiles in steps (0 when there is no second tile). */
    public static int distance(Tile a, Tile b) {
        return b == null ? 0 : Math.max(Math.abs(a.x - b.x), Math.abs(a.y - b.y));
    }

    /** Moves up to amount of the item into free slots (stackables into one), returning how many moved. */
    public static int put(Item item, int amount) {
        int moved = 0;
        for (int i = 0; i < 28 && moved < amount; i++) {
            if (item.stackable && inventory[i] != null && inventory[i].name.equals(item.name)) {
                inventory[i].amount += amount;
                return amount;
            }
        }
        for (int i = 0; i < 28 && moved < amount; i++) {
            if (inventory[i] == null) {
                inventory[i] = item.copy(item.stackable ? amount : 1);
                moved += inventory[i].amount;
            }
        }
        return moved;
    }

    /** Moves every inventory item of that name (any name when null) into the bank, merging by name; true if one moved. */
    public static boolean deposit(String name) {
        boolean moved = false;
        for (int i = 0; i < 28; i++) {
            Item item = inventory[i];
            if (item != null && (name == null || item.name.equals(name))) {
                Item held = find(bank, item.name);
                if (held == null) {
                    bank.add(item.copy(item.amount));
                } else {
                    held.amount += item.amount;
                }
                inventory[i] = null;
                moved = true;
            }
        }
        return moved;
    }

    /** The first item of that exact name in a list, or null. */
    public static Item find(List<Item> items, String name) {
        for (Item item : items) {
            if (item.name.equals(name)) {
                return item;
            }
        }
        return null;
    }

    /** The inventory as "name xamount" entries, one a name, in slot order. */
    public static List<String> inventoryText() {
        Map<String, Integer> held = new LinkedHashMap<>();
        for (Item item : inventory) {
            if (item != null) {
                held.merge(item.name, item.amount, Integer::sum);
            }
        }
        List<String> text = new ArrayList<>();
        held.forEach((name, amount) -> text.add(name + " x" + amount));
        return text;
    }
}
