/*
 * Turns menu choices into game actions and also serves as a deferred item-info task. The static
 * handleAction takes a menu opcode together with tile or component coordinates. It records the
 * click on the shared client fields, builds a packet of the matching PacketType, writes that
 * opcode's fields in its own order and sends it through client.connection. A few opcodes change
 * local component, chat or collision state instead. Each instance holds an ItemInfo, PacketBuffer
 * and version fixed at construction, and call, invoke, runLater and runOnce all pass them to
 * itemInfo.process; foldAccent and refreshSelection are independent static helpers.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Instances act as tasks: the three final fields are set once by the constructor, and every
 * instance entry point hands the same buffer and version to the same itemInfo.process call, so
 * running one instance again passes the same buffer reference a second time.
 */
class AccentFolder implements Callable {

  /**
   * Required value of foldAccent's script argument: any character code of 192 or more with another
   * script value raises IllegalStateException, while lower codes are returned without the check.
   */
  public static final int LATIN_MODE = 3;

  static int HEADER_INDEX_OFFSET;
  static final int BUFFER_SIZE = 16;
  static final int STATE_READY = 1;
  /**
   * Passed unchanged as the second argument of every itemInfo.process call this instance makes.
   */
  final int version;
  /**
   * Buffer handed to itemInfo.process; because the field is final, the instance keeps this one
   * reference for its whole lifetime.
   */
  final PacketBuffer buffer;
  /**
   * Receiver of every instance entry point; a null here makes each of them fail with
   * NullPointerException, and only call() routes that through ExceptionReporter.
   */
  final ItemInfo itemInfo;
  static Sprite clientState;

  // Maps accented Latin-1 letters (and a few Latin Extended ones) to their plain ASCII letter.
  static char foldAccent(char ch, Renderer renderer, byte script) {
    // Works by ordered range tests on the character code: codes 192 to 255 are matched against
    // Latin-1 letter groups, then 338, 339 and 376 are tested, and anything unmatched is returned
    // as given. For example, 233 passes 192 but not 198, misses 199, 200 to 203, 204 to 207, 209,
    // 210 to 214, 217 to 220, 221, 223, 224 to 230 and 231, then lands in 232 to 235 and returns
    // 'e'.
    try {
      // Every code of 192 or more meets this script check first, so a wrong script fails even for
      // codes that would otherwise come back unchanged: 500 with script 2 throws, although with
      // script 3 it is returned as 500.
      if (ch >= 192) {
        if (script != LATIN_MODE) {
          throw new IllegalStateException();
        }
        // Latin-1 upper half. Codes here with no rule below, such as 208, 215, 216, 222, 240, 247,
        // 248 and 254, fall through every test in this block and are returned unchanged at the
        // end.
        if (ch <= 255) {
          if (script != LATIN_MODE) {
            throw new IllegalStateException();
          }

          if (ch >= 192) {
            if (script != LATIN_MODE) {
              throw new IllegalStateException();
            }
            // Codes 192 to 198 all fold to a single 'A', including 198, the AE ligature in
            // Latin-1; the lowercase range 224 to 230 below behaves the same and includes 230.
            if (ch <= 198) {
              if (script != LATIN_MODE) {
                throw new IllegalStateException();
              }
              return 'A';
            }
          }

          if (ch == 199) {
            if (script != LATIN_MODE) {
              throw new IllegalStateException();
            }
            return 'C';
          }

          if (ch >= 200 && ch <= 203) {
            if (script != LATIN_MODE) {
              throw new IllegalStateException();
            }
            return 'E';
          }

          if (ch >= 204) {
            if (script != LATIN_MODE) {
              throw new IllegalStateException();
            }
            if (ch <= 207) {
              if (script != LATIN_MODE) {
                throw new IllegalStateException();
              }
              return 'I';
            }
          }

          // Code 209 folds to 'N' only when renderer is not Renderer.NO_ACCENT; with NO_ACCENT it
          // misses every later test and comes back as 209. Code 241 below follows the same rule
          // for 'n'.
          if (209 == ch && renderer != Renderer.NO_ACCENT) {
            if (script != LATIN_MODE) {
              throw new IllegalStateException();
            }
            return 'N';
          }

          if (ch >= 210 && ch <= 214) {
            if (script != LATIN_MODE) {
              throw new IllegalStateException();
            }
            return 'O';
          }

          if (ch >= 217) {
            if (script != LATIN_MODE) {
              throw new IllegalStateException();
            }
            if (ch <= 220) {
              if (script != LATIN_MODE) {
                throw new IllegalStateException();
              }
              return 'U';
            }
          }

          // No script test is repeated here or for 223, 249 to 252 and 253; the test at the top of
          // the block has already run for them.
          if (221 == ch) {
            return 'Y';
          }

          // Code 223 folds to lowercase 's', while the other codes below 224 fold to capital
          // letters.
          if (223 == ch) {
            return 's';
          }

          if (ch >= 224 && ch <= 230) {
            if (script != LATIN_MODE) {
              throw new IllegalStateException();
            }
            return 'a';
          }

          if (ch == 231) {
            if (script != LATIN_MODE) {
              throw new IllegalStateException();
            }
            return 'c';
          }

          if (ch >= 232) {
            if (script != LATIN_MODE) {
              throw new IllegalStateException();
            }
            if (ch <= 235) {
              if (script != LATIN_MODE) {
                throw new IllegalStateException();
              }
              return 'e';
            }
          }

          if (ch >= 236) {
            if (script != LATIN_MODE) {
              throw new IllegalStateException();
            }
            if (ch <= 239) {
              if (script != LATIN_MODE) {
                throw new IllegalStateException();
              }
              return 'i';
            }
          }

          if (ch == 241) {
            if (script != LATIN_MODE) {
              throw new IllegalStateException();
            }
            if (renderer != Renderer.NO_ACCENT) {
              if (script != LATIN_MODE) {
                throw new IllegalStateException();
              }
              return 'n';
            }
          }

          if (ch >= 242) {
            if (script != LATIN_MODE) {
              throw new IllegalStateException();
            }
            if (ch <= 246) {
              return 'o';
            }
          }

          if (ch >= 249 && ch <= 252) {
            return 'u';
          }

          if (253 == ch) {
            return 'y';
          }

          if (script != LATIN_MODE) {
            throw new IllegalStateException();
          }

          if (255 == ch) {
            if (script != LATIN_MODE) {
              throw new IllegalStateException();
            }
            return 'y';
          }
        }
      }

      // These tests sit outside the Latin-1 block, so they see codes above 255. In Unicode 338 and
      // 339 are the OE ligature pair and 376 is Y with diaeresis; each ligature folds to one
      // letter, 'O' or 'o', not two.
      if (ch == 338) {
        if (script != LATIN_MODE) {
          throw new IllegalStateException();
        }
        return 'O';
      }

      if (ch == 339) {
        if (script != LATIN_MODE) {
          throw new IllegalStateException();
        }
        return 'o';
      }

      if (ch == 376) {
        if (script != LATIN_MODE) {
          throw new IllegalStateException();
        }
        return 'Y';
      }

      // Codes below 192 reach this return without any script check, since none of them equals 338,
      // 339 or 376.
      return ch;
    } catch (RuntimeException e) {
      throw ExceptionReporter.wrap(e, new StringBuilder().append("fy.ab(").append(')').toString());
    }
  }

