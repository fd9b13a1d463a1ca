package unnamed;

/** The font menus are drawn with. */
class JsonBody {

	static Font font = new Font();
}
