/*
 * Holds an optional label with two style bytes, owned by a ValueGroup, read from a ByteBuffer and
 * copied onto a Target. When the string read is null, nothing more is read and the style bytes
 * keep their earlier values. Otherwise one unsigned byte is skipped and the two style bytes
 * follow. Each Target-side override copies the label even when it is null, but copies the style
 * bytes only with a non-null label.
 */
package unnamed;

public class StringOption extends ValueBase {

    static int counter;

    byte styleA;

    byte styleB;

    final ValueGroup owner;

    public static Archive fontA;

    public static final int MAX_LABEL_LENGTH = 22;

    public static Archive fontB;

    String label;

    public static final int STYLE_COUNT = 16;

    public static final int BUFFER_SIZE = 1024;

    static final int STYLE_LIMIT = 16;

    @Override
    void applyTo(Target target) {
        // A null label is still written, and the target's earlier style bytes stay in place.
        target.label = this.label;
        if (null != this.label) {
            target.styleA = this.styleA;
            target.styleB = this.styleB;
        }

    }

    @Override
    void read(ByteBuffer buffer, int check) {
        try {
            this.label = buffer.readString((byte) 105);
            if (this.label != null) {
                // With a non-null label, a check of -542420992 or above throws before the style
                // bytes are read, leaving the position just past the string.
                if (check >= -542420992) {
                    throw new IllegalStateException();
                }

                // This byte is read and discarded; it must still be consumed to reach the two
                // style bytes.
                buffer.readUnsignedByte((byte) 5);
                this.styleA = buffer.readByte(1586519575);
                this.styleB = buffer.readByte(1966291068);
            }
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, new StringBuilder().append("gf.al(").append(')').toString());
        }

    }

    @Override
    void apply(Target target, byte check) {
        try {
            target.label = this.label;
            if (null != this.label) {
                // A check of 14 throws after the label is already set on the target, so the target
                // keeps the new label with its old styles.
                if (check == 14) {
                    throw new IllegalStateException();
                }

                target.styleA = this.styleA;
                target.styleB = this.styleB;
            }
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, new StringBuilder().append("gf.ab(").append(')').toString());
        }

    }

    StringOption(ValueGroup owner) {
        try {
            // label starts null and both style bytes start at zero until a read method runs.
            this.owner = owner;
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, new StringBuilder().append("gf.<init>(").append(')').toString());
        }
    }

    @Override
    void load(ByteBuffer buffer) {
        this.label = buffer.readString((byte) -40);
        if (this.label != null) {
            buffer.readUnsignedByte((byte) 5);
            this.styleA = buffer.readByte(1991978159);
            this.styleB = buffer.readByte(1802102889);
        }

    }

    @Override
    void parse(ByteBuffer buffer) {
        this.label = buffer.readString((byte) -66);
        if (this.label != null) {
            buffer.readUnsignedByte((byte) 5);
            this.styleA = buffer.readByte(1569306862);
            this.styleB = buffer.readByte(1948041148);
        }

    }

    @Override
    void decode(ByteBuffer buffer) {
        this.label = buffer.readString((byte) -18);
        if (this.label != null) {
            buffer.readUnsignedByte((byte) 5);
            this.styleA = buffer.readByte(1703822836);
            this.styleB = buffer.readByte(1925197204);
        }

    }

    @Override
    void copyTo(Target target) {
        target.label = this.label;
        if (null != this.label) {
            target.styleA = this.styleA;
            target.styleB = this.styleB;
        }

    }

    @Override
    void fill(Target target) {
        target.label = this.label;
        if (null != this.label) {
            target.styleA = this.styleA;
            target.styleB = this.styleB;
        }

    }

    @Override
    void update(Target target) {
        target.label = this.label;
        if (null != this.label) {
            target.styleA = this.styleA;
            target.styleB = this.styleB;
        }

    }

    @Override
    void assign(Target target) {
        target.label = this.label;
        if (null != this.label) {
            target.styleA = this.styleA;
            target.styleB = this.styleB;
        }

    }
}
