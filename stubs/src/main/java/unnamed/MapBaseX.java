// Stand-in for the client's resource location: the URL is set by the caller.
package unnamed;

import java.net.URL;

class MapBaseX {

	static MapBaseX resources = new MapBaseX();
	URL url;
}
