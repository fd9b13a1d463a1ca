// Stand-in for the client's resource location: the URL is set by the caller.
package unnamed;

import java.net.URL;

class MapBaseX {

	static MapBaseX resources = new MapBaseX();
	URL url;
	/** The x of the loaded map's base tile (read ×-764808697, write ×2080955319). */
	static int baseX;
}
