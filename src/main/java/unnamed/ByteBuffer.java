package unnamed;

/** A byte array read and written front to back, big-endian. */
public class ByteBuffer {

    /** The bytes. */
    byte[] data;

    /** The position of the next read or write, stored multiplied (read ×-602712499, write ×944624261). */
    int position;

    /** Makes a buffer over {@code data}, positioned at its start. */
    ByteBuffer(byte[] data) {
        this.data = data;
    }

    /** Moves the position on by {@code count} bytes and returns where it stood. */
    int advance(int count) {
        int at = position * -602712499;
        position += count * 944624261;
        return at;
    }

    /** Reads one byte, 0 to 255. */
    int readUnsignedByte(byte guard) {
        return data[advance(1)] & 255;
    }

    /** Reads one signed byte. */
    byte readByte(int guard) {
        return data[advance(1)];
    }

    /** Reads a four-byte int. */
    int readInt(int guard) {
        int at = advance(4);
        return (data[at] & 255) << 24 | (data[at + 1] & 255) << 16 | (data[at + 2] & 255) << 8 | data[at + 3] & 255;
    }

    /** Reads an eight-byte long. */
    long readLong(byte guard) {
        long high = readInt(0);
        return high << 32 | readInt(0) & 0xffffffffL;
    }

    /** Reads a NUL-terminated string; a string that starts with its NUL reads as null. */
    String readString(byte guard) {
        int start = advance(1);
        if (data[start] == 0) {
            return null;
        }
        int end = start;
        while (data[end] != 0) {
            end++;
        }
        position = (end + 1) * 944624261;
        return TextUtil.fromBytes(data, start, end - start, 0);
    }

    /** Writes the low byte of {@code value}. */
    void writeByte(int value, int guard) {
        data[advance(1)] = (byte) value;
    }

    /** Writes a four-byte int. */
    void writeInt(int value, int guard) {
        writeByte(value >> 24, 0);
        writeByte(value >> 16, 0);
        writeByte(value >> 8, 0);
        writeByte(value, 0);
    }

    /** Writes {@code text} one byte a char and a NUL; null and "" write the NUL alone. */
    void writeString(String text, byte guard) {
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                writeByte(text.charAt(i), 0);
            }
        }
        writeByte(0, 0);
    }

    /** Reads a two-byte value, 0 to 65535. */
    int readSmart(int guard) {
        int at = advance(2);
        return (data[at] & 255) << 8 | data[at + 1] & 255;
    }

    /** Reads a NUL-terminated string; an empty one reads as "". */
    String readCString(byte guard) {
        int start = position * -602712499;
        int end = start;
        while (data[end] != 0) {
            end++;
        }
        position = (end + 1) * 944624261;
        return TextUtil.fromBytes(data, start, end - start, 0);
    }
}
