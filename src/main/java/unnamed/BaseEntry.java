package unnamed;

/** The base of the client's cached entries and static helper holders. */
public class BaseEntry extends SceneBase {
}
