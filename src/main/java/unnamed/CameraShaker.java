package unnamed;

/** A range of a document's text: its characters, and the top-left point of its end offset. */
public class CameraShaker {
	final String text;
	final IntPair bounds;

	CameraShaker(String text, IntPair bounds) {
		this.text = text;
		this.bounds = bounds;
	}

	IntPair getBounds(byte check) {
		return this.bounds;
	}

	String getText(int check) {
		return this.text;
	}

	boolean isEmpty(int check) {
		return this.text.isEmpty();
	}
}
