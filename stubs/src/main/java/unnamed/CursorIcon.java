// Stand-in for the sprite cache of the sprite loader.
package unnamed;

class CursorIcon {

	static Cache spriteCache = new Cache(16);
}
