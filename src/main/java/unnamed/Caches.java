package unnamed;

/** The client's shared tables. */
public class Caches {

    /** The interface components by group and id. */
    static WidgetTable widgets = new WidgetTable();

    /** The interface engine's state that embedded components are checked against. */
    static Object stateA;
}
