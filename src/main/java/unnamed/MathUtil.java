/*
 * Static helpers: a normal density, a blend of two ints weighted by a cosine table, a pass over
 * every scene in client.scenes, loading a resource into ParsedData, and decoding a five-value
 * header from a PacketBuffer. Each helper rethrows a RuntimeException through
 * ExceptionWrapper.wrap with a short tag. Helpers that take a guard int throw
 * IllegalStateException unless it matches one fixed constant.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;

public class MathUtil extends SceneBase {

    int[] intTable;
    static final int TABLE_SIZE = 512;
    int[] ints;
    int[] ints2;
    Method[] methods;
    public static final int VERSION = 57;
    int counter;
    byte[][][] bytes3;
    Field[] fields;
    static final int LEVEL_COUNT = 5;
    int level;

    // Normal distribution density at x
    static double gaussian(double x, double mean, double sigma) {
        try {
            // With sigma zero no exception is thrown: z becomes infinite or NaN and the result is
            // NaN, so callers must pass sigma greater than zero.
            double z = (x - mean) / sigma;
            // The normal density formula: exp(-z²/2) divided by sqrt(2π) and by sigma.
            return Math.exp(-z * z / 2.0) / Math.sqrt(6.283185307179586) / sigma;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "bf.al(" + ')');
        }
    }

    // Blends low and high in 16.16 fixed point, weighted by the sine table
    static final int interpolate(int low, int high, int angle, int period, byte unused) {
        try {
            // Subtraction binds before the shift, so t = (65536 - cos) / 2, and the table index is
            // angle scaled to 1024 steps per period. For example, a table entry of 0 gives t =
            // 32768, an even mix.
            int t = 65536 - SpriteTable.cos[angle * 1024 / period] >> 1;
            // With t = 32768, low = 100 and high = 300, this is 150 + 50 = 200.
            return (t * high >> 16) + (low * (65536 - t) >> 16);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "bf.ax(" + ')');
        }
    }

    /**
     * Calls LoginState.updatePlayer on each scene in client.scenes, in iteration order.
     */
    static final void refreshAll(int guard) {
        try {
            Iterator iterator = client.scenes.iterator();
            while (iterator.hasNext()) {
                // The guard is checked once per scene, so an empty list never checks it.
                if (guard != -291106468) {
                    throw new IllegalStateException();
                }

                // A non-Scene element throws ClassCastException, which is wrapped below.
                Scene scene = (Scene) iterator.next();
                LoginState.updatePlayer(scene, -2119304511);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "bf.lv(" + ')');
        }
    }

    static ParticleRenderer sharedCache;

    static ParsedData loadData(int guard) {
        try {
            cameraTracker tracker = null;
            // The empty ParsedData is returned whenever opening or reading fails.
            ParsedData result = new ParsedData();
            try {
                tracker = HttpResponse.open("", MapBaseX.resources.url, false, (byte) -28);
                // The buffer is sized from available() once, and the loop below fills exactly that
                // many bytes.
                byte[] data = new byte[(int) tracker.available(1932798934)];

                for (int offset = 0; offset < data.length;) {
                    if (guard != -400412993) {
                        throw new IllegalStateException();
                    }

                    // Short reads are allowed; offset advances by each partial count until the
                    // buffer is full.
                    int read = tracker.read(data, offset, data.length - offset, (byte) 21);
                    if (-1 == read) {
                        if (guard != -400412993) {
                            throw new IllegalStateException();
                        }
                        // End of stream before the buffer fills lands in the catch just below, so
                        // the method returns the empty result.
                        throw new IOException();
                    }
                    offset += read;
                }
                result = new ParsedData(new PacketBuffer(data));
            } catch (Exception e) {
            }
            try {
                if (null != tracker) {
                    if (guard != -400412993) {
                        throw new IllegalStateException();
                    }
                    // Closing errors are ignored too and never replace a result that has already
                    // been read.
                    tracker.close(1014268397);
                }
            } catch (Exception e) {
            }
            return result;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "bf.al(" + ')');
        }
    }

    static HeaderInfo decodeHeader(PacketBuffer buffer, byte flag) {
        try {
            if (buffer != null) {
                int countA = 0;
                int indexB = -1;
                int valueC = 0;
                int valueD = 0;
                int valueE = 0;
                // All five values are read before any check, so the buffer advances even when the
                // header is rejected and null is returned.
                int count = buffer.readCount(1488134603);
                int first = buffer.readByteValue((byte) 5);
                int second = buffer.readByteValue((byte) 5);
                int third = buffer.readByteValue((byte) 5);
                int fourth = buffer.readByteValue((byte) 5);
                // A header is built only if count ≥ 1, second ≥ 1, third ≥ 0 and fourth ≥ 0, and
                // first is not checked. For example, count 2 with second 0 gives null. Once count
                // passes, a flag of 53 or less throws.
                if (count >= 1) {
                    if (flag <= 53) {
                        throw new IllegalStateException();
                    }
                    if (second >= 1) {
                        if (flag <= 53) {
                            throw new IllegalStateException();
                        }
                        if (third >= 0) {
                            if (flag <= 53) {
                                throw new IllegalStateException();
                            }
                            if (fourth >= 0) {
                                if (flag <= 53) {
                                    throw new IllegalStateException();
                                }
                                return new HeaderInfo(count, first, second, third, fourth);
                            }
                        }
                    }
                }
            }
            return null;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "bf.au(" + ')');
        }
    }

    MathUtil() {
        super();
    }
}
