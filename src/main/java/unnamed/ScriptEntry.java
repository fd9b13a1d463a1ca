package unnamed;

/** The script entry of a component: the handlers set by opcodes 1436 to 1439. */
public class ScriptEntry {

    /** Each handler: its script id, then its arguments; null when none. */
    Object[] handler1436, handler1437, handler1438, handler1439;
}
