package unnamed;

/** The local player. */
class LocalPlayerHolder {

	static Actor localPlayer;
}
