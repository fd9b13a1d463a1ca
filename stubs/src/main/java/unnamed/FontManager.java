// Stand-in for the font loader: the one font widgets draw with.
package unnamed;

class FontManager {

	static Font font = new Font();
}
