package unnamed;

/** A click on an interface component waiting to expire. */
public class ClickAction {

    /** Whether the action has had its one pass before removal. */
    boolean expired;

    /** The component clicked. */
    ClickTarget widget;

    /** The action and its target (read ×-1905748077 and ×-25074317). */
    int actionId;
    int targetId;
}
