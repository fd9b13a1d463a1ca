package unnamed;

/** A table node holding one int. */
public class IntEntry extends SceneBase {

    /** The value held. */
    int value;

    /** Makes a node holding {@code value}. */
    IntEntry(int value) {
        this.value = value;
    }
}
