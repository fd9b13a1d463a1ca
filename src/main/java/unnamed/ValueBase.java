package unnamed;

/** An option that reads itself from a buffer and applies itself to a target. */
public abstract class ValueBase {

    /** Reads the option. */
    abstract void read(ByteBuffer buffer, int check);

    /** Reads the option. */
    abstract void decode(ByteBuffer buffer);

    /** Reads the option. */
    abstract void load(ByteBuffer buffer);

    /** Reads the option. */
    abstract void parse(ByteBuffer buffer);

    /** Applies the option to {@code target}. */
    abstract void apply(Target target, byte check);

    /** Applies the option to {@code target}. */
    abstract void update(Target target);

    /** Applies the option to {@code target}. */
    abstract void assign(Target target);

    /** Applies the option to {@code target}. */
    abstract void copyTo(Target target);

    /** Applies the option to {@code target}. */
    abstract void applyTo(Target target);

    /** Applies the option to {@code target}. */
    abstract void fill(Target target);

    /** The renderer's per-tile update after a map build; the renderer keeps no tile state here. */
    static void updateTile(Scene scene, int x, int y, int guard) {
    }
}
