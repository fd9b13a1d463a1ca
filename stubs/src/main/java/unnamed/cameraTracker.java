// Stand-in for the resource stream of the fetcher: a java.io stream.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

class cameraTracker {

	final InputStream stream;

	cameraTracker(InputStream stream) {
		this.stream = stream;
	}

	long available(int guard) throws IOException {
		return stream.available();
	}

	int read(byte[] data, int offset, int length, byte guard) throws IOException {
		return stream.read(data, offset, length);
	}

	void close(int guard) throws IOException {
		stream.close();
	}
}
