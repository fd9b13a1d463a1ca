package unnamed;

/** A screen rectangle: its corner (read ×850654573, ×977960119) and size. */
class Rect {

	int x, y, width, height;
}
