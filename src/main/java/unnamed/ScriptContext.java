package unnamed;

/** The running script's context. */
public class ScriptContext {

    /** The component the running script was started on. */
    static Scene2 activeScene;
}
