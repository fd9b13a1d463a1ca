package unnamed;

/** A packet's bytes: the byte reads and writes of ByteBuffer, the packet fields, and bit access. */
public class PacketBuffer extends ByteBuffer {

    /** The bit position while bit access is on. */
    int bitPosition;

    /** Makes a buffer over {@code data}, positioned at its start. */
    PacketBuffer(byte[] data) {
        super(data);
    }

    /** Reads a two-byte value, 0 to 65535. */
    int readUnsignedShort() {
        int at = advance(2);
        return (data[at] & 255) << 8 | data[at + 1] & 255;
    }

    /** Writes the low two bytes of {@code value}. */
    void writeShort(int value) {
        writeByte(value >> 8, 0);
        writeByte(value, 0);
    }

    /** Reads one byte, 0 to 255. */
    int readByte(byte guard) {
        return readUnsignedByte(guard);
    }

    /** Reads a three-byte key. */
    int readKey(byte guard) {
        int high = readUnsignedShort();
        return high << 8 | readUnsignedByte((byte) 0);
    }

    /** Reads a two-byte length. */
    int readLength(byte guard) {
        return readUnsignedShort();
    }

    /** Reads a one-byte value. */
    int readSmallValue(int guard) {
        return readUnsignedByte((byte) 0);
    }

    /** Reads a two-byte value. */
    int readMediumValue(int guard) {
        return readUnsignedShort();
    }

    /** Reads a four-byte value. */
    int readLargeValue(byte guard) {
        return readInt(0);
    }

    /** Reads a two-byte signed value. */
    int readShort(int guard) {
        return (short) readUnsignedShort();
    }

    /** Reads a four-byte float. */
    float readFloat(int guard) {
        return Float.intBitsToFloat(readInt(0));
    }

    /** Reads the two-byte x of a region base. */
    int readRegionX(byte guard) {
        return readUnsignedShort();
    }

    /** Reads the two-byte y of a region base. */
    int readRegionY(int guard) {
        return readUnsignedShort();
    }

    /** Reads the two-byte plane base. */
    int readPlaneBase(int guard) {
        return readUnsignedShort();
    }

    /** Starts bit access at the current byte. */
    void beginBitAccess(byte guard) {
        bitPosition = position * -602712499 * 8;
    }

    /** Reads the next {@code count} bits, high bit first. */
    int readBits(int count, int guard) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            value = value << 1 | data[bitPosition >> 3] >> 7 - (bitPosition & 7) & 1;
        }
        return value;
    }

    /** Ends bit access: byte access goes on at the byte after the last bit read. */
    void endBits(byte guard) {
        position = (bitPosition + 7) / 8 * 944624261;
    }

    /** Writes a two-byte component id. */
    void writeId(int id, byte guard) {
        writeShort(id);
    }

    /** Writes a two-byte interface group. */
    void writeGroup(int group, int guard) {
        writeShort(group);
    }

    /** Writes a two-byte argument. */
    void writeArgument(int value, int guard) {
        writeShort(value);
    }

    /** Writes a one-byte element count. */
    void writeCount(int count, int guard) {
        writeByte(count, 0);
    }

    /** Writes the one-byte marker of an empty argument. */
    void writeEmpty(int value, int guard) {
        writeByte(value, 0);
    }

    /** Puts {@code length} into the byte before the last {@code length} bytes written. */
    void writeLength(int length, int guard) {
        data[position * -602712499 - length - 1] = (byte) length;
    }

    /** Reads a one-byte count. */
    int readCount(int guard) {
        return readUnsignedByte((byte) 0);
    }

    /** Reads one signed byte. */
    int readByteValue(byte guard) {
        return readByte(0);
    }

    /** Reads a two-byte entity index. */
    int readIndex(int guard) {
        return readUnsignedShort();
    }

    /** Reads a two-byte value. */
    int readValue(int guard) {
        return readUnsignedShort();
    }

    /** Returns how many bytes of a packet of {@code length} bytes are left to read. */
    int remaining(int length, int guard) {
        return length - position * -602712499;
    }

    /** Reads a two-byte value, 0 to 65535. */
    int readUnsignedShort(byte guard) {
        return readUnsignedShort();
    }

    /** Returns how many bits of a packet of {@code lengthBytes} bytes are left to read. */
    int remainingBits(int lengthBytes, int guard) {
        return lengthBytes * 8 - bitPosition;
    }

    /** Reads a one-byte signed value. */
    int readSmallSigned(short guard) {
        return readByte(0);
    }

    /** Reads a two-byte value, 0 to 65535. */
    int readIntSmart(int guard) {
        return readUnsignedShort();
    }

    /** Reads a four-byte value. */
    int readIntValue(int guard) {
        return readInt(0);
    }

    /** Reads a two-byte value, 0 to 65535. */
    int readShortValue(int guard) {
        return readUnsignedShort();
    }

    /** Reads a one- or two-byte smart value. */
    int readSmartValue(byte guard) {
        return readSmart(0);
    }

    /** Reads a two-byte signed offset. */
    int readOffset(int guard) {
        return (short) readUnsignedShort();
    }

    /** Reads a two-byte signed value. */
    int readSignedShort(byte guard) {
        return (short) readUnsignedShort();
    }

    /** Reads a two-byte value, 0 to 65535 (65535 stands for none). */
    int readSmallShort(int guard) {
        return readUnsignedShort();
    }

    /** Reads a two-byte value, 0 to 65535. */
    int readOffsetShort(int guard) {
        return readUnsignedShort();
    }

    /** Reads a one-byte flag set. */
    int readFlags(byte guard) {
        return readUnsignedByte((byte) 0);
    }

    /** Reads a four-byte value holding two two-byte halves. */
    int readPackedInt(int guard) {
        return readInt(0);
    }

    /** Reads a two-byte mask. */
    int readMaskByte(byte guard) {
        return readUnsignedShort();
    }

    /** Skips one byte. */
    void skipPadding(int guard) {
        advance(1);
    }

    /** Reads one signed byte. */
    byte readSignedByte(int guard) {
        return readByte(0);
    }

    /** Reads one signed byte. */
    byte readByteB(int guard) {
        return readByte(0);
    }

    /** Writes a menu action field as two bytes. */
    void putA(int value, int guard) {
        writeShort(value);
    }

    /** Writes a menu action field as one byte. */
    void putB(int value, int guard) {
        writeByte(value, 0);
    }

    /** Writes a menu action field as two bytes. */
    void putC(int value, int guard) {
        writeShort(value);
    }

    /** Writes a menu action field as two bytes. */
    void putD(int value, byte guard) {
        writeShort(value);
    }

    /** Writes a menu action field as two bytes. */
    void putE(int value, byte guard) {
        writeShort(value);
    }

    /** Writes a menu action field as four bytes. */
    void putF(int value, int guard) {
        writeInt(value, 0);
    }

    /** Writes a menu action field as four bytes. */
    void putG(int value, byte guard) {
        writeInt(value, 0);
    }

    /** Writes a menu action field as one byte. */
    void putH(int value, int guard) {
        writeByte(value, 0);
    }

    /** Writes a menu action field as one byte. */
    void putI(int value, byte guard) {
        writeByte(value, 0);
    }

    /** Writes a menu action field as one byte. */
    void putJ(int value, int guard) {
        writeByte(value, 0);
    }

    /** Writes a menu action field as four bytes. */
    void putK(int value, int guard) {
        writeInt(value, 0);
    }

    /** Writes a menu action field as four bytes. */
    void putN(int value, int guard) {
        writeInt(value, 0);
    }
}
