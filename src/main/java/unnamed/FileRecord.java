/*
 * Holds one record made of a last-modified long, a file name and an int revision. It is owned by a
 * WidgetUpdate and moves between a ByteBuffer and an Encoder. The read-side overrides share one
 * layout: an unsigned marker byte, then a long when that byte is not 255, then a string and an
 * int. The write-side overrides pass all three fields to Encoder.writeRecord and differ only in
 * the final byte argument. sortPairs is a static quicksort over parallel key and value arrays and
 * touches no instance state.
 */
package unnamed;

public class FileRecord extends OptionBase {

    static final String RANDOM_FILE = "random.dat";

    long lastModified;

    String fileName;

    int revision;

    final WidgetUpdate owner;

    @Override
    void write(Encoder encoder, int check) {
        try {
            // The fields go out multiplied by the same constants used in writeTo, encode and
            // store, so the four writers produce the same values apart from their last byte
            // argument.
            encoder.writeRecord(this.lastModified * -519071735305173163L, this.fileName, -913783153 * this.revision, (byte) 60);
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, new StringBuilder().append("gg.ab(").append(')').toString());
        }
    }

    FileRecord(WidgetUpdate owner) {
        try {
            this.owner = owner;
            // lastModified starts at a fixed nonzero constant, not zero, and fileName stays null
            // until a read method fills it.
            this.lastModified = 1681880693747008003L;
            this.fileName = null;
            this.revision = 0;
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, new StringBuilder().append("gg.<init>(").append(')').toString());
        }
    }

    @Override
    void read(ByteBuffer buffer, int check) {
        try {
            // Any marker value other than 255 makes the code step the position back and read a
            // long into lastModified. A marker of 255 skips the long and leaves lastModified as it
            // was.
            if (buffer.readUnsignedByte((byte) 5) != 255) {
                // When check is 1974214995 or more, the method returns having consumed only the
                // marker byte, and all three fields keep their old values.
                if (check >= 1974214995) {
                    return;
                }

                buffer.position -= 944624261;
                this.lastModified = buffer.readLong((byte) 8) * -1681880693747008003L;
            }

            // The string and the int are read whatever the marker was, so the buffer must hold
            // them right after the optional long.
            this.fileName = buffer.readString((byte) -23);
            this.revision = buffer.readInt(-147078900) * -1176266641;
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, new StringBuilder().append("gg.al(").append(')').toString());
        }
    }

    @Override
    void writeTo(Encoder encoder) {
        encoder.writeRecord(this.lastModified * -519071735305173163L, this.fileName, -913783153 * this.revision, (byte) 62);
    }

    @Override
    void decode(ByteBuffer buffer) {
        // Same layout as read, but with no check guard and no exception wrapping. parse, readFrom
        // and load below repeat it exactly.
        if (buffer.readUnsignedByte((byte) 5) != 255) {
            buffer.position -= 944624261;
            this.lastModified = buffer.readLong((byte) 8) * -1681880693747008003L;
        }

        this.fileName = buffer.readString((byte) 76);
        this.revision = buffer.readInt(127973423) * -1176266641;
    }

    @Override
    void parse(ByteBuffer buffer) {
        if (buffer.readUnsignedByte((byte) 5) != 255) {
            buffer.position -= 944624261;
            this.lastModified = buffer.readLong((byte) 8) * -1681880693747008003L;
        }

        this.fileName = buffer.readString((byte) 24);
        this.revision = buffer.readInt(-200851786) * -1176266641;
    }

    @Override
    void readFrom(ByteBuffer buffer) {
        if (buffer.readUnsignedByte((byte) 5) != 255) {
            buffer.position -= 944624261;
            this.lastModified = buffer.readLong((byte) 8) * -1681880693747008003L;
        }

        this.fileName = buffer.readString((byte) 18);
        this.revision = buffer.readInt(667769003) * -1176266641;
    }

    @Override
    void load(ByteBuffer buffer) {
        if (buffer.readUnsignedByte((byte) 5) != 255) {
            buffer.position -= 944624261;
            this.lastModified = buffer.readLong((byte) 8) * -1681880693747008003L;
        }

        this.fileName = buffer.readString((byte) -51);
        this.revision = buffer.readInt(703409266) * -1176266641;
    }

    @Override
    void encode(Encoder encoder) {
        encoder.writeRecord(this.lastModified * -519071735305173163L, this.fileName, -913783153 * this.revision, (byte) 37);
    }

    @Override
    void store(Encoder encoder) {
        encoder.writeRecord(this.lastModified * -519071735305173163L, this.fileName, -913783153 * this.revision, (byte) 20);
    }

    // quicksort on the keys, moving the values along with them
    public static void sortPairs(long[] keys, int[] values, int start, int end, int check) {
        try {
            // A range where start is not below end, meaning one element or none, is left untouched
            // and ends the recursion.
            if (start < end) {
                // The middle pair is swapped to the end to serve as pivot, and the value moves in
                // step with its key, so each key keeps its value throughout.
                int middle = (end + start) / 2;
                int store = start;
                long pivotKey = keys[middle];
                keys[middle] = keys[end];
                keys[end] = pivotKey;
                int pivotValue = values[middle];
                values[middle] = values[end];
                values[end] = pivotValue;
                // equal keys alternate sides unless the pivot is Long.MAX_VALUE
                int mode;
                if (pivotKey == Long.MAX_VALUE) {
                    if (check == 817181051) {
                        throw new IllegalStateException();
                    }

                    mode = 0;
                } else {
                    mode = 1;
                }

                for (int i = start; i < end; ++i) {
                    // A check of 817181051 returns from inside the loop and leaves the arrays
                    // partly rearranged.
                    if (check == 817181051) {
                        return;
                    }

                    // Adding (i & mode) sends a key equal to the pivot left only at odd i. For
                    // keys 5,5,5,5 with pivot 5, indexes 1 and 3 go left. With mode 0 nothing is
                    // added, so pivotKey + 1 can never overflow past Long.MAX_VALUE.
                    if (keys[i] < (i & mode) + pivotKey) {
                        if (check == 817181051) {
                            throw new IllegalStateException();
                        }

                        long tempKey = keys[i];
                        keys[i] = keys[store];
                        keys[store] = tempKey;
                        int tempVal = values[i];
                        values[i] = values[store];
                        values[store++] = tempVal;
                    }
                }

                // store is now the first slot not taken by a smaller key. The pivot pair lands
                // there, which is its final sorted position, and each side is sorted without it.
                keys[end] = keys[store];
                keys[store] = pivotKey;
                values[end] = values[store];
                values[store] = pivotValue;
                // The check values passed here never equal 817181051, so the recursive calls never
                // take the early exits.
                sortPairs(keys, values, start, store - 1, -1731073600);
                sortPairs(keys, values, 1 + store, end, 1913130034);
            }
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, new StringBuilder().append("gg.ap(").append(')').toString());
        }

    }

}
