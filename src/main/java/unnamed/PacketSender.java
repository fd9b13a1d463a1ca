/*
 * Static helpers that act on the client connection and on archives. sendPacket looks up a widget
 * and checks one flag bit; if the bit is set, it builds an interface-action packet and patches the
 * body length in after the arguments are written. processEntity adds an item id to the client
 * frame list when mode is above 1 and the item lookup returns null. loadArchiveFiles resolves
 * group and file names to ids before decoding sprites. The flag and guard arguments select paths
 * that throw or return early.
 */
package unnamed;

/**
 * Static helpers for sending interface packets and loading sprites.
 */
public class PacketSender extends BaseEntry {

  static final int bufferSize = 4096;
  public static Cache cache = new Cache(64);
  public static final int maxCount = 10;

  public static void flushScheduler(int flag) {
    try {
      LocRenderer.scheduler.flush();
    } catch (RuntimeException eXX) {
      throw ExceptionWrapper.wrap(eXX, "hc.ac(" + ')');
    }
  }

  /**
   * Always throws Error, which the RuntimeException handler does not catch, so no instance is
   * created.
   */
  PacketSender() throws Throwable {
    try {
      throw new Error();
    } catch (RuntimeException eXX) {
      throw ExceptionWrapper.wrap(eXX, "hc.<init>(" + ')');
    }
  }

  public static void setBaseValue(int base, int extra) {
    try {
      EffectSystem.baseValue = -450793493 * base;
    } catch (RuntimeException eXX) {
      throw ExceptionWrapper.wrap(eXX, "hc.av(" + ')');
    }
  }

  static void sendPacket(int group, int id, int arg2, int arg3,
      Object[] args, int flag) {
    /*
     * Sends an interface packet with the given group, id and arguments,
     * but only if bit 23 of the widget's flags is set.
     * Supports integers, strings, ParamValue objects and nulls.
     */
    try {
      Scene2 widget = Caches.widgets.get(group, id, 1360914773);
      // Any flag at or above -1624308983 throws here, so only lower values can reach the send.
      if (-1624308983 <= flag) {
        throw new IllegalStateException();
      }
      if (null == widget) {
        if (-1624308983 <= flag) {
          throw new IllegalStateException();
        }
        return;
      }
      if (-1624308983 <= flag) {
        return;
      }
      boolean visible;
      // Bit 23 of the widget flags gates the send; when the bit is clear, nothing is written.
      if (0 != (FlagReader.getFlag(widget, -53640346) >> 23 & 1)) {
        if (-1624308983 <= flag) {
          return;
        }
        visible = true;
      } else {
        visible = false;
      }
      if (!visible) {
        if (-1624308983 <= flag) {
          return;
        }
        return;
      }
      Packet headerPacket = PacketFactory.create(PacketType.interfaceAction, client.connection.session, 2094619509);
      // Writes a placeholder byte for the body length; bytesStart marks the position just after
      // it.
      headerPacket.buffer.writeByte(0, 1742950940);
      int bytesStart = -602712499 * headerPacket.buffer.position;
      headerPacket.buffer.writeId(id, (byte) 11);
      headerPacket.buffer.writeGroup(group, -727082022);
      // The header order is id, group, arg2 as one byte, then arg3.
      headerPacket.buffer.writeByte(arg2, 1574710488);
      headerPacket.buffer.writeArgument(arg3, -2057655361);
      // Arguments are written in array order; a value of any other type, such as a Long, writes
      // nothing.
      for (int i = 0; i < args.length; i++) {
        if (-1624308983 <= flag) {
          return;
        }
        Object arg = args[i];
        if (arg instanceof Integer) {
          if (-1624308983 <= flag) {
            throw new IllegalStateException();
          }
          headerPacket.buffer.writeInt((Integer) arg, (byte) 50);
        } else if (arg instanceof String) {
          if (-1624308983 <= flag) {
            throw new IllegalStateException();
          }
          headerPacket.buffer.writeString((String) arg, (byte) -125);
        } else if (arg instanceof ParamValue) {
          if (-1624308983 <= flag) {
            throw new IllegalStateException();
          }
          ParamValue param = (ParamValue) arg;
          // A ParamValue writes its element count first, then that many ints or strings, depending
          // on its type.
          int length = param.size(2026704326);
          headerPacket.buffer.writeCount(length, 1082287830);
          if (param.type == ParamType.integer) {
            if (-1624308983 <= flag) {
              throw new IllegalStateException();
            }
            int[] arrayInt = param.intValues(2039552621);
            for (int j = 0; length > j; j++) {
              headerPacket.buffer.writeInt(arrayInt[j], (byte) 21);
            }
          } else {
            Object[] arrayStr = param.values(-1671068294);
            for (int j = 0; length > j; j++) {
              if (-1624308983 <= flag) {
                throw new IllegalStateException();
              }
              headerPacket.buffer.writeString((String) arrayStr[j], (byte) -35);
            }
          }
        } else if (null == arg) {
          // A null argument writes an empty entry instead of being skipped.
          headerPacket.buffer.writeEmpty(0, -985595175);
        }
      }
      // The length is the number of bytes written after the placeholder, covering the header
      // fields and all arguments.
      headerPacket.buffer.writeLength(headerPacket.buffer.position * -602712499 - bytesStart, -983422998);
      client.connection.send(headerPacket, (byte) -53);
    } catch (RuntimeException eXX) {
      String s = "hc.mn(" + ')';
      throw ExceptionWrapper.wrap(eXX, s);
    }
  }

  /**
   * Works out a state for the item behind an NpcInfo: info that is not loaded does nothing, a null
   * item gives state 2, a ready item gives 0 and any other item gives 1. Only state 2 appends the
   * item id to client.frameList. With mode at or below 1, a null item returns first and a ready
   * item throws.
   */
  static void processEntity(int id, byte mode) {
    try {
      NpcInfo info = HttpRequest2.load(id, (byte) -14);
      if (!info.isLoaded(959716853)) {
        if (1 >= mode) {
          return;
        } else {
        }
      } else {
        ItemInfo item = CursorType.lookup(info.itemId * 309751295, -1109574467);
        int state;
        if (item == null) {
          if (1 >= mode) {
            return;
          }
          state = 2;
        } else {
          int index;
          if (item.isReady(-122395121)) {
            if (1 >= mode) {
              throw new IllegalStateException();
            }
            index = 0;
          } else {
            index = 1;
          }
          state = 1 == index ? 1 : 0;
        }
        int clickState = state;
        if (2 == clickState) {
          if (1 >= mode) {
            throw new IllegalStateException();
          }
          client.frameList.add(Integer.valueOf(309751295 * info.itemId));
        }
      }
    } catch (RuntimeException eXX) {
      throw ExceptionWrapper.wrap(eXX, "hc.pw(" + ')');
    }
  }

  /*
   * Loads the sprites stored under the given group and file names,
   * or returns null if the archive has no such file.
   */
  public static Sprite[] loadArchiveFiles(Archive archive, String group, String file, int guard) {
    try {
      // When the file is missing, guard must be -1632808231 to get null rather than an exception.
      if (!archive.hasFile(group, file, 1705913702)) {
        if (guard != -1632808231) {
          throw new IllegalStateException();
        }
        return null;
      }
      // Names resolve in two steps: the group name to an id, then the file name within that group.
      int groupId = archive.getGroupId(group, (byte) 37);
      return SpriteDecoder.decode(archive, groupId, archive.getFileId(groupId, file, (byte) 19), 991645582);
    } catch (RuntimeException eXX) {
      throw ExceptionWrapper.wrap(eXX, "hc.as(" + ')');
    }
  }
}
