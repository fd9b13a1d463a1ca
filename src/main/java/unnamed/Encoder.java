package unnamed;

/** A buffer the options write themselves into, in the form their readers take back. */
public class Encoder extends ByteBuffer {

    /** Makes an empty encoder of {@code size} bytes. */
    Encoder(int size) {
        super(new byte[size]);
    }

    /** Writes a file record: the time (the byte 255 when it is -1, unset), the name and the revision. */
    void writeRecord(long time, String name, int revision, byte guard) {
        if (time == -1L) {
            writeByte(255, 0);
        } else {
            writeInt((int) (time >> 32), 0);
            writeInt((int) time, 0);
        }
        writeString(name, (byte) 0);
        writeInt(revision, 0);
    }

    /** Returns the depth the rasteriser keeps for view depth {@code z}: z itself. */
    static float toDepth(float z, int guard) {
        return z;
    }
}
