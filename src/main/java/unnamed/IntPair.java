package unnamed;

/** Two values read back together: a span's start and end, or a point's x and y. */
public class IntPair {
	public final Object first;
	public final Object second;

	/** Makes the pair of first and second. */
	public IntPair(Object first, Object second) {
		this.first = first;
		this.second = second;
	}
}
