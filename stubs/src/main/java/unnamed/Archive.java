// Stand-in for an archive of the cache files on disk: named groups of named files, held in memory.
package unnamed;

import java.util.ArrayList;
import java.util.List;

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
}
