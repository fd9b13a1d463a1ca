package unnamed;

import java.util.concurrent.Callable;

public class CallableTask implements Callable {
    final GameWorld gameWorld;
    final BufferResolver resolver;
    final PacketBuffer source;
    public static SharedState sharedState;
    static final int DEFAULT_SIZE = 8;
    public static final int DEFAULT_LIMIT = 27;

    public Object resolve() {
        return resolver.resolve(source);
    }

    @Override
    public Object call() {
        try {
            return this.resolver.resolve(this.source);
        } catch (RuntimeException runtimeException) {
            throw ExceptionWrapper.wrap(runtimeException, "ab.call(" + ')');
        }
    }

    public Object evaluate() {
        return this.resolver.resolve(this.source);
    }

    CallableTask(GameWorld gameWorld, PacketBuffer source, BufferResolver resolver) {
        try {
            this.gameWorld = gameWorld;
            this.source = source;
            this.resolver = resolver;
        } catch (RuntimeException runtimeException) {
            throw ExceptionWrapper.wrap(runtimeException, "ab.<init>(" + ')');
        }
    }

    public Object compute() {
        return this.resolver.resolve(this.source);
    }

    // two bits of value, at the given shift, select which read is used
    static int readVariant(PacketBuffer buffer, byte value, int shift, byte mode) {
        try {
            int selector = value >> shift & 3;
            if (3 == selector) {
                if (mode != 4) {
                    throw new IllegalStateException();
                }
                return buffer.readLargeValue((byte) 5);
            }
            if (2 == selector) {
                if (mode != 4) {
                    throw new IllegalStateException();
                }
                return buffer.readMediumValue(1984858790);
            }
            if (selector == 1) {
                return buffer.readSmallValue(2081931025);
            }
            return 0;
        } catch (RuntimeException runtimeException) {
            throw ExceptionWrapper.wrap(runtimeException, "ab.ab(" + ')');
        }
    }

    // maps the low 14 bits to radians (2 * PI / 16384 per step)
    public static float toAngle(int value, int extra) {
        try {
            return (float) (0.0003834951969714103 * (float) (value & 0x3fff));
        } catch (RuntimeException runtimeException) {
            throw ExceptionWrapper.wrap(runtimeException, "ab.al(" + ')');
        }
    }

}
