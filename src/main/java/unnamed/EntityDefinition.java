/*
 * Builds definitions from opcode streams stored in archive group 34 and keeps them in a shared
 * static cache keyed by id. forId is the entry point, and one of the archive setters must run
 * before the first cache miss. Each decode loop reads unsigned-byte opcodes until a zero
 * terminator and hands each one to readOpcode, which acts only on 249 by replacing params. The
 * lookup methods then read typed values out of params. The file also holds updateNpcIndices, a
 * bit-packed reader that rebuilds a scene's tracked index list and records which entries moved,
 * were queued or were removed.
 */
package unnamed;

/**
 * Definition loaded from archive group 34 and cached by id.
 * Only opcode 249 is decoded; it fills the optional params.
 */
public class EntityDefinition extends BaseEntry {

  /**
   * Stays null unless a 249 opcode is decoded; the lookup methods pass it to the helpers
   * unchanged.
   */
  ModelRef params;
  static final int flagCount = 3;
  public static Cache cache = new Cache(64);
  /**
   * Shared source for forId on a cache miss; the four setters below all write this one field, so
   * the last call wins.
   */
  static Archive archive;
  public static final int tagCount = 5;

  void reset(int guard) {
    try {
    } catch (RuntimeException eXX) {
      throw ExceptionWrapper.wrap(eXX, "he.ac(" + ')');
    }
  }

  void decode(PacketBuffer buffer, int guard) {
    try {
      for (;;) {
        // Reads opcodes until a zero byte; readOpcode ignores every value but 249, so for a stream
        // 249, entries, 0 only that block sets params.
        int op = buffer.readUnsignedByte((byte) 5);
        if (op == 0) {
          break;
        }
        readOpcode(buffer, op, (byte) -86);
      }
    } catch (RuntimeException eXX) {
      throw ExceptionWrapper.wrap(eXX, "he.av(" + ')');
    }
  }

  /**
   * Like getFormattedString and getString, this reads from params, so the result depends on
   * whether opcode 249 was decoded.
   */
  public int lookupValue(int key, int defaultValue, int guard) {
    try {
      return HttpDateFormat.getIntOrDefault(params, key, defaultValue);
    } catch (RuntimeException eXX) {
      throw ExceptionWrapper.wrap(eXX, "he.as(" + ')');
    }
  }

  public static void setArchive(Archive archive) {
    EntityDefinition.archive = archive;
  }

  public String getFormattedString(int key, String defaultValue, int guard) {
    try {
      return HttpDateFormat.getStringOrDefault(params, key, defaultValue);
    } catch (RuntimeException eXX) {
      throw ExceptionWrapper.wrap(eXX, "he.ah(" + ')');
    }
  }

  EntityDefinition() {
    try {
    } catch (RuntimeException eXX) {
      throw ExceptionWrapper.wrap(eXX, "he.<init>(" + ')');
    }
  }

  public static void setArchiveSource(Archive archive) {
    EntityDefinition.archive = archive;
  }

  /**
   * Guard 14 skips the 249 read; the callers in this class pass -86, -55, 80 and 73, so they
   * always reach it.
   */
  void readOpcode(PacketBuffer buffer, int op, byte guard) {
    try {
      if (249 == op) {
        if (guard == 14) {
          return;
        }
        // The current params are passed in and replaced by the result.
        params = HttpDateFormat.readEntries(buffer, params);
      }
    } catch (RuntimeException eXX) {
      String s = "he.au(" + ')';
      throw ExceptionWrapper.wrap(eXX, s);
    }
  }

  /**
   * Same opcode loop as decode, but with no exception wrapper, so failures reach the caller
   * unwrapped; decodeLoop and decodeBody repeat it.
   */
  void decodeAll(PacketBuffer buffer) {
    for (;;) {
      int op = buffer.readUnsignedByte((byte) 5);
      if (op == 0) {
        return;
      }
      readOpcode(buffer, op, (byte) -55);
    }
  }

  public static void setArchiveBase(Archive archive) {
    EntityDefinition.archive = archive;
  }

  /*
   * If not already cached, fetches and decodes the definition from the archive.
   */
  public static EntityDefinition forId(int id) {
    // A hit returns the same instance every caller gets, so changes made to it are seen by all of
    // them.
    EntityDefinition def = (EntityDefinition) cache.get(id);
    if (null != def) {
      return def;
    } else {
      // A missing file still yields a cached definition with params left null; for example,
      // forId(7) with no file returns an empty definition that later calls reuse.
      byte[] data = archive.getFile(34, id, 1597084456);
      def = new EntityDefinition();
      if (null != data) {
        def.decode(new PacketBuffer(data), 595513335);
      }
      // reset runs whether or not data existed and before put, so every cached entry has been
      // through reset.
      def.reset(1659096186);
      cache.put(def, id);
      return def;
    }
  }

  public static void setArchiveLoader(Archive archive) {
    EntityDefinition.archive = archive;
  }

  void decodeLoop(PacketBuffer buffer) {
    for (;;) {
      int op = buffer.readUnsignedByte((byte) 5);
      if (op == 0) {
        return;
      }
      readOpcode(buffer, op, (byte) 80);
    }
  }

