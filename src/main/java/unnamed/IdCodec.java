package unnamed;

/** Parses a definition record. */
class IdCodec {

	/** Decodes the record with ObjectDefinition.decode. */
	static ObjectDefinition parse(byte[] data, int guard) {
		return ObjectDefinition.decode(data);
	}

	/** Returns the object id of a scene graph tag: its bits from 17 up. */
	static int idFromTag(long tag) {
		return (int) (tag >>> 17);
	}
}
