package unnamed;

import java.util.ArrayList;

/** The client's pending entries, input listeners and click actions. */
public class PendingList {

    /** The pending entries. */
    static ArrayList entries = new ArrayList();

    /** The input listeners, told of each event in order. */
    static ArrayList<InputListener> listeners = new ArrayList<>();

    /** The click actions waiting to expire. */
    static ArrayList pendingActions = new ArrayList();
}
