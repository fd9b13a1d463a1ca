// Stand-in for the renderer's task scheduler holder.
package unnamed;

/** Holds the renderer's scheduler. */
public class LocRenderer {

    /** The scheduler. */
    static TaskScheduler scheduler = new TaskScheduler();
}
