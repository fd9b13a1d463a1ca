package unnamed;

/** The common base of the client's table nodes. */
public class SceneBase {
}
