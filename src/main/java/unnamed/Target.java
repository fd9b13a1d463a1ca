package unnamed;

/** What an option applies itself to: a label with two styles, and the host item handed to it. */
public class Target {

    /** The label. */
    String label;

    /** The label's styles. */
    byte styleA, styleB;

    /** The host item last handed over. */
    WidgetItem item;

    /** Takes the host item {@code item}. */
    void accept(WidgetItem item, byte guard) {
        this.item = item;
    }
}
