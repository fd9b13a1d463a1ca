package unnamed;

/** A place in the scene graph and the object found there. */
public class ObjectSpawn {

    /** Layer (0 wall, 1 wall decoration, 2 object, 3 ground decoration; read ×1766296153, write ×-1206968855), plane (×-1456395569, ×883792943), x (×972494363, ×-557722605), y (×869135519, ×-655218849). */
    int layer, level, x, y;

    /** The object found: id, -1 for none (read ×1476764137, write ×1165837913), type (×1732958357, ×1215115965), rotation (×-921770871, ×-433991239). */
    int objectId, objectType, rotation;
}
