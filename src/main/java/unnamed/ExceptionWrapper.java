package unnamed;

/**
 * The client's error reporter: tags a runtime exception with the method it was thrown in. An
 * instance is a numbered config value: the sequence a child entity of a scene is given.
 */
public class ExceptionWrapper implements Ranked {

	/** The values of this kind, looked up by their number. */
	static ExceptionWrapper[] values = {};

	/** The value's number. */
	int id;

	/** Returns the exception to throw for {@code e} raised in the method named by {@code tag}. */
	public static RuntimeException wrap(RuntimeException e, String tag) {
		return new RuntimeException(tag, e);
	}

	public int scaledValue(int guard) {
		return id;
	}

	public int getSecondary() {
		return id;
	}

	public int getTertiary() {
		return id;
	}

	public int getQuaternary() {
		return id;
	}

	public int getQuinary() {
		return id;
	}
}
