package unnamed;

/** State shared between tasks. */
public class SharedState {
}
