package unnamed;

/** The overlay timer state that OverlayTimerFactory gives by default. */
public class DefaultOverlayTimer extends OverlayTimer {
}
