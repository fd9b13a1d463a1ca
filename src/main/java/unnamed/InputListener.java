package unnamed;

/** Listens to input events. */
public interface InputListener {

    /** Takes an event's two values. */
    void onEvent(int first, int second, int guard);
}
