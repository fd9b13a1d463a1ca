/*
 * Static, reassignable label strings for widgets; the option separator starts as one space.
 */
package unnamed;

/** Labels shown on widgets. */
class MessageType {

	static String nullItemName = "";
	static String draggingLabel = "";
	static String DEFAULT = "";
	static String optionSeparator = " ";
	static String menuTitle = "";
	static String loadingLabel = "";
}
