package unnamed;

/** A table node holding one string. */
public class StringEntry extends SceneBase {

    /** The value held. */
    String value;

    /** Makes a node holding {@code value}. */
    StringEntry(String value) {
        this.value = value;
    }
}
