package unnamed;

/** Formats an item quantity. */
class AmountFormat {

	/** Returns the quantity in decimal. */
	static String format(int amount, byte guard) {
		return Integer.toString(amount);
	}
}
