package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Helpers for reading keyed integer and string entries from a packet
 * and for formatting a time as an HTTP date string.
 */
public class HttpDateFormat {

    static final int TYPE_SHORT = 2;
    static int counter;
    final static int TYPE_LONG = 4;

    /**
     * Returns whether the given widget is hidden.
     */
    static boolean isHidden(Scene2 widget, int x) {
        try {

            return widget.hidden;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "hv.ot("
                    + ')');
        }
    }

    /**
     * Reads a count followed by that many typed key-value entries into the given map.
     * When the map is null, a new one sized for the count is created.
     *
     * @return the map holding the read entries.
     */
    final static ModelRef readEntries(PacketBuffer buffer, ModelRef entries) {
        int count = buffer.readByte((byte) 5);
        if (null == entries) {
            entries = new ModelRef(ChunkState.capacityFor(count, (byte) -37));
        }
        for (int i = 0; i < count; i++) {
            int type = buffer.readByte((byte) 5);
            boolean string = type == 1;
            int key = buffer.readKey((byte) 1);
            SceneBase value;
            if (string) {
                value = new StringEntry(buffer.readString((byte) 38));
            } else {
                value = new IntEntry(buffer.readInt((byte) 5));
            }
            entries.put(value, key);

        }
        return entries;
    }

    /**
     * Same as {@link #readEntries(PacketBuffer, ModelRef)}.
     *
     * @return the map holding the read entries.
     */
    final static ModelRef readEntriesAlt(PacketBuffer buffer, ModelRef entries) {
        int count = buffer.readByte((byte) 5);
        if (null == entries) {
            int capacity = ChunkState.capacityFor(count, (byte) -127);
            entries = new ModelRef(capacity);
        }
        for (int i = 0; i < count; i++) {
            int type = buffer.readByte((byte) 5);
            boolean string = type == 1;
            int key = buffer.readKey((byte) 1);
            SceneBase value;
            if (string) {
                value = new StringEntry(buffer.readString((byte) -16));
            } else {
                value = new IntEntry(buffer.readInt((byte) 5));
            }

            entries.put(value, key);
        }
        return entries;
    }

    /**
     * Same as {@link #readEntries(PacketBuffer, ModelRef)}.
     *
     * @return the map holding the read entries.
     */
    final static ModelRef readEntriesAltTwo(PacketBuffer buffer, ModelRef entries) {
        int count = buffer.readByte((byte) 5);
        if (null == entries) {
            entries = new ModelRef(ChunkState.capacityFor(count, (byte) -76));
        }
        for (int i = 0; i < count; i++) {
            int type = buffer.readByte((byte) 5);
            boolean string = type == 1;
            int key = buffer.readKey((byte) 1);
            SceneBase value;
            if (string) {
                value = new StringEntry(buffer.readString((byte) 34));
            } else {
                value = new IntEntry(buffer.readInt((byte) 5));
            }
            entries.put(value, key);
        }
        return entries;
    }

    /**
     * Gets the integer entry stored under the key.
     *
     * @return the entry's value, or ifNull when the map or the entry is missing.
     */
    static int getIntOrDefault(ModelRef entries, int key, int ifNull) {
        if (null == entries) {
            return ifNull;
        }
        IntEntry entry = (IntEntry) entries.get(key);
        if (null == entry) {
            return ifNull;
        }
        return entry.value;
    }

    /**
     * Gets the string entry stored under the key.
     *
     * @return the entry's value, or ifNull when the map or the entry is missing.
     */
    static String getStringOrDefault(ModelRef entries, int key, String ifNull) {
        if (entries == null) {
            return ifNull;
        }
        StringEntry entry = (StringEntry) entries.get(key);
        if (entry == null) {
            return ifNull;
        }
        return entry.value;
    }

    HttpDateFormat() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "hv.<init>("
                    + ')');
        }
    }

    /**
     * Formats a time as an HTTP date string in GMT.
     *
     * @param time the time in milliseconds to be formatted.
     * @return the formatted date.
     */
    public static String formatHttpDate(long time) {
        try {
            DateNames.calendar.setTime(new Date(time));
            int dayOfWeek = DateNames.calendar.get(Calendar.DAY_OF_WEEK);
            int day = DateNames.calendar.get(Calendar.DATE);
            int month = DateNames.calendar.get(Calendar.MONTH);
            int year = DateNames.calendar.get(Calendar.YEAR);
            int hour = DateNames.calendar.get(Calendar.HOUR_OF_DAY);
            int minute = DateNames.calendar.get(Calendar.MINUTE);
            int second = DateNames.calendar.get(Calendar.SECOND);
            return DateNames.dayNames[dayOfWeek - 1] + ", " + day / 10 + day % 10 + "-" + DateNames.monthNames[0][month] + "-" + year + " " + hour / 10 + hour % 10 + ":" + minute / 10 + minute % 10 + ":" + second / 10 + second % 10 + " GMT";
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "hv.al("
                    + ')');
        }
    }
}
