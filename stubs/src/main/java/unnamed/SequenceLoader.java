// Stand-in for the animation sequences read from the cache files: the sequences put in by id, each with its duration and frame models.
package unnamed;

import java.util.HashMap;
import java.util.Map;

class SequenceLoader {

	static final Map<Integer, SequenceLoader> sequences = new HashMap<>();

	/** The number of frames (read ×902931601, write ×-1169253263), and the model of each frame. */
	int duration;
	GraphicsBuffer[] frames = new GraphicsBuffer[0];

	/** Returns sequence {@code id}, or null. */
	static SequenceLoader get(int id, short guard) {
		return sequences.get(id);
	}

	/** Returns the model of {@code frame}, or null past the last one. */
	GraphicsBuffer getFrame(int frame, int guard) {
		return frame >= 0 && frame < frames.length ? frames[frame] : null;
	}
}