  void decodeBody(PacketBuffer buffer) {
    for (;;) {
      int op = buffer.readUnsignedByte((byte) 5);
      if (op == 0) {
        return;
      }
      readOpcode(buffer, op, (byte) 73);
    }
  }

  /**
   * Applies the 249 rule like readOpcode, but with no guard check and no exception wrapping;
   * readField2 is identical.
   */
  void readField(PacketBuffer buffer, int op) {
    if (249 == op) {
      params = HttpDateFormat.readEntries(buffer, params);
    }
  }

  void readField2(PacketBuffer buffer, int op) {
    if (249 == op) {
      params = HttpDateFormat.readEntries(buffer, params);
    }
  }

  public String getString(int key, String defaultValue) {
    return HttpDateFormat.getStringOrDefault(params, key, defaultValue);
  }

  /**
   * Reads a bit-packed update for the scene's tracked index list: an 8-bit count of kept entries,
   * then for each kept entry a change bit and, when that bit is set, a 2-bit update type.
   */
  static final void updateNpcIndices(Scene scene, PacketBuffer bits, int guard) {
    try {
      bits.beginBitAccess((byte) 19);
      // Example: with 5 tracked entries and a count of 3, slots 3 and 4 are queued as removed; a
      // count of 6 skips that loop and throws a wrapped exception before anything is cleared.
      int keptCount = bits.readBits(8, 81955610);
      if (keptCount < scene.largeCache.size(-1632193794)) {
        if (guard <= -2077998555) {
          throw new IllegalStateException();
        }
        for (int slot = keptCount; slot < scene.largeCache.size(-1632193794); slot++) {
          if (guard <= -2077998555) {
            throw new IllegalStateException();
          }
          int idx = scene.largeCache.get(slot, (short) 222);
          // Advances the removal counter, stores idx at the slot that yields, then flags the
          // actor.
          client.removedIndices[(client.removeCount -= 850535631) * -1116496431 - 1] = idx;
          ((Actor2) scene.pendingEntities.getEntry(idx)).markedForRemoval = true;
        }
      }
      if (keptCount > scene.largeCache.size(-1632193794)) {
        if (guard <= -2077998555) {
          throw new IllegalStateException();
        }
        throw new RuntimeException("");
      }
      // Kept entries are re-added one by one below; a type 3 entry is not re-added, so it drops
      // out of the list.
      scene.largeCache.clear(1895602565);
      for (int slot = 0; slot < keptCount; slot++) {
        if (guard <= -2077998555) {
          return;
        }
        int idx = scene.largeCache.get(slot, (short) 222);
        Actor2 npc = (Actor2) scene.pendingEntities.getEntry(idx);
        // Change bit 0 keeps the entry as it is, with no movement and no queueing.
        if (0 == bits.readBits(1, -57963598)) {
          if (guard <= -2077998555) {
            throw new IllegalStateException();
          }
          scene.largeCache.add(idx, -2032746726);
        } else {
          int updateType = bits.readBits(2, -1386349991);
          // Type 0 has no movement but is queued in client.addedIndices.
          if (0 == updateType) {
            scene.largeCache.add(idx, -2032746726);
            client.addedIndices[(client.addCount += 1633988495) * 1355386735 - 1] = idx;
          } else if (1 == updateType) {
            if (guard <= -2077998555) {
              throw new IllegalStateException();
            }
            scene.largeCache.add(idx, -2032746726);
            npc.move(bits.readBits(3, -1313440196), AnimationType.walk, (byte) 44);
            if (bits.readBits(1, -1530332488) == 1) {
              if (guard <= -2077998555) {
                return;
              }
              client.addedIndices[(client.addCount += 1633988495) * 1355386735 - 1] = idx;
            }
          } else if (2 == updateType) {
            if (guard <= -2077998555) {
              throw new IllegalStateException();
            }
            scene.largeCache.add(idx, -2032746726);
            if (bits.readBits(1, -615552620) == 1) {
              npc.move(bits.readBits(3, -1424896785), AnimationType.run, (byte) 25);
              npc.move(bits.readBits(3, -2025504048), AnimationType.run, (byte) 102);
            } else {
              npc.move(bits.readBits(3, -1053914391), AnimationType.slowStep, (byte) 117);
            }
            if (1 == bits.readBits(1, -1489577769)) {
              if (guard <= -2077998555) {
                return;
              }
              client.addedIndices[(client.addCount += 1633988495) * 1355386735 - 1] = idx;
            }
          } else {
            // Type 3 is recorded as removed, like the trimmed tail entries, and is not re-added.
            if (3 == updateType) {
              if (guard <= -2077998555) {
                throw new IllegalStateException();
              }
              client.removedIndices[(client.removeCount -= 850535631) * -1116496431 - 1] = idx;
              npc.markedForRemoval = true;
            }
          }
        }
      }
    } catch (RuntimeException eXX) {
      throw ExceptionWrapper.wrap(eXX, "he.lm(" + ')');
    }
  }
}