  @Override
  public Object call() {
    try {
      itemInfo.process(buffer, version, -1400458106);
      return null;
    } catch (RuntimeException e) {
      throw ExceptionReporter.wrap(e, new StringBuilder().append("fy.call(").append(')').toString());
    }
  }

  /**
   * Does the same work as call() with a different third argument to process and no exception
   * wrapping, so a RuntimeException reaches the caller unchanged.
   */
  public Object invoke() {
    itemInfo.process(buffer, version, 1114142849);
    return null;
  }

  /**
   * Each opcode has its own if block, and the blocks run in source order. Opcode is not changed
   * after the 2000 adjustment, so one action block at most runs before the closing targetMode and
   * chatPaused steps. For scene actions x and y are added to the scene offsets; for component
   * actions 25, 30, 58, 57 and 1007 they are a lookup key, and 24, 28 and 29 use y alone as a
   * component id. guard must be nonzero, since with zero most blocks throw IllegalStateException
   * or return early.
   */
  public static final void handleAction(int x, int y, int opcode, int id, int itemId, int sceneId, String option, String name, int mouseX, int mouseY, byte guard) {
    try {
      // An unknown sceneId ends the call here. Nothing is recorded or sent, and the closing
      // targetMode and chatPaused steps are skipped too.
      Scene scene = client.scenes.getScene(sceneId, -1524356574);
      if (null == scene) {
        if (guard == 0) {
          throw new IllegalStateException();
        }
        return;
      }
      // Scene base offsets, derived from baseX and baseY by fixed multipliers. Actions that send
      // world positions add them to x and y before writing, for example x + sceneOffsetX for
      // opcode 6.
      int sceneOffsetX = -793021063 * scene.baseX;
      int sceneOffsetY = -1567916071 * scene.baseY;
      // Opcodes acting on an Actor2 fetch it by id from pendingEntities (1003, 7, 8, 9, 10, 11,
      // 12, 13), and opcodes acting on an Actor use objectCache (14, 15 and 44 to 51). For all of
      // them a missing entry means no click is recorded and nothing is sent.
      ObjectCache pendingEntities = scene.pendingEntities;
      ObjectCache objectCache = scene.objectCache;
      // Opcodes of 2000 or more are brought back down by 2000, so 2006 is handled exactly like 6,
      // while 4000 becomes 2000 and matches no block.
      if (opcode >= 2000) {
        if (guard == 0) {
          throw new IllegalStateException();
        }
        opcode -= 2000;
      }

      // Opcode 6 sends without looking up any entity: id, world x, the ctrl flag and world y, in
      // that order.
      if (6 == opcode) {
        if (guard == 0) {
          return;
        }
        // Most packet-sending branches first record the click. The mouse position and the tile
        // coordinates are stored scaled by fixed multipliers, clickMode gets a fixed value and
        // clickTicks restarts at 0. Opcodes 60, 1002, 1003 and 1004 leave lastTileX and lastTileY
        // unchanged.
        client.clickX = -2093458865 * mouseX;
        client.clickY = -927247941 * mouseY;
        client.clickMode = -584815014;
        client.clickTicks = 0;
        client.lastTileX = -646711955 * x;
        client.lastTileY = -520301339 * y;
        // Each packet is created for the connection's current session and filled before
        // client.connection.send. The put calls append in wire order for that PacketType, so
        // reordering them or swapping one put method for another changes the message.
        Packet packet = PacketFactory.create(PacketType.MENU_ACTION_6, client.connection.session, 2121443467);
        packet.buffer.putA(id, 1746555798);
        packet.buffer.putA(x + sceneOffsetX, -1319292545);
        // The ctrlHeld flag from displaySettings.isHeldGuarded(82) is written as a single 0 or 1
        // value. Every branch that sends it reads it the same way.
        boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
        // With guard zero and the key held, the branch throws before the flag is written, so the
        // packet already created is never sent. Opcodes 11, 18, 21, 22, 46 and 48 return silently
        // at this same point instead of throwing.
        if (ctrlHeld && guard == 0) {
          throw new IllegalStateException();
        }
        // Writes 1 when the key is held and 0 otherwise. This opcode uses putB, while other
        // opcodes write the same flag with putH, putI or putJ.
        packet.buffer.putB(ctrlHeld ? 1 : 0, -1143050534);
        packet.buffer.putC(y + sceneOffsetY, 1644731210);
        client.connection.send(packet, (byte) -41);
      }

      if (opcode == 25) {
        // Looks the component up by y and then x. The block returns whether or not one is found,
        // so opcode 25 never reaches the closing targetMode and chatPaused steps.
        Scene2 widget = Caches.widgets.lookup(y, x, 825939171);
        if (null != widget) {
          if (guard == 0) {
            throw new IllegalStateException();
          }
          SoundPlayer.playSound((byte) 25);
          MenuBuilder.build(y, x, TextFormatter.format(FlagReader.getFlag(widget, -1846026221), -1188197930), itemId, (byte) -88);
          client.targetMode = 0;
          client.hoverText = OptionText.textFor(widget, 1099481487);
          // OptionText.textFor may give null, and falling back to MessageType.DEFAULT keeps
          // hoverText non-null for later readers.
          if (null == client.hoverText) {
            client.hoverText = MessageType.DEFAULT;
          }

          // With showPrefix set, selectedSpellName is the label followed by a tag for 16777215.
          // Otherwise it is the suffix wrapped between a tag for 65280 and a tag for 16777215.
          if (widget.showPrefix) {
            if (guard == 0) {
              throw new IllegalStateException();
            }
            client.selectedSpellName = widget.label + ColorCodes.tag(16777215, 632848319);
          } else {
            client.selectedSpellName = ColorCodes.tag(65280, 2119987813) + widget.suffix + ColorCodes.tag(16777215, 1461677929);
          }
        }
        return;
      }

      if (opcode == 1003) {
        if (guard == 0) {
          throw new IllegalStateException();
        }
        client.clickX = mouseX * -2093458865;
        client.clickY = mouseY * -927247941;
        client.clickMode = -584815014;
        client.clickTicks = 0;
        // Opcode 1003 sends the id of the entity's definition, scaled by a fixed multiplier,
        // rather than the menu id. When the definition has transforms, the result of transform()
        // replaces it, and a null result means no packet is sent.
        Actor2 npc = (Actor2) pendingEntities.getEntry(id);
        if (null != npc) {
          if (guard == 0) {
            return;
          }
          LocDef locDef = npc.definition;
          if (null != locDef.transforms) {
            if (guard == 0) {
              throw new IllegalStateException();
            }
            locDef = locDef.transform(62408377);
          }

          if (null != locDef) {
            if (guard == 0) {
              throw new IllegalStateException();
            }
            Packet packet = PacketFactory.create(PacketType.MENU_ACTION_1003, client.connection.session, 1171709765);
            packet.buffer.putA(locDef.id * -1552593921, -2012110802);
            client.connection.send(packet, (byte) -71);
          }
        }
      }

      if (opcode == 50) {
        // The click is recorded only when the entity exists. The packet then carries the entity id
        // followed by the ctrl flag.
        Actor npc = (Actor) objectCache.getEntry(id);
        if (null != npc) {
          if (guard == 0) {
            throw new IllegalStateException();
          }
          client.clickX = -2093458865 * mouseX;
          client.clickY = mouseY * -927247941;
          client.clickMode = -584815014;
          client.clickTicks = 0;
          client.lastTileX = -646711955 * x;
          client.lastTileY = y * -520301339;
          Packet packet = PacketFactory.create(PacketType.MENU_ACTION_50, client.connection.session, 1250645485);
          packet.buffer.putD(id, (byte) -1);
          boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
          if (ctrlHeld && guard == 0) {
            throw new IllegalStateException();
          }
          packet.buffer.putI(ctrlHeld ? 1 : 0, (byte) 38);
          client.connection.send(packet, (byte) -45);
        }
      }

      if (opcode == 15) {
        if (guard == 0) {
          return;
        }
        // The selection fields in this packet are read from client and ClientState at send time,
        // so they must already hold the current selection when this opcode runs.
        Actor target = (Actor) objectCache.getEntry(id);
        if (null != target) {
          if (guard == 0) {
            throw new IllegalStateException();
          }
          client.clickX = -2093458865 * mouseX;
          client.clickY = -927247941 * mouseY;
          client.clickMode = -584815014;
          client.clickTicks = 0;
          client.lastTileX = x * -646711955;
          client.lastTileY = -520301339 * y;
          Packet packet = PacketFactory.create(PacketType.MENU_ACTION_15, client.connection.session, 1532816295);
          packet.buffer.putC(id, 1392978186);
          packet.buffer.putE(client.selectedSlot * 1974251651, (byte) 11);
          packet.buffer.putF(ClientState.selectedSpell * -284803483, 422926177);
          boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
          if (ctrlHeld && guard == 0) {
            throw new IllegalStateException();
          }
          packet.buffer.putH(ctrlHeld ? 1 : 0, 839355854);
          packet.buffer.putD(client.pendingInterfaceId * -589928191, (byte) -113);
          client.connection.send(packet, (byte) -100);
        }
      }

      if (47 == opcode) {
        if (guard == 0) {
          throw new IllegalStateException();
        }
        // Opcode 47 writes the ctrl flag first and the entity id second.
        Actor actor = (Actor) objectCache.getEntry(id);
        if (null != actor) {
          client.clickX = mouseX * -2093458865;
          client.clickY = mouseY * -927247941;
          client.clickMode = -584815014;
          client.clickTicks = 0;
          client.lastTileX = -646711955 * x;
          client.lastTileY = y * -520301339;
          Packet packet = PacketFactory.create(PacketType.MENU_ACTION_47, client.connection.session, -806337650);
          boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
          if (ctrlHeld && guard == 0) {
            throw new IllegalStateException();
          }
          packet.buffer.putB(ctrlHeld ? 1 : 0, -1610394639);
          packet.buffer.putC(id, 1961182143);
          client.connection.send(packet, (byte) -15);
        }
      }

      if (29 == opcode) {
        if (guard == 0) {
          return;
        }
        // The BUTTON_CLICK packet carrying y is sent before the component lookup, so it goes out
        // even when no component y exists.
        Packet packet = PacketFactory.create(PacketType.BUTTON_CLICK, client.connection.session, -2065227332);
        packet.buffer.putG(y, (byte) 48);
        client.connection.send(packet, (byte) -31);
        Scene2 widget = Caches.widgets.getById(y, 1515832114);
        if (null != widget) {
          if (guard == 0) {
            throw new IllegalStateException();
          }
          if (null != widget.params) {
            if (guard == 0) {
              throw new IllegalStateException();
            }
            // When the first params row starts with 5, its second element picks a slot in
            // ColorIndex.values, and that slot takes the component's first value.
            // DigitCharChecker.update runs only when the stored value actually changes. Both
            // arrays are read at index 0, so params[0] needs at least two entries and values at
            // least one.
            if (5 == widget.params[0][0]) {
              int index = widget.params[0][1];
              if (widget.values[0] != ColorIndex.values[index]) {
                ColorIndex.values[index] = widget.values[0];
                DigitCharChecker.update(index, 1752518180);
              }
            }
          }
        }
      }

      if (30 == opcode) {
        if (guard == 0) {
          throw new IllegalStateException();
        }
        // A drag starts only when none is in progress, so a second opcode 30 while dragComponent
        // is set does nothing. The component group is loaded first; a null lookup result is still
        // stored and passed to requestMissing as it is.
        if (null == client.dragComponent) {
          WidgetLoader.load(y, x, 1851975024);
          client.dragComponent = Caches.widgets.lookup(y, x, 1272418124);
          Widgets2.requestMissing(client.dragComponent, (byte) 2);
        }
      }

      if (21 == opcode) {
        if (guard == 0) {
          return;
        }
        client.clickX = mouseX * -2093458865;
        client.clickY = mouseY * -927247941;
        client.clickMode = -584815014;
        client.clickTicks = 0;
        client.lastTileX = x * -646711955;
        client.lastTileY = -520301339 * y;
        Packet packet = PacketFactory.create(PacketType.MENU_ACTION_21, client.connection.session, 1606789708);
        // Opcode 21 writes world x, the ctrl flag, world y and then id, all but the flag with
        // putE.
        packet.buffer.putE(x + sceneOffsetX, (byte) 11);
        boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
        if (ctrlHeld && guard == 0) {
          return;
        }
        packet.buffer.putH(ctrlHeld ? 1 : 0, -1384276091);
        packet.buffer.putE(y + sceneOffsetY, (byte) 11);
        packet.buffer.putE(id, (byte) 11);
        client.connection.send(packet, (byte) -64);
      }

      if (opcode == 26) {
        // Opcode 26 only clears chat state through ChatManager2 and sends nothing. It has no guard
        // check of its own.
        ChatManager2.clear(-1775443399);
      }

      if (9 == opcode) {
        if (guard == 0) {
          return;
        }
        // Opcode 9 resolves the Actor2 first and records the click only when it exists; the packet
        // holds id and then the ctrl flag.
        Actor2 npc = (Actor2) pendingEntities.getEntry(id);
        if (null != npc) {
          if (guard == 0) {
            return;
          }
          client.clickX = -2093458865 * mouseX;
          client.clickY = -927247941 * mouseY;
          client.clickMode = -584815014;
          client.clickTicks = 0;
          client.lastTileX = x * -646711955;
          client.lastTileY = y * -520301339;
          Packet packet = PacketFactory.create(PacketType.MENU_ACTION_9, client.connection.session, -1864401916);
          packet.buffer.putE(id, (byte) 11);
          boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
          if (ctrlHeld && guard == 0) {
            throw new IllegalStateException();
          }
          packet.buffer.putH(ctrlHeld ? 1 : 0, 918413969);
          client.connection.send(packet, (byte) -38);
        }
      }

      if (opcode == 48) {
        // Opcode 48 records the click after the entity lookup and sends the ctrl flag before the
        // entity id.
        Actor target = (Actor) objectCache.getEntry(id);
        if (null != target) {
          if (guard == 0) {
            return;
          }
          client.clickX = -2093458865 * mouseX;
          client.clickY = mouseY * -927247941;
          client.clickMode = -584815014;
          client.clickTicks = 0;
          client.lastTileX = -646711955 * x;
          client.lastTileY = -520301339 * y;
          Packet packet = PacketFactory.create(PacketType.MENU_ACTION_48, client.connection.session, -1030600374);
          boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
          if (ctrlHeld && guard == 0) {
            return;
          }
          packet.buffer.putB(ctrlHeld ? 1 : 0, -686362766);
          packet.buffer.putD(id, (byte) -79);
          client.connection.send(packet, (byte) -34);
        }
      }

      if (44 == opcode) {
        if (guard == 0) {
          throw new IllegalStateException();
        }
        // Opcode 44 sends id with putE and then the flag with putB.
        Actor target = (Actor) objectCache.getEntry(id);
        if (null != target) {
          if (guard == 0) {
            return;
          }
          client.clickX = mouseX * -2093458865;
          client.clickY = mouseY * -927247941;
          client.clickMode = -584815014;
          client.clickTicks = 0;
          client.lastTileX = x * -646711955;
          client.lastTileY = y * -520301339;
          Packet packet = PacketFactory.create(PacketType.MENU_ACTION_44, client.connection.session, -843586832);
          packet.buffer.putE(id, (byte) 11);
          boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
          if (ctrlHeld && guard == 0) {
            throw new IllegalStateException();
          }
          packet.buffer.putB(ctrlHeld ? 1 : 0, -750194851);
          client.connection.send(packet, (byte) -33);
        }
      }

      if (opcode == 1) {
        if (guard == 0) {
          throw new IllegalStateException();
        }
        client.clickX = -2093458865 * mouseX;
        client.clickY = -927247941 * mouseY;
        client.clickMode = -584815014;
        client.clickTicks = 0;
        client.lastTileX = -646711955 * x;
        client.lastTileY = y * -520301339;
        // Opcodes 1, 7, 14 and 16 all send the same three selection values:
        // ItemSelection.widgetId, Timing.timestamp and SelectionState.itemId. Each opcode sends
        // them in its own order and with its own put methods.
        Packet packet = PacketFactory.create(PacketType.MENU_ACTION_1, client.connection.session, 1103683980);
        boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
        if (ctrlHeld && guard == 0) {
          throw new IllegalStateException();
        }
        packet.buffer.putJ(ctrlHeld ? 1 : 0, 1768479535);
        // Opcode 1 mixes the tile and selection fields: flag, world x, id, the three selection
        // values and finally world y.
        packet.buffer.putD(sceneOffsetX + x, (byte) 6);
        packet.buffer.putA(id, -380253528);
        packet.buffer.putG(ItemSelection.widgetId * -1120464947, (byte) 73);
        packet.buffer.putD(-608853119 * Timing.timestamp, (byte) -97);
        packet.buffer.putE(SelectionState.itemId * -671200035, (byte) 11);
        packet.buffer.putA(y + sceneOffsetY, -197963442);
        client.connection.send(packet, (byte) -81);
      }

      if (opcode == 17) {
        if (guard == 0) {
          return;
        }
        client.clickX = mouseX * -2093458865;
        client.clickY = mouseY * -927247941;
        client.clickMode = -584815014;
        client.clickTicks = 0;
        client.lastTileX = -646711955 * x;
        client.lastTileY = -520301339 * y;
        // Opcodes 2, 8, 15, 17 and 58 all send client.selectedSlot, ClientState.selectedSpell and
        // client.pendingInterfaceId, each with its own order and put methods.
        Packet packet = PacketFactory.create(PacketType.MENU_ACTION_17, client.connection.session, -400459021);
        // Opcode 17 writes pendingInterfaceId, world y, the flag, world x, id, selectedSpell and
        // selectedSlot, in that order.
        packet.buffer.putE(client.pendingInterfaceId * -589928191, (byte) 11);
        packet.buffer.putD(y + sceneOffsetY, (byte) -122);
        boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
        if (ctrlHeld && guard == 0) {
          throw new IllegalStateException();
        }
        packet.buffer.putJ(ctrlHeld ? 1 : 0, -817123004);
        packet.buffer.putC(sceneOffsetX + x, 1785022194);
        packet.buffer.putD(id, (byte) -18);
        packet.buffer.putK(ClientState.selectedSpell * -284803483, -1068417878);
        packet.buffer.putC(1974251651 * client.selectedSlot, 1563199945);
        client.connection.send(packet, (byte) -21);
      }

      if (3 == opcode) {
        if (guard == 0) {
          return;
        }
        client.clickX = mouseX * -2093458865;
        client.clickY = -927247941 * mouseY;
        client.clickMode = -584815014;
        client.clickTicks = 0;
        client.lastTileX = x * -646711955;
        client.lastTileY = y * -520301339;
        // Opcode 3 sends id, the flag, world x and world y without looking up any entity.
        Packet packet = PacketFactory.create(PacketType.MENU_ACTION_3, client.connection.session, 2072238712);
        packet.buffer.putA(id, 620869712);
        boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
        if (ctrlHeld && guard == 0) {
          throw new IllegalStateException();
        }
        packet.buffer.putJ(ctrlHeld ? 1 : 0, 350620286);
        packet.buffer.putE(sceneOffsetX + x, (byte) 11);
        packet.buffer.putA(sceneOffsetY + y, 75320082);
        client.connection.send(packet, (byte) -61);
      }

      if (opcode == 22) {
        // Opcodes 2, 5, 20 and 22 have no guard check before the click is recorded. With guard
        // zero and the key held, the click fields are already changed when the branch returns or
        // throws.
        client.clickX = -2093458865 * mouseX;
        client.clickY = mouseY * -927247941;
        client.clickMode = -584815014;
        client.clickTicks = 0;
        client.lastTileX = -646711955 * x;
        client.lastTileY = -520301339 * y;
        Packet packet = PacketFactory.create(PacketType.MENU_ACTION_22, client.connection.session, 225493903);
        packet.buffer.putA(sceneOffsetY + y, -354603464);
        packet.buffer.putE(id, (byte) 11);
        packet.buffer.putC(x + sceneOffsetX, 2102394137);
        boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
        if (ctrlHeld && guard == 0) {
          return;
        }
        packet.buffer.putJ(ctrlHeld ? 1 : 0, -865801066);
        client.connection.send(packet, (byte) -53);
      }

      if (45 == opcode) {
        if (guard == 0) {
          throw new IllegalStateException();
        }
        // Opcode 45 checks guard both before and after the lookup, and then sends id followed by
        // the flag written with putI.
        Actor target = (Actor) objectCache.getEntry(id);
        if (null != target) {
          if (guard == 0) {
            throw new IllegalStateException();
          }
          client.clickX = -2093458865 * mouseX;
          client.clickY = -927247941 * mouseY;
          client.clickMode = -584815014;
          client.clickTicks = 0;
          client.lastTileX = x * -646711955;
          client.lastTileY = y * -520301339;
          Packet packet = PacketFactory.create(PacketType.MENU_ACTION_45, client.connection.session, 1288478577);
          packet.buffer.putA(id, 1318257349);
          boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
          if (ctrlHeld && guard == 0) {
            throw new IllegalStateException();
          }
          packet.buffer.putI(ctrlHeld ? 1 : 0, (byte) -49);
          client.connection.send(packet, (byte) -57);
        }
      }

      if (20 == opcode) {
        client.clickX = mouseX * -2093458865;
        client.clickY = -927247941 * mouseY;
        client.clickMode = -584815014;
        client.clickTicks = 0;
        client.lastTileX = -646711955 * x;
        client.lastTileY = -520301339 * y;
        Packet packet = PacketFactory.create(PacketType.MENU_ACTION_20, client.connection.session, 579508072);
        packet.buffer.putC(y + sceneOffsetY, 1089915712);
        boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
        if (ctrlHeld && guard == 0) {
          throw new IllegalStateException();
        }
        packet.buffer.putB(ctrlHeld ? 1 : 0, -1110410431);
        packet.buffer.putD(sceneOffsetX + x, (byte) -24);
        packet.buffer.putC(id, 1782790536);
        client.connection.send(packet, (byte) -25);
      }

      if (46 == opcode) {
        if (guard == 0) {
          throw new IllegalStateException();
        }
        // Opcode 46 returns rather than throws when the key is held and guard is zero, leaving the
        // recorded click in place.
        Actor npc = (Actor) objectCache.getEntry(id);
        if (null != npc) {
          if (guard == 0) {
            throw new IllegalStateException();
          }
          client.clickX = -2093458865 * mouseX;
          client.clickY = mouseY * -927247941;
          client.clickMode = -584815014;
          client.clickTicks = 0;
          client.lastTileX = x * -646711955;
          client.lastTileY = y * -520301339;
          Packet packet = PacketFactory.create(PacketType.MENU_ACTION_46, client.connection.session, -523155872);
          packet.buffer.putC(id, 1574888134);
          boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
          if (ctrlHeld && guard == 0) {
            return;
          }
          packet.buffer.putJ(ctrlHeld ? 1 : 0, 823524993);
          client.connection.send(packet, (byte) -85);
        }
      }

      if (opcode == 7) {
        // Opcode 7 has no guard check before the lookup. After id it sends the three selection
        // values and finally the flag.
        Actor2 npc = (Actor2) pendingEntities.getEntry(id);
        if (null != npc) {
          if (guard == 0) {
            throw new IllegalStateException();
          }
          client.clickX = mouseX * -2093458865;
          client.clickY = mouseY * -927247941;
          client.clickMode = -584815014;
          client.clickTicks = 0;
          client.lastTileX = -646711955 * x;
          client.lastTileY = -520301339 * y;
          Packet packet = PacketFactory.create(PacketType.MENU_ACTION_7, client.connection.session, -815325868);
          packet.buffer.putE(id, (byte) 11);
          packet.buffer.putN(ItemSelection.widgetId * -1120464947, -1227579655);
          packet.buffer.putD(SelectionState.itemId * -671200035, (byte) -94);
          packet.buffer.putA(-608853119 * Timing.timestamp, 1267597712);
          boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
          if (ctrlHeld && guard == 0) {
            throw new IllegalStateException();
          }
          packet.buffer.putJ(ctrlHeld ? 1 : 0, 712219814);
          client.connection.send(packet, (byte) -92);
        }
      }

      if (opcode == 13) {
        Actor2 npc = (Actor2) pendingEntities.getEntry(id);
        if (null != npc) {
          if (guard == 0) {
            return;
          }
          client.clickX = -2093458865 * mouseX;
          client.clickY = mouseY * -927247941;
          client.clickMode = -584815014;
          client.clickTicks = 0;
          client.lastTileX = x * -646711955;
          client.lastTileY = y * -520301339;
          Packet packet = PacketFactory.create(PacketType.MENU_ACTION_13, client.connection.session, 755240778);
          packet.buffer.putE(id, (byte) 11);
          boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
          if (ctrlHeld && guard == 0) {
            throw new IllegalStateException();
          }
          packet.buffer.putI(ctrlHeld ? 1 : 0, (byte) -112);
          client.connection.send(packet, (byte) -12);
        }
      }

      if (11 == opcode) {
        // Opcode 11 has no guard check before sending. Only a held key with guard zero stops the
        // packet, and it does so silently.
        Actor2 npc = (Actor2) pendingEntities.getEntry(id);
        if (null != npc) {
          client.clickX = mouseX * -2093458865;
          client.clickY = -927247941 * mouseY;
          client.clickMode = -584815014;
          client.clickTicks = 0;
          client.lastTileX = -646711955 * x;
          client.lastTileY = -520301339 * y;
          Packet packet = PacketFactory.create(PacketType.MENU_ACTION_11, client.connection.session, -1191658904);
          packet.buffer.putE(id, (byte) 11);
          boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
          if (ctrlHeld && guard == 0) {
            return;
          }
          packet.buffer.putH(ctrlHeld ? 1 : 0, -1581759534);
          client.connection.send(packet, (byte) -64);
        }
      }

      if (opcode == 60) {
        if (guard == 0) {
          return;
        }
        // Opcode 60 works differently from the tile actions. It stores id, scaled, in destX, uses
        // another clickMode value and sets actionSecondary. It sends only id, with no scene
        // offsets and no ctrl flag.
        client.clickX = mouseX * -2093458865;
        client.clickY = -927247941 * mouseY;
        client.clickMode = 1855076141;
        client.clickTicks = 0;
        client.destX = id * -364963413;
        client.actionSecondary = 821479462;
        Packet packet = PacketFactory.create(PacketType.MENU_ACTION_60, client.connection.session, -1136046886);
        packet.buffer.putI(id, (byte) 49);
        client.connection.send(packet, (byte) -77);
      }

      if (10 == opcode) {
        if (guard == 0) {
          throw new IllegalStateException();
        }
        Actor2 npc = (Actor2) pendingEntities.getEntry(id);
        if (null != npc) {
          client.clickX = mouseX * -2093458865;
          client.clickY = mouseY * -927247941;
          client.clickMode = -584815014;
          client.clickTicks = 0;
          client.lastTileX = -646711955 * x;
          client.lastTileY = y * -520301339;
          Packet packet = PacketFactory.create(PacketType.MENU_ACTION_10, client.connection.session, 404100364);
          boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
          if (ctrlHeld && guard == 0) {
            throw new IllegalStateException();
          }
          packet.buffer.putB(ctrlHeld ? 1 : 0, -753558843);
          packet.buffer.putD(id, (byte) -59);
          client.connection.send(packet, (byte) -27);
        }
      }

      // Opcode 4 sends world x, id, world y and then the flag written with putI.
      if (4 == opcode) {
        if (guard == 0) {
          throw new IllegalStateException();
        }
        client.clickX = -2093458865 * mouseX;
        client.clickY = mouseY * -927247941;
        client.clickMode = -584815014;
        client.clickTicks = 0;
        client.lastTileX = x * -646711955;
        client.lastTileY = y * -520301339;
        Packet packet = PacketFactory.create(PacketType.MENU_ACTION_4, client.connection.session, 521225719);
        packet.buffer.putC(sceneOffsetX + x, 1317878962);
        packet.buffer.putA(id, 505109273);
        packet.buffer.putC(sceneOffsetY + y, 1838380824);
        boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
        if (ctrlHeld && guard == 0) {
          throw new IllegalStateException();
        }
        packet.buffer.putI(ctrlHeld ? 1 : 0, (byte) -118);
        client.connection.send(packet, (byte) -109);
      }

      // Opcode 1001 writes id, the flag, world y and then world x, putting y before x.
      if (1001 == opcode) {
        if (guard == 0) {
          return;
        }
        client.clickX = mouseX * -2093458865;
        client.clickY = -927247941 * mouseY;
        client.clickMode = -584815014;
        client.clickTicks = 0;
        client.lastTileX = x * -646711955;
        client.lastTileY = -520301339 * y;
        Packet packet = PacketFactory.create(PacketType.MENU_ACTION_1001, client.connection.session, -1931003641);
        packet.buffer.putA(id, -1336817590);
        boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
        if (ctrlHeld && guard == 0) {
          throw new IllegalStateException();
        }
        packet.buffer.putJ(ctrlHeld ? 1 : 0, -723501777);
        packet.buffer.putD(sceneOffsetY + y, (byte) -116);
        packet.buffer.putA(sceneOffsetX + x, 313347400);
        client.connection.send(packet, (byte) -20);
      }

      if (opcode == 1002) {
        if (guard == 0) {
          throw new IllegalStateException();
        }
        // Opcode 1002 records only the mouse position and sends id alone; lastTileX and lastTileY
        // keep their earlier values.
        client.clickX = mouseX * -2093458865;
        client.clickY = mouseY * -927247941;
        client.clickMode = -584815014;
        client.clickTicks = 0;
        Packet packet = PacketFactory.create(PacketType.MENU_ACTION_1002, client.connection.session, -1400594354);
        packet.buffer.putA(id, -569629025);
        client.connection.send(packet, (byte) -3);
      }

      if (58 == opcode) {
        if (guard == 0) {
          return;
        }
        Scene2 widget = Caches.widgets.lookup(y, x, 1358428780);
        if (widget != null) {
          if (guard == 0) {
            return;
          }
          // A component with a script gets a DragEvent holding the component, the scaled id, the
          // menu name and that script, added to client.actionQueue. The packet below is sent
          // whether or not a script exists.
          if (null != widget.script) {
            if (guard == 0) {
              throw new IllegalStateException();
            }
            DragEvent dragEvent = new DragEvent();
            dragEvent.node = widget;
            dragEvent.index = -238132283 * id;
            dragEvent.name = name;
            dragEvent.handler = widget.script;
            client.actionQueue.add(dragEvent);
          }

          // This packet carries raw x, y and itemId, without the scene offsets.
          Packet packet = PacketFactory.create(PacketType.MENU_ACTION_58, client.connection.session, 1279716500);
          packet.buffer.putD(itemId, (byte) -39);
          packet.buffer.putK(y, -1018152729);
          packet.buffer.putC(client.pendingInterfaceId * -589928191, 1112966741);
          packet.buffer.putD(x, (byte) -50);
          packet.buffer.putK(ClientState.selectedSpell * -284803483, 197936348);
          packet.buffer.putC(client.selectedSlot * 1974251651, 1171480901);
          client.connection.send(packet, (byte) -68);
        }
      }

      if (opcode == 2) {
        client.clickX = -2093458865 * mouseX;
        client.clickY = mouseY * -927247941;
        client.clickMode = -584815014;
        client.clickTicks = 0;
        client.lastTileX = -646711955 * x;
        client.lastTileY = -520301339 * y;
        Packet packet = PacketFactory.create(PacketType.MENU_ACTION_2, client.connection.session, 314762217);
        boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
        if (ctrlHeld && guard == 0) {
          throw new IllegalStateException();
        }
        packet.buffer.putH(ctrlHeld ? 1 : 0, 245053869);
        packet.buffer.putE(1974251651 * client.selectedSlot, (byte) 11);
        packet.buffer.putE(sceneOffsetX + x, (byte) 11);
        packet.buffer.putD(id, (byte) 1);
        packet.buffer.putA(y + sceneOffsetY, -647375105);
        packet.buffer.putE(-589928191 * client.pendingInterfaceId, (byte) 11);
        packet.buffer.putK(ClientState.selectedSpell * -284803483, -474843794);
        client.connection.send(packet, (byte) -125);
      }

      if (23 == opcode) {
        if (guard == 0) {
          throw new IllegalStateException();
        }
        // Opcode 23 sends nothing. With menuOpen2 set the scene's collision map is reset;
        // otherwise it is enabled.
        if (client.menuOpen2) {
          if (guard == 0) {
            throw new IllegalStateException();
          }
          scene.collisionMap.reset();
        } else {
          scene.collisionMap.setEnabled(true);
        }
      }

      if (opcode == 18) {
        if (guard == 0) {
          throw new IllegalStateException();
        }
        client.clickX = -2093458865 * mouseX;
        client.clickY = mouseY * -927247941;
        client.clickMode = -584815014;
        client.clickTicks = 0;
        client.lastTileX = -646711955 * x;
        client.lastTileY = -520301339 * y;
        // Opcode 18 writes the flag, world y, id and world x; the flag goes first here.
        Packet packet = PacketFactory.create(PacketType.MENU_ACTION_18, client.connection.session, 1351239274);
        boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
        if (ctrlHeld && guard == 0) {
          return;
        }
        packet.buffer.putI(ctrlHeld ? 1 : 0, (byte) -87);
        packet.buffer.putE(y + sceneOffsetY, (byte) 11);
        packet.buffer.putE(id, (byte) 11);
        packet.buffer.putA(x + sceneOffsetX, -1711932171);
        client.connection.send(packet, (byte) -14);
      }

      if (opcode == 51) {
        if (guard == 0) {
          throw new IllegalStateException();
        }
        // Opcode 51 writes the flag and then the id, like opcodes 10 and 48, but with its own
        // PacketType.
        Actor target = (Actor) objectCache.getEntry(id);
        if (null != target) {
          client.clickX = mouseX * -2093458865;
          client.clickY = mouseY * -927247941;
          client.clickMode = -584815014;
          client.clickTicks = 0;
          client.lastTileX = x * -646711955;
          client.lastTileY = -520301339 * y;
          Packet packet = PacketFactory.create(PacketType.MENU_ACTION_51, client.connection.session, -1432639561);
          boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
          if (ctrlHeld && guard == 0) {
            throw new IllegalStateException();
          }
          packet.buffer.putB(ctrlHeld ? 1 : 0, -1253551452);
          packet.buffer.putD(id, (byte) -108);
          client.connection.send(packet, (byte) -52);
        }
      }

      if (5 == opcode) {
        client.clickX = -2093458865 * mouseX;
        client.clickY = mouseY * -927247941;
        client.clickMode = -584815014;
        client.clickTicks = 0;
        client.lastTileX = -646711955 * x;
        client.lastTileY = -520301339 * y;
        Packet packet = PacketFactory.create(PacketType.MENU_ACTION_5, client.connection.session, -500067113);
        // Opcode 5 writes world y before the flag, then world x and id.
        packet.buffer.putE(sceneOffsetY + y, (byte) 11);
        boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
        if (ctrlHeld && guard == 0) {
          throw new IllegalStateException();
        }
        packet.buffer.putI(ctrlHeld ? 1 : 0, (byte) -20);
        packet.buffer.putD(x + sceneOffsetX, (byte) -106);
        packet.buffer.putD(id, (byte) -116);
        client.connection.send(packet, (byte) -39);
      }

      if (opcode == 14) {
        if (guard == 0) {
          throw new IllegalStateException();
        }
        // Opcode 14 sends the three selection values interleaved with the entity id, and the flag
        // last.
        Actor target = (Actor) objectCache.getEntry(id);
        if (null != target) {
          if (guard == 0) {
            return;
          }
          client.clickX = -2093458865 * mouseX;
          client.clickY = mouseY * -927247941;
          client.clickMode = -584815014;
          client.clickTicks = 0;
          client.lastTileX = -646711955 * x;
          client.lastTileY = y * -520301339;
          Packet packet = PacketFactory.create(PacketType.MENU_ACTION_14, client.connection.session, 1461974817);
          packet.buffer.putA(SelectionState.itemId * -671200035, -1600622482);
          packet.buffer.putC(id, 1207538006);
          packet.buffer.putG(-1120464947 * ItemSelection.widgetId, (byte) 38);
          packet.buffer.putC(Timing.timestamp * -608853119, 1815988632);
          boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
          if (ctrlHeld && guard == 0) {
            throw new IllegalStateException();
          }
          packet.buffer.putB(ctrlHeld ? 1 : 0, -972342635);
          client.connection.send(packet, (byte) -116);
        }
      }

      if (28 == opcode) {
        // Opcode 28 uses the same packet and lookup as opcode 29, but it flips the selected
        // ColorIndex slot to 1 minus its value, so 0 becomes 1, 1 becomes 0 and 3 becomes -2.
        // DigitCharChecker.update runs on every flip.
        Packet packet = PacketFactory.create(PacketType.BUTTON_CLICK, client.connection.session, 2015798726);
        packet.buffer.putG(y, (byte) 59);
        client.connection.send(packet, (byte) -6);
        Scene2 widget = Caches.widgets.getById(y, 2146193498);
        if (widget != null) {
          if (guard == 0) {
            throw new IllegalStateException();
          }
          if (widget.params != null) {
            if (guard == 0) {
              throw new IllegalStateException();
            }
            if (5 == widget.params[0][0]) {
              if (guard == 0) {
                throw new IllegalStateException();
              }
              int index = widget.params[0][1];
              ColorIndex.values[index] = 1 - ColorIndex.values[index];
              DigitCharChecker.update(index, 2024026611);
            }
          }
        }
      }

      // Opcodes 1008 to 1012 reach Clock2.handler.dispatch with id and with x and y each wrapped
      // in a new Angles; every other opcode breaks out. For example, 1010 passes the 1008 and 1009
      // tests and matches, while 5 fails all of them and breaks. With guard zero every opcode
      // except 1008 returns here, which skips the closing steps.
      actionDispatch: {
        if (1008 != opcode) {
          if (guard == 0) {
            return;
          }
          if (1009 != opcode) {
            if (guard == 0) {
              throw new IllegalStateException();
            }
            if (1010 != opcode && opcode != 1011) {
              if (opcode != 1012) {
                break actionDispatch;
              }
              if (guard == 0) {
                throw new IllegalStateException();
              }
            }
          }
        }
        Clock2.handler.dispatch(opcode, id, new Angles(x), new Angles(y), -1835356280);
      }

      if (opcode == 24) {
        if (guard == 0) {
          throw new IllegalStateException();
        }
        // Opcode 24 uses y as the component id, as opcodes 28 and 29 do, but it touches no
        // ColorIndex slot.
        Scene2 widget = Caches.widgets.getById(y, -787345945);
        if (widget != null) {
          if (guard == 0) {
            throw new IllegalStateException();
          }
          // Opcode 24 sends its BUTTON_CLICK directly when the widget's contentType is not positive.
          // Otherwise SceneLocRenderer.handleSpecialOp decides, and false suppresses the packet.
          boolean proceed = true;
          if (widget.contentType * -690426589 > 0) {
            if (guard == 0) {
              return;
            }
            proceed = SceneLocRenderer.handleSpecialOp(widget, -1061158720);
          }

          if (proceed) {
            if (guard == 0) {
              throw new IllegalStateException();
            }
            Packet packet = PacketFactory.create(PacketType.BUTTON_CLICK, client.connection.session, 873627803);
            packet.buffer.putG(y, (byte) 119);
            client.connection.send(packet, (byte) -66);
          }
        }
      }

      if (opcode == 8) {
        if (guard == 0) {
          return;
        }
        // Opcode 8 sends selectedSlot, selectedSpell, pendingInterfaceId, id and the flag, in that
        // order.
        Actor2 npc = (Actor2) pendingEntities.getEntry(id);
        if (null != npc) {
          client.clickX = -2093458865 * mouseX;
          client.clickY = mouseY * -927247941;
          client.clickMode = -584815014;
          client.clickTicks = 0;
          client.lastTileX = -646711955 * x;
          client.lastTileY = y * -520301339;
          Packet packet = PacketFactory.create(PacketType.MENU_ACTION_8, client.connection.session, -1956806701);
          packet.buffer.putD(1974251651 * client.selectedSlot, (byte) -82);
          packet.buffer.putF(-284803483 * ClientState.selectedSpell, -2092977117);
          packet.buffer.putE(-589928191 * client.pendingInterfaceId, (byte) 11);
          packet.buffer.putA(id, -657126883);
          boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
          if (ctrlHeld && guard == 0) {
            throw new IllegalStateException();
          }
          packet.buffer.putJ(ctrlHeld ? 1 : 0, -1731937329);
          client.connection.send(packet, (byte) -40);
        }
      }

      if (49 == opcode) {
        if (guard == 0) {
          return;
        }
        // Opcode 49 writes the entity id with putD and then the flag with putB.
        Actor target = (Actor) objectCache.getEntry(id);
        if (target != null) {
          client.clickX = mouseX * -2093458865;
          client.clickY = mouseY * -927247941;
          client.clickMode = -584815014;
          client.clickTicks = 0;
          client.lastTileX = x * -646711955;
          client.lastTileY = -520301339 * y;
          Packet packet = PacketFactory.create(PacketType.MENU_ACTION_49, client.connection.session, 1340480816);
          packet.buffer.putD(id, (byte) -89);
          boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
          if (ctrlHeld && guard == 0) {
            throw new IllegalStateException();
          }
          packet.buffer.putB(ctrlHeld ? 1 : 0, -2096682100);
          client.connection.send(packet, (byte) -69);
        }
      }

      if (1004 == opcode) {
        if (guard == 0) {
          throw new IllegalStateException();
        }
        // Opcode 1004 records only the mouse position and sends world x, world y and id, with no
        // ctrl flag.
        client.clickX = -2093458865 * mouseX;
        client.clickY = mouseY * -927247941;
        client.clickMode = -584815014;
        client.clickTicks = 0;
        Packet packet = PacketFactory.create(PacketType.MENU_ACTION_1004, client.connection.session, -2014471075);
        packet.buffer.putE(sceneOffsetX + x, (byte) 11);
        packet.buffer.putA(sceneOffsetY + y, -353106362);
        packet.buffer.putE(id, (byte) 11);
        client.connection.send(packet, (byte) -31);
      }

      if (opcode == 19) {
        if (guard == 0) {
          return;
        }
        client.clickX = mouseX * -2093458865;
        client.clickY = -927247941 * mouseY;
        client.clickMode = -584815014;
        client.clickTicks = 0;
        client.lastTileX = x * -646711955;
        client.lastTileY = -520301339 * y;
        Packet packet = PacketFactory.create(PacketType.MENU_ACTION_19, client.connection.session, -1853669101);
        // Opcode 19 writes world x, world y, the flag and then id.
        packet.buffer.putC(x + sceneOffsetX, 1490106919);
        packet.buffer.putE(sceneOffsetY + y, (byte) 11);
        boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
        if (ctrlHeld && guard == 0) {
          throw new IllegalStateException();
        }
        packet.buffer.putB(ctrlHeld ? 1 : 0, -1287574600);
        packet.buffer.putA(id, 1408048491);
        client.connection.send(packet, (byte) -89);
      }

      if (opcode == 12) {
        if (guard == 0) {
          throw new IllegalStateException();
        }
        // Opcode 12 reads the ctrl flag inline with no guard test tied to it, unlike the other
        // branches that send the flag.
        Actor2 npc = (Actor2) pendingEntities.getEntry(id);
        if (null != npc) {
          if (guard == 0) {
            return;
          }
          client.clickX = mouseX * -2093458865;
          client.clickY = -927247941 * mouseY;
          client.clickMode = -584815014;
          client.clickTicks = 0;
          client.lastTileX = x * -646711955;
          client.lastTileY = y * -520301339;
          Packet packet = PacketFactory.create(PacketType.MENU_ACTION_12, client.connection.session, -1760906604);
          packet.buffer.putC(id, 2003745362);
          packet.buffer.putH(client.displaySettings.isHeldGuarded(82, -618438564) ? 1 : 0, -1217547380);
          client.connection.send(packet, (byte) -102);
        }
      }

      if (16 == opcode) {
        if (guard == 0) {
          throw new IllegalStateException();
        }
        client.clickX = -2093458865 * mouseX;
        client.clickY = -927247941 * mouseY;
        client.clickMode = -584815014;
        client.clickTicks = 0;
        client.lastTileX = -646711955 * x;
        client.lastTileY = y * -520301339;
        Packet packet = PacketFactory.create(PacketType.MENU_ACTION_16, client.connection.session, -1389501131);
        // Opcode 16 writes world y, the selection timestamp and item id, world x, id and the
        // widget id, with the flag last.
        packet.buffer.putD(y + sceneOffsetY, (byte) -124);
        packet.buffer.putA(-608853119 * Timing.timestamp, 1970435311);
        packet.buffer.putA(SelectionState.itemId * -671200035, 516627237);
        packet.buffer.putD(sceneOffsetX + x, (byte) 3);
        packet.buffer.putE(id, (byte) 11);
        packet.buffer.putF(-1120464947 * ItemSelection.widgetId, 53984088);
        boolean ctrlHeld = client.displaySettings.isHeldGuarded(82, -618438564);
        if (ctrlHeld && guard == 0) {
          throw new IllegalStateException();
        }
        packet.buffer.putB(ctrlHeld ? 1 : 0, -1093346827);
        client.connection.send(packet, (byte) -124);
      }

      // Opcodes 57 and 1007 share this block, and only 1007 is rejected up front when guard is
      // zero. When the component at y and x exists, ComponentActions.runAction receives id, y, x,
      // itemId and name, and nothing is sent from here.
      if (opcode == 57 || 1007 == opcode) {
        if (opcode == 1007 && guard == 0) {
          throw new IllegalStateException();
        }
        Scene2 widget = Caches.widgets.lookup(y, x, 1369383496);
        if (widget != null) {
          if (guard == 0) {
            throw new IllegalStateException();
          }
          ComponentActions.runAction(id, y, x, itemId, name, -1495202470);
        }
      }

      // Runs after every action that did not return early. A nonzero targetMode, compared after
      // scaling, is cleared, and the component named by ItemSelection.widgetId is passed to
      // Widgets2.requestMissing.
      if (0 != -1067017605 * client.targetMode) {
        if (guard == 0) {
          throw new IllegalStateException();
        }
        client.targetMode = 0;
        Widgets2.requestMissing(Caches.widgets.getById(-1120464947 * ItemSelection.widgetId, 116855259), (byte) 2);
      }

      // While chatPaused is set, each handled action that reaches this point also plays sound 115.
      if (client.chatPaused) {
        if (guard == 0) {
          throw new IllegalStateException();
        }
        SoundPlayer.playSound((byte) 115);
      }
    } catch (RuntimeException e) {
      // A RuntimeException from any branch, including a failed cast or array index, is replaced by
      // ExceptionReporter.wrap's result, and that result is thrown.
      throw ExceptionReporter.wrap(e, new StringBuilder().append("fy.lu(").append(')').toString());
    }
  }

