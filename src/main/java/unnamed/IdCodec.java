package unnamed;

/** Parses a definition record. */
class IdCodec {

	/** Decodes the record with ObjectDefinition.decode. */
	static ObjectDefinition parse(byte[] data, int guard) {
		return ObjectDefinition.decode(data);
	}
}
