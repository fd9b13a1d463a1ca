// Does the bot client host's part: loads a script by class name, builds its world from a world file and calls onLoop.
package host;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.dreambot.api.script.AbstractScript;
import org.dreambot.api.script.ScriptManifest;

/** Runs a script: ScriptRunner class-name world-file loops. */
public final class ScriptRunner {
    private ScriptRunner() {
    }

    public static void main(String[] args) throws Exception {
        run(args[0], args[1], Integer.parseInt(args[2]));
        System.out.println("actions:");
        WorldState.log.forEach(entry -> System.out.println("  " + entry));
        System.out.println("inventory: " + WorldState.inventoryText());
        System.out.println("bank: " + WorldState.bank);
    }

    /** Loads the script (package unnamed when the name has none), prints its manifest, runs its loops and returns their exceptions. */
    public static List<Throwable> run(String className, String worldFile, int loops) throws Exception {
        Class<?> type = Class.forName(className.contains(".") ? className : "unnamed." + className);
        ScriptManifest manifest = type.getAnnotation(ScriptManifest.class);
        System.out.println(manifest.name() + " " + manifest.version() + " by " + manifest.author() + " (" + manifest.category() + "): " + manifest.description());
        WorldState.load(Path.of(worldFile));
        AbstractScript script = (AbstractScript) type.getDeclaredConstructor().newInstance();
        List<Throwable> errors = new ArrayList<>();
        for (int loop = 1; loop <= loops; loop++) {
            try {
                // onLoop runs before the clock is read, so the sleeps it took stay counted.
                int pause = script.onLoop();
                WorldState.clock += pause;
            } catch (Throwable t) {
                System.out.println("loop " + loop + ": " + t);
                errors.add(t);
            }
        }
        return errors;
    }
}
