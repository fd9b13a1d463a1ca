package unnamed;

/** The indices of the players in view. */
class LocalEntityList {

	int size;
	int[] ids;
}