  /**
   * Same as invoke apart from the constant passed to process.
   */
  public Object runLater() {
    itemInfo.process(buffer, version, -1758549995);
    return null;
  }

  /**
   * Same as invoke apart from the constant passed to process.
   */
  public Object runOnce() {
    itemInfo.process(buffer, version, -1137981097);
    return null;
  }

  /**
   * Stores the three references exactly as given, with no null checks. Since the fields are final,
   * an instance stays bound to one item info, buffer and version.
   */
  AccentFolder(ItemInfo itemInfo, PacketBuffer buffer, int version) {
    this.itemInfo = itemInfo;
    this.buffer = buffer;
    this.version = version;
  }

  /**
   * Sets UserConfig.loginState to a fixed nonzero value when keepLoggedIn is on and
   * UserConfig.accounts is non-null and non-empty, and to 0 on every other normal path. With
   * keepLoggedIn on, token must exceed 2015045408, or the method throws at the first check. With
   * keepLoggedIn off, token is never examined.
   */
  static void refreshSelection(int token) {
    try {
      if (client.keepLoggedIn) {
        if (token <= 2015045408) {
          throw new IllegalStateException();
        }
        if (null != UserConfig.accounts) {
          if (token <= 2015045408) {
            throw new IllegalStateException();
          }
          if (!UserConfig.accounts.isEmpty()) {
            if (token <= 2015045408) {
              return;
            }
            // The return keeps the closing assignment of 0 from overwriting this value.
            UserConfig.loginState = 1689206687;
            return;
          }
        }
      }
      // Reached when keepLoggedIn is off or when accounts is null or empty.
      UserConfig.loginState = 0;
    } catch (RuntimeException e) {
      // Failures are rethrown through ExceptionReporter.wrap with a fixed label, as in the other
      // static methods.
      throw ExceptionReporter.wrap(e, new StringBuilder().append("fy.as(").append(')').toString());
    }
  }
}
