package unnamed;

/** How a rectangle widget is filled: 0 plain, 1 gradient, 2 gradient with alpha. */
class FillMode {

	int id;
}
