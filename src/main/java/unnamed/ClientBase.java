package unnamed;

/** The canvas height (read ×-984168365, write ×-2045068325). */
class ClientBase {

	static int canvasHeight;
}
