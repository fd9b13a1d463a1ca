package unnamed;

/** A decoded header: a count and four values. */
class HeaderInfo {

	final int count;
	final int first;
	final int second;
	final int third;
	final int fourth;

	HeaderInfo(int count, int first, int second, int third, int fourth) {
		this.count = count;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}
}
