package unnamed;

/** Another name of the client's error reporter. */
public class ClientError extends ExceptionWrapper {
}
