package unnamed;

/** The selected spell of a "cast on" action (read ×-284803483). */
class ClientState3 {

	static int selectedSpell;
}
