package unnamed;

/** The time of the last update. */
public class lastUpdateTime {
}
