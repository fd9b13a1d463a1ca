package unnamed;

/** The client's error reporter: tags a runtime exception with the method it was thrown in. */
public class ExceptionWrapper {

	/** Returns the exception to throw for {@code e} raised in the method named by {@code tag}. */
	public static RuntimeException wrap(RuntimeException e, String tag) {
		return new RuntimeException(tag, e);
	}
}
