package unnamed;

/** The game world a task works on. */
public class GameWorld {

    /** The top-level scene: key -1, 104 by 104 tiles, the size loadScene builds. */
    static Scene current = new Scene(-1, 104, 104, 0, LightMode.current);
}
