package unnamed;

/** Turns a buffer into the value a deferred task yields. */
public interface BufferResolver {

    /** Returns the value {@code buffer} holds. */
    Object resolve(PacketBuffer buffer);
}
