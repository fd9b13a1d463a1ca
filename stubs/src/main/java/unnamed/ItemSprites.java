// Stand-in for the item sprite renderer: draws no item sprite.
package unnamed;

class ItemSprites {

	static Sprite get(int itemId, int quantity, int outline, int shadow, int quantityMode, boolean noted, int width, int height, byte guard) {
		return null;
	}
}
