package unnamed;

/** Chunk template fields. */
public class LoginSessionHelper {

    /** Returns the plane of a chunk template (bits 24 and 25). */
    static int templatePlane(int template, int guard) {
        return template >> 24 & 3;
    }
}
