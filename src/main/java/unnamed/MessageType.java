package unnamed;

/** Labels shown on widgets. */
class MessageType {

	static String nullItemName = "";
	static String draggingLabel = "";
	static String DEFAULT = "";
	static String loadingLabel = "";
}
