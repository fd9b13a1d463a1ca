package unnamed;

/** What an insert into a document did: the offset just after the inserted text. */
public class TextSpan {
	final int position;

	/** Makes the span ending at position. */
	TextSpan(int position) {
		this.position = position;
	}

	/** Returns the offset just after the inserted text. */
	int getPosition(int check) {
		return this.position;
	}
}
