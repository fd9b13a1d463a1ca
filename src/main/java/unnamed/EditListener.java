package unnamed;

/** Told when an editor's text or caret changes. */
public interface EditListener {

	/** Called after the change. */
	void onChange(int check);
}
