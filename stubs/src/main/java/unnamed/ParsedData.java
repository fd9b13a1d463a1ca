// Stand-in for the parser of the loaded resource: keeps the buffer it is given.
package unnamed;

class ParsedData {

	PacketBuffer buffer;

	ParsedData() {
	}

	ParsedData(PacketBuffer buffer) {
		this.buffer = buffer;
	}
}
