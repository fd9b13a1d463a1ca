/*
 * Decodes definition records from bytes and caches them. Each static loader checks the shared
 * cache, then looks the id up in NodeCache.store, rejects missing or too-short data, parses it
 * with IdCodec.parse and caches the result. decode reads a record back to front: a trailer at the
 * end gives the opcode section's size, the header and model groups follow that section, and only
 * then does it rewind for the name and the opcodes.
 */
package unnamed;

import java.util.Iterator;

public class ObjectDefinition extends BaseEntry {

	public static final int FORMAT_VERSION = 1010;
	ModelRef[] modelGroups;
	String name;
	int[] opcodes;
	int[] opValues;
	String[] opStrings;
	/**
	 * Shared by all the loaders here. loadDefinition and loadDefinitionCopy key entries by the id
	 * shifted left 16, while getById uses the raw id, so id 3 is cached under 196608 by the first
	 * two and under 3 by the last.
	 */
	static Cache cache = new Cache(128);
	static Sprite minimapSprite;
	int sizeX;
	static byte[][][] mapData;
	int sizeY;
	static final int MAX_OPCODE = 46;
	static final String CHARACTER_ID_KEY = "JX_CHARACTER_ID";
	int offsetX;
	int offsetY;

	ModelRef[] createGroupArray(int size) {
		return new ModelRef[size];
	}

	static ObjectDefinition loadDefinition(int objectId, int defaultVal) {
		ObjectDefinition cached = (ObjectDefinition) cache.get(objectId << 16);
		if (cached != null) {
			return cached;
		} else {
			String name = String.valueOf(objectId);
			int index = NodeCache.store.indexOf(name, (byte) 97);
			if (index == -1) {
				return null;
			} else {
				byte[] data = NodeCache.store.readData(index, 843055717);
				if (data != null) {
					// A record of one byte or less counts as absent and nothing is cached, so the
					// next call reads the store again.
					if (data.length <= 1) {
						return null;
					}

					ObjectDefinition def = IdCodec.parse(data, 216937218);
					if (def != null) {
						cache.put(def, objectId << 16);
						return def;
					}
				}
				return null;
			}
		}

	}

	ObjectDefinition() {
	}

	/**
	 * Tries three HostConfig.fetch keys in a fixed order and returns the first hit, or null when
	 * all three miss. The first key is defaultVal shifted left 8 plus the id, so defaultVal 2 and
	 * id 10 give 522.
	 */
	static ObjectDefinition lookupDefinition(int objectId, int defaultVal, int worldKey) {
		ObjectDefinition def = HostConfig.fetch((defaultVal << 8) + objectId, objectId, (byte) 25);
		if (null != def) {
			return def;
		} else {
			def = HostConfig.fetch(LocKeys.computeKey(worldKey, objectId, (byte) 16), objectId, (byte) 112);
			if (def != null) {
				return def;
			} else {
				def = HostConfig.fetch(ScriptQueue.keyFor(objectId, (byte) -1), objectId, (byte) -89);
				if (def != null) {
					return def;
				} else {
					return null;
				}
			}
		}
	}

	static ObjectDefinition loadDefinitionCopy(int objectId, int defaultVal) {
		ObjectDefinition cached = (ObjectDefinition) cache.get(objectId << 16);
		if (cached != null) {
			return cached;
		} else {
			String name = String.valueOf(objectId);
			int index = NodeCache.store.indexOf(name, (byte) -27);
			if (index == -1) {
				return null;
			} else {
				byte[] data = NodeCache.store.readData(index, 1790829692);
				if (data != null) {
					if (data.length <= 1) {
						return null;
					}

					ObjectDefinition def = IdCodec.parse(data, -928894262);
					if (def != null) {
						cache.put(def, objectId << 16);
						return def;
					}
				}
				return null;
			}
		}

	}

	/**
	 * clearCache, clearCacheAll and clearCacheSecondary each empty the same shared cache, which
	 * drops entries under both key forms.
	 */
	static void clearCache() {
		cache.clear();
	}

