package unnamed;

/** The client's settings values, by index, that interface buttons set and toggle. */
class ColorIndex {

	static int[] values = new int[4000];
}
