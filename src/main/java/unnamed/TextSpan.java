package unnamed;

/** What an insert into a document did: the offset just after the inserted text. */
public class TextSpan {
	final int position;

	TextSpan(int position) {
		this.position = position;
	}

	int getPosition(int check) {
		return this.position;
	}
}
