/*
 * Decodes a size definition (width, height, depth) from an opcode-tagged byte stream and keeps
 * each decoded definition in a shared cache keyed by id. getDefinition checks the cache first; on
 * a miss it fetches the file through the static loader, and decodeBlock reads opcodes until a zero
 * terminator, passing each to decodeTag, where only opcode 1 sets the fields. One of the loader
 * setters must run before the first cache miss, because getDefinition calls loader.getFile
 * directly. The class also copies 24 bytes into the client session key and fills a spawn with the
 * id, type and rotation of the object found on its tile layer.
 */
package unnamed;

/**
 * Definition with width, height and depth, decoded from archive data and cached by id.
 *
 * <p>Also contains <code>copyKey</code>, which copies 24 bytes of the given array
 * into the client session key.</p>
 */

public class ModelDefinition extends BaseEntry {

    /**
     * Shared by getDefinition; clearCache and resetCache both empty it, so the next lookups decode
     * again from the loader.
     */
    static Cache cache;
    public int width;
    public int depth;
    public int height;
    final static int[] BIT_MASKS;
    static Archive loader;
    static int instanceCount;
    final static int ID_LIMIT = 2160;
    public static final int SIZE_LIMIT = 72;

    static {
        cache = new Cache(64);
        BIT_MASKS = new int[32];
        // Each entry is the bit mask 2^(i + 1) - 1.
        int powerOfTwo = 2;
        for (int i = 0; i < BIT_MASKS.length; i++) {
            BIT_MASKS[i] = powerOfTwo - 1;
            // Doubling overflows near the end: at i = 30 the power 2^31 wraps to
            // Integer.MIN_VALUE, giving Integer.MAX_VALUE, and at i = 31 it wraps to 0, giving -1
            // with all 32 bits set.
            powerOfTwo += powerOfTwo;
        }
    }


