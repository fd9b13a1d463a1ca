package unnamed;

/** A range of a document's text: its characters, and the top-left point of its end offset. */
public class CameraShaker {
	final String text;
	final IntPair bounds;

	/** Makes the range of text whose end offset is at bounds. */
	CameraShaker(String text, IntPair bounds) {
		this.text = text;
		this.bounds = bounds;
	}

	/** Returns the top-left point of the range's end offset. */
	IntPair getBounds(byte check) {
		return this.bounds;
	}

	/** Returns the characters of the range. */
	String getText(int check) {
		return this.text;
	}

	/** Returns whether the range holds no characters. */
	boolean isEmpty(int check) {
		return this.text.isEmpty();
	}
}
