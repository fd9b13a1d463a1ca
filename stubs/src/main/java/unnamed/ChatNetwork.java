// Stand-in for the network settings holder: the config value is set by the caller.
package unnamed;

class ChatNetwork {

	static ChatNetwork instance = new ChatNetwork();
	int value;

	int getValue(int guard) {
		return value;
	}
}
