package unnamed;

/** The game world a task works on. */
public class GameWorld {

    /** The top-level scene. */
    static Scene scene;
}
