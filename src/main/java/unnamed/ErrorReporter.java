package unnamed;

/** Another name of the client's error reporter. */
public class ErrorReporter extends ExceptionWrapper {
}
