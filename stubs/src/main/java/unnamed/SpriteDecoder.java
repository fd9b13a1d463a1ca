// Stand-in for the sprite decoder: keeps the group and file asked for and decodes nothing.
package unnamed;

/** Decodes sprites from an archive. */
public class SpriteDecoder {

    /** The group and file of the last decode. */
    static int lastGroup = -1, lastFile = -1;

    /** Returns the sprites of file {@code file} of group {@code group}: one empty sprite. */
    static Sprite[] decode(Archive archive, int group, int file, int guard) {
        lastGroup = group;
        lastFile = file;
        return new Sprite[] {new Sprite()};
    }
}
