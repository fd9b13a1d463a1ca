package unnamed;

/** Another name of the client's error reporter. */
public class ErrorHandler extends ExceptionWrapper {
}
