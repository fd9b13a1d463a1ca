package unnamed;

/** The archive entries the client holds. */
public class EntryList {

    /** The entries; also the lock over them. */
    static final LinkedList entries = new LinkedList();
}
