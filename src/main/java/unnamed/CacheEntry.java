package unnamed;

/** The bytes of one file of an archive, held once fetched. */
public class CacheEntry extends LinkedNode {

    /** The file's key. */
    int key;

    /** The archive the file belongs to. */
    archiveIds resource;

    /** Requests still outstanding for the file, 0 when the bytes are complete (read ×1915325405, write ×1060643957). */
    int pending;

    /** The file's bytes. */
    byte[] data;
}
