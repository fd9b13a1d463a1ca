// Stand-in for the resource fetcher: opens the stream of the given URL.
package unnamed;

import java.io.IOException;
import java.net.URL;

class HttpResponse {

	static Object current;

	static cameraTracker open(String path, URL url, boolean cached, byte guard) throws IOException {
		return new cameraTracker(url.openStream());
	}
}
