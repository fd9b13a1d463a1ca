package unnamed;

/** The canvas width (read ×-1448943647, write ×-1858755551). */
class PlayerInfo {

	static int canvasWidth;
}
