/*
 * Holds one int value owned by a WidgetUpdate and moves it between a ByteBuffer and an Encoder.
 * Each read override stores the next int multiplied by one constant, and each write override sends
 * the value multiplied by another through Encoder.writeInt. Only read and write wrap failures in
 * ClientError.
 */
package unnamed;

public class IntOption extends OptionBase {

    static Sprite[] sprites;

    int value;

    static lastUpdateTime lastUpdate;

    final WidgetUpdate owner;

    public static final int DEFAULT_VALUE = 0;

    @Override
    void decode(ByteBuffer buffer) {
        this.value = buffer.readInt(1011972037) * -615728895;
    }

    @Override
    void read(ByteBuffer buffer, int check) {
        try {
            // Same conversion as decode, parse, load and readFrom; check plays no part here.
            this.value = buffer.readInt(1702080587) * -615728895;
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, new StringBuilder().append("gd.al(").append(')').toString());
        }
    }

    @Override
    void write(Encoder encoder, int check) {
        try {
            encoder.writeInt(-1721481471 * this.value, 820047206);
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, new StringBuilder().append("gd.ab(").append(')').toString());
        }
    }

    @Override
    void encode(Encoder encoder) {
        encoder.writeInt(-1721481471 * this.value, 968594124);
    }

    IntOption(WidgetUpdate owner) {
        try {
            this.owner = owner;
            // value starts at a fixed constant, not at DEFAULT_VALUE, so an option never read
            // keeps that stored constant.
            this.value = 615728895;
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, new StringBuilder().append("gd.<init>(").append(')').toString());
        }
    }

    @Override
    void parse(ByteBuffer buffer) {
        this.value = buffer.readInt(845143105) * -615728895;
    }

    @Override
    void load(ByteBuffer buffer) {
        this.value = buffer.readInt(219358691) * -615728895;
    }

    @Override
    void writeTo(Encoder encoder) {
        encoder.writeInt(-1721481471 * this.value, 449353182);
    }

    @Override
    void readFrom(ByteBuffer buffer) {
        this.value = buffer.readInt(1857826798) * -615728895;
    }

    @Override
    void store(Encoder encoder) {
        encoder.writeInt(-1721481471 * this.value, 641961127);
    }
}
