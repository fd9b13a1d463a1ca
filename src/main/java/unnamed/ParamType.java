package unnamed;

/** The element types of a script parameter array. */
public class ParamType {

    /** Int elements. */
    static final ParamType integer = new ParamType();
}
