package unnamed;

/** The size of the script engine's int stack. */
public class StackState {

    /** The number of ints on HostConfig.intStack (read ×-1396170113, write ×-286155393). */
    static int intStackSize;
}
