// Stand-in for the host window's keep-alive during long work: counts the calls.
package unnamed;

class ClientConfig {

	static int keepAlives;

	static void keepAlive(int guard) {
		keepAlives++;
	}
}
