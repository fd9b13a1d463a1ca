// Stand-in for the entity state decoder of the server protocol: reads nothing.
package unnamed;

class ViewState {

	static void read(PacketBuffer buffer, EntityState state, int guard) {
	}
}
