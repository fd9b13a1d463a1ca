// Stand-in for the interface component a click action holds: keeps what it is asked to do.
package unnamed;

/** A clicked interface component. */
public class ClickTarget {

    /** The clicks outstanding (read ×-739832509, write ×1716709227). */
    int count;

    /** Whether it was reset and detached. */
    boolean wasReset, detached;

    /** The state last set, -1 before any. */
    int state = -1;

    /** Resets the component. */
    void reset(int guard) {
        wasReset = true;
    }

    /** Detaches the component. */
    void detach(int guard) {
        detached = true;
    }

    /** Sets the component's state. */
    void setState(int state, byte guard) {
        this.state = state;
    }
}
