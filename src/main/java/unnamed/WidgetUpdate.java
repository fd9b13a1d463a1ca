package unnamed;

/** The set of options a file or int option belongs to. */
public class WidgetUpdate {
}