    /**
     * Reads opcodes until a zero byte and hands each nonzero one to decodeTag; getDefinition
     * passes 889940105 for arg, which is above the terminator check.
     */
    void decodeBlock(PacketBuffer buffer, int arg) {
        try {
            while (true) {
                int opcode = buffer.readByte((byte) 5);
                if (0 == opcode) {

                            if (arg <= 752914099) {
                                throw new IllegalStateException();
                            }
                    break;
                }
                // The -102 is below 1, so decodeTag does read the opcode 1 payload.
                decodeTag(buffer, opcode, (byte) -102);
            }
        }
        catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "hx.av("
                    + ')');
        }
    }

    public static void clearCache() {
        cache.clear();
    }


    /**
     * All three setters store the same archive that getDefinition reads group 14 from.
     */
    public static void setLoader(Archive loader) {
            ModelDefinition.loader = loader;
    }

    public static void setLoaderAlt(Archive loader) {
        ModelDefinition.loader = loader;
    }

    public static void setLoaderAltTwo(Archive loader) {
        ModelDefinition.loader = loader;
    }

    ModelDefinition() {
        try {
        }

        catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "hx.<init>("
                    + ')');
        }
    }

    public static void resetCache() {
        cache.clear();
    }

    /**
     * Reads the opcode 1 payload in stream order: a short for width, then a byte for height, then
     * a byte for depth, each stored multiplied by a fixed constant rather than as read.
     */
    void decodeSizeA(PacketBuffer buffer, int opcode) {
        if (opcode == 1) {
            width = buffer.readShort(1245393070) * -86609021;
            height = buffer.readByte((byte) 5) * -2141845057;
            depth = buffer.readByte((byte) 5) * 865746139;
        }
    }

    /**
     * Same loop as decodeBlock without the terminator check or exception wrapping.
     */
    void decodeLoop(PacketBuffer buffer) {
        while (true) {
            int opcode = buffer.readByte((byte) 5);
            if (0 == opcode) {
                break;
            }
            decodeTag(buffer, opcode, (byte) -21);
        }
    }

    void decodeAll(PacketBuffer buffer) {
        while (true) {
            int opcode = buffer.readByte((byte) 5);
            if (0 == opcode) {
                break;
            }
            decodeTag(buffer, opcode, (byte) -2);
        }
    }

    void decodeSizeB(PacketBuffer buffer, int opcode) {
        if (opcode == 1) {
            width = buffer.readShort(1179976431) * -86609021;
            height = buffer.readByte((byte) 5) * -2141845057;
            depth = buffer.readByte((byte) 5) * 865746139;
        }
    }

    /**
     * Opcodes other than 1 are ignored and read no bytes.
     */
    void decodeTag(PacketBuffer buffer, int opcode, byte arg) {
        try {
            if (opcode == 1) {
                // Every caller in this class passes a negative arg, so the payload is read.
                if (arg >= 1) {
                    return;
                }
                width = buffer.readShort(1565218888) * -86609021;
                height = buffer.readByte((byte) 5) * -2141845057;
                depth = buffer.readByte((byte) 5) * 865746139;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "hx.au("
                    + ')');
        }
    }

    /**
     * A missing file still yields a definition, with zero width, height and depth, and it is
     * cached too, so later lookups of that id skip the loader.
     */
    public static ModelDefinition getDefinition(int id) {
        ModelDefinition self_ref = (ModelDefinition) cache.get(id);
        if (null != self_ref) {
            return self_ref;
        }
        else {


            byte[] data = loader.getFile(14, id, 1666213588);
            self_ref = new ModelDefinition();
            if (data != null) {
                self_ref.decodeBlock(new PacketBuffer(data), 889940105);
            }

            cache.put(self_ref, id);
            return self_ref;
        }
    }

    void decodeSizeC(PacketBuffer buffer, int opcode) {
        if (opcode == 1) {
            width = buffer.readShort(1638089868) * -86609021;
            height = buffer.readByte((byte) 5) * -2141845057;
            depth = buffer.readByte((byte) 5) * 865746139;
        }
    }

    /**
     * The key array is allocated on first use only; exactly 24 bytes are always copied, so src
     * needs at least srcOffset + 24 bytes.
     */
    static void copyKey(byte[] src, int srcOffset, int arg) {
        try {
            if (client.sessionKey == null) {
                if (arg >= -318011073) {
                    throw new IllegalStateException();
                }

                client.sessionKey = new byte[24];
            }

            ArrayUtil.copy(src, srcOffset, client.sessionKey, 0, 24);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "hx.oo("
                    + ')');
        }
    }

    /**
     * Picks the tag lookup by the spawn's layer: wall, wall decoration, object or ground
     * decoration for layers 0 to 3.
     */
    static final void resolveTile(Scene scene, ObjectSpawn spawn, int arg) {
        try {
            CollisionMap collisions = scene.collisionMap;
            long tag = 0L;
            int id = -1;
            int type = 0;
            int rotation = 0;
            if (0 == spawn.layer * 1766296153) {
                if (arg >= 703090456) {
                    return;
                }

                tag = collisions.getWallTag(spawn.level * -1456395569, spawn.x * 972494363, spawn.y * 869135519);
            }

            if (1 == spawn.layer * 1766296153) {
                if (arg >= 703090456) {
                    throw new IllegalStateException();
                }

                tag = collisions.getWallDecorationTag(spawn.level * -1456395569, spawn.x * 972494363, 869135519 * spawn.y);
            }

            if (2 == spawn.layer * 1766296153) {
                if (arg >= 703090456) {
                    throw new IllegalStateException();
                }

                tag = collisions.getObjectTag(-1456395569 * spawn.level, spawn.x * 972494363, spawn.y * 869135519);
            }

            if (3 == 1766296153 * spawn.layer) {
                tag = collisions.getGroundDecorationTag(-1456395569 * spawn.level, 972494363 * spawn.x, 869135519 * spawn.y);
            }

            // With no tag found the spawn gets id -1, type 0 and rotation 0.
            if (tag != 0L) {
                int info = collisions.getTagInfo(-1456395569 * spawn.level, spawn.x * 972494363, spawn.y * 869135519, tag);
                id = IdCodec.idFromTag(tag);
                // For example, info 202 (binary 11001010) gives type 202 & 31 = 10 and rotation
                // (202 >> 6) & 3 = 3.
                type = info & 31;
                rotation = info >> 6 & 3;
            }

            spawn.objectId = id * 1165837913;
            spawn.objectType = 1215115965 * type;
            spawn.rotation = rotation * -433991239;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "hx.kr("
                    + ')');
        }
    }
}