	static ObjectDefinition decode(byte[] data) {
		ObjectDefinition def = new ObjectDefinition();
		ByteBuffer opBuf = new ByteBuffer(data);
		// The trailer at the end of the buffer is read first
		opBuf.position = (opBuf.data.length - 2) * 944624261;
		int opcodeLength = opBuf.readSmart(-255263350);
		// Counted back from the end, past the trailer and a fixed 12 bytes: 100 bytes of data with
		// opcodeLength 20 give 66. The header fields and groups are read from this point.
		int opcodeEnd = opBuf.data.length - 2 - opcodeLength - 12;
		opBuf.position = 944624261 * opcodeEnd;
		int opcodeCount = opBuf.readUnsignedByte((byte) 5);
		def.sizeY = opBuf.readSmart(1762374439) * -665489971;
		def.offsetY = opBuf.readSmart(1440902732) * 524662541;
		def.sizeX = opBuf.readSmart(1338400642) * -1679590475;
		def.offsetX = opBuf.readSmart(261839915) * 511598869;
		int groupCount = opBuf.readInt((byte) 5);
		if (groupCount > 0) {
			def.modelGroups = def.allocateGroups(groupCount, 1229933136);

			for (int groupIndex = 0; groupIndex < groupCount; ++groupIndex) {
				int entryCount = opBuf.readSmart(404022073);
				int capacity;
				// An empty group still gets a ModelRef of capacity 1, so every slot of modelGroups
				// is filled.
				if (entryCount > 0) {
					capacity = ChunkState.capacityFor(entryCount, (byte) -58);
				} else {
					capacity = 1;
				}

				ModelRef group = new ModelRef(capacity);
				def.modelGroups[groupIndex] = group;

				while (entryCount-- > 0) {
					int key = opBuf.readUnsignedByte((byte) 5);
					int value = opBuf.readUnsignedByte((byte) 5);
					group.put(new IntEntry(value), key);
				}
			}
		}

		opBuf.position = 0;
		def.name = opBuf.readString((byte) 89);
		def.opcodes = new int[opcodeCount];
		def.opValues = new int[opcodeCount];
		def.opStrings = new String[opcodeCount];

		int opIndex = 0;
		while (-602712499 * opBuf.position < opcodeEnd) {
			int opcode = opBuf.readSmart(1988552599);
			// How many bytes a value takes depends on the opcode: 3 reads a string, 21, 38, 39 and
			// 63 read an int, other opcodes up to 99 read one unsigned byte, and higher ones read
			// an int. For example, opcode 40 consumes one byte and opcode 120 consumes four.
			switch (opcode) {
				case 3:
					def.opStrings[opIndex] = opBuf.readCString((byte) 48);
					break;
				case 21:
				case 38:
				case 39:
				case 63:
					def.opValues[opIndex] = opBuf.readInt((byte) 5);
					break;
				default:
					if (opcode <= 99) {
						def.opValues[opIndex] = opBuf.readUnsignedByte((byte) 5);
					} else {
						def.opValues[opIndex] = opBuf.readInt((byte) 5);
					}
			}

			def.opcodes[opIndex++] = opcode;
		}

		return def;
	}

	ModelRef[] allocateGroups(int size, int guard) {
		try {
			return new ModelRef[size];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ce.as(" + ')');
		}
	}

	static void clearCacheAll() {
		cache.clear();
	}

	static void clearCacheSecondary() {
		cache.clear();
	}

	ModelRef[] newGroupArray(int size) {
		return new ModelRef[size];
	}

	/**
	 * If dummy is not 40, this throws on the first element, but only when scenes is non-empty.
	 */
	static void resetPending(byte dummy) {
		try {
			Iterator iterator = client.scenes.iterator();
			while (iterator.hasNext()) {
				if (dummy != 40) {
					throw new IllegalStateException();
				}
				Scene scene = (Scene) iterator.next();
				for (ColorCodes node = (ColorCodes) scene.getTemporaryList(969255450).first(); node != null; node = (ColorCodes) scene.getTemporaryList(969255450).next()) {
					if (dummy != 40) {
						throw new IllegalStateException();
					}
					node.refresh(-1726240166);
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ce.ag(" + ')');
		}
	}

	ModelRef[] makeGroupArray(int size) {
		return new ModelRef[size];
	}

	/**
	 * Nulls a fixed set of static tables held here and in other classes, including mapData.
	 */
	static void clearStaticMaps(int dummy) {
		try {
			OverlayTables.overlays = null;
			NodeActions.shadowMaps = null;
			CameraTarget.overlayFlags = null;
			TileFlags.tileFlags = null;
			Strings.lightMap = null;
			mapData = null;
			WorldSession.colorTable = null;
			EntropySource.seeds = null;
			SceneCache.data = null;
			BoundsCache.bounds = null;
			sessionId2.entries = null;
			Config.configCache = null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ce.ab(" + ')');
		}
	}

	/**
	 * Keys the cache by the raw id and reads by id through readDataChecked instead of a name
	 * lookup. It has no minimum-length check and caches the parse result directly.
	 */
	static ObjectDefinition getById(int id) {
		ObjectDefinition def = (ObjectDefinition) cache.get(id);
		if (def != null) {
			return def;
		} else {
			byte[] data = NodeCache.store.readDataChecked(id, 0, -21317106);
			if (null == data) {
				return null;
			} else {
				def = IdCodec.parse(data, 16292914);
				cache.put(def, id);
				return def;
			}
		}
	}

}
