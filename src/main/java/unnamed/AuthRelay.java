package unnamed;

/** The size of the script engine's object stack. */
public class AuthRelay {

    /** The number of objects on HostConfig.objectStack (read ×-1950216001, write ×-1011261633). */
    static int objectStackSize;
}
