package unnamed;

/** The timer state of an overlay. */
public class OverlayTimer {
}
