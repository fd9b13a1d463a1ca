// Stand-in for an archive of the cache files on disk: named groups of named files, held in memory.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** An archive of groups of files. */
public class Archive {

    /** The group names; a group's id is its index. */
    final List<String> groupNames = new ArrayList<>();

    /** The file names of each group; a file's id is its index. */
    final List<List<String>> fileNames = new ArrayList<>();

    /** Returns the id of the group named {@code group}, or -1. */
    int getGroupId(String group, byte guard) {
        return groupNames.indexOf(group);
    }

    /** Returns the id of the file named {@code file} in group {@code groupId}, or -1. */
    int getFileId(int groupId, String file, byte guard) {
        return fileNames.get(groupId).indexOf(file);
    }

    /** Returns whether group {@code group} holds a file named {@code file}. */
    boolean hasFile(String group, String file, int guard) {
        int groupId = getGroupId(group, (byte) 0);
        return groupId >= 0 && fileNames.get(groupId).contains(file);
    }

    /** The files by group and file id. */
    final Map<Long, byte[]> files = new HashMap<>();
    /** The named records of a record store, and their bytes. */
    final List<String> recordNames = new ArrayList<>();
    final List<byte[]> records = new ArrayList<>();

    /** Returns the file, or null when it is not held. */
    byte[] getFile(int group, int file, int guard) {
        return files.get((long) group << 32 | file);
    }

    /** The config archive. */
    static Archive configs;

    /** Returns the file decrypted with {@code key}; files are held decrypted, so the key is not used. */
    byte[] getKeyedFile(int group, int file, int[] key, int guard) {
        return getFile(group, file, guard);
    }

    /** The names of the groups released, in order. */
    final List<String> released = new ArrayList<>();

    /** Drops the group named {@code name} from memory; here only kept in {@code released}. */
    void release(String name, int guard) {
        released.add(name);
    }

    /** Returns the index of the named record, or -1. */
    int indexOf(String name, byte guard) {
        return recordNames.indexOf(name);
    }

    /** Returns the bytes of the record at index. */
    byte[] readData(int index, int guard) {
        return records.get(index);
    }

    /** Returns the bytes of the record at index, or null when there is none. */
    byte[] readDataChecked(int index, int file, int guard) {
        return index >= 0 && index < records.size() ? records.get(index) : null;
    }
}
