package unnamed;

/** The y of the loaded map's base tile (read ×1314718997, write ×-792387011). */
class MapBaseY {

	static int baseY;
}
