package unnamed;

/** An option that reads itself from a buffer and writes itself to an encoder. */
public abstract class OptionBase {

    /** Reads the option. */
    abstract void read(ByteBuffer buffer, int check);

    /** Writes the option. */
    abstract void write(Encoder encoder, int check);

    /** Writes the option. */
    abstract void writeTo(Encoder encoder);

    /** Reads the option. */
    abstract void decode(ByteBuffer buffer);

    /** Reads the option. */
    abstract void parse(ByteBuffer buffer);

    /** Reads the option. */
    abstract void readFrom(ByteBuffer buffer);

    /** Reads the option. */
    abstract void load(ByteBuffer buffer);

    /** Writes the option. */
    abstract void encode(Encoder encoder);

    /** Writes the option. */
    abstract void store(Encoder encoder);

    /** Returns the chunk y of a chunk template (bits 3 to 13). */
    static int templateChunkY(int template, byte guard) {
        return template >> 3 & 2047;
    }

    /** The option shown in the click-action menu header. */
    static Object current;
}
