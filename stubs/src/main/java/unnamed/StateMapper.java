// Stand-in for the entity type lookup of the server protocol: maps nothing.
package unnamed;

class StateMapper {

	static Object map(int value, byte guard) {
		return null;
	}
}
