// Stand-in for the client's fonts (loaded from the cache): the advance of each character and the line height, as given.
package unnamed;

/** A font: the advance in px of each character code and the line height in px. */
public class TextEdit {
	final int[] advances;
	final int lineHeight;

	/** Makes a font of the given advances and line height. */
	public TextEdit(int[] advances, int lineHeight) {
		this.advances = advances;
		this.lineHeight = lineHeight;
	}
}
