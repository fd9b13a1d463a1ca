/*
 * Holds a SceneBase subclass's per-channel fields; construction only clears the active flag and
 * wraps any runtime failure with a tag.
 */
package unnamed;

public class ChannelState extends SceneBase {

	int index;
	public static final int FLAG_BUFFERED = 32768;
	boolean active;
	static ChannelHandler sharedHandler;
	int count;
	static ChannelConfig sharedConfig;

	ChannelState() {
		try {
			this.active = false;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ch.<init>(" + ')');
		}
	}

}
