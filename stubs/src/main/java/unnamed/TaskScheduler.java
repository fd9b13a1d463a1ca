// Stand-in for the renderer's task scheduler: counts flushes.
package unnamed;

/** Runs the renderer's queued tasks. */
public class TaskScheduler {

    /** The number of flushes. */
    int flushes;

    /** Runs the queued tasks. */
    void flush() {
        flushes++;
    }
}
