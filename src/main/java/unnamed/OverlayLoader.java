/*
 * Holds a LocDef loader and the minimap painter. loadLocDef fills LocDef's static cache from
 * archive group 9 on a miss. drawMinimapOverlay clips to the minimap mask and paints the rotated
 * map sprite. It then layers dots in a fixed order: spawns, ground objects on the current plane,
 * NPCs, other players, blinking hint markers, the destination flag, an optional direction arrow
 * and marker, and last the local player's square, so later layers cover earlier ones. Positions
 * become pixel offsets from the camera origin divided by 32, with tile coordinates scaled by 4
 * plus 2.
 */
package unnamed;

/**
 * Loads LocDef entries and draws the minimap.
 */
public class OverlayLoader extends BaseEntry {

  static Cache cache = new Cache(64);

  /**
   * Always throws Error, which is not a RuntimeException, so the handler never catches it and no
   * instance can be built.
   */
  OverlayLoader() throws Throwable {
    try {
      throw new Error();
    } catch (RuntimeException eXX) {
      String s = "hf.<init>(" + ')';
      throw ExceptionWrapper.wrap(eXX, s);
    }
  }

  public static void clearCache() {
    cache.clear();
  }

  static boolean isSoundEnabled(byte guard) {
    try {
      return client.debugFlag;
    } catch (RuntimeException eXX) {
      throw ExceptionWrapper.wrap(eXX, "hf.no(" + ')');
    }
  }

  /*
   * Loads and decodes a LocDef by id from archive group 9.
   * Caches the result and returns the cached instance if there is one.
   */
  public static LocDef loadLocDef(int id, byte guard) {
    try {
      // A cache hit with guard at or below 1 throws instead of returning, so callers must pass a
      // larger guard.
      LocDef cached = (LocDef) LocDef.cache.get(id);
      if (cached != null) {
        if (guard <= 1) {
          throw new IllegalStateException();
        }
        return cached;
      } else {
        // A missing file still produces a cached LocDef that holds only its id, so the same id is
        // served from the cache afterwards.
        byte[] data = LocDef.archive.getFile(9, id, -1464340272);
        cached = new LocDef();
        cached.id = 234533887 * id;
        if (null != data) {
          cached.decode(new PacketBuffer(data), (byte) -63);
        }
        // postDecode runs whether or not data existed, and always before the entry is cached.
        cached.postDecode(739385201);
        LocDef.cache.put(cached, id);
        return cached;
      }
    } catch (RuntimeException eXX) {
      throw ExceptionWrapper.wrap(eXX, "hf.al(" + ')');
    }
  }

  /*
   * Draws the minimap for the given widget at the given position, with map dots,
   * hint markers and the destination flag, then flags the region at index as dirty.
   */
  static final void drawMinimapOverlay(Scene2 scene, int x, int y, int index, int guard) {
    // A guard of 166490889 makes most branches below throw or return early, so only other values
    // draw the full overlay.
    try {
      EffectSystem.prepareDraw(-1064992595);
      // The mask widget's width, height and mask arrays bound every later draw, fill and contains
      // test.
      LocLoader minimap = scene.getMask(Caches.widgets, false, -1106065950);
      // Returning here also skips the dirty flag that is set at the end.
      if (minimap == null) {
        if (guard == 166490889) {
          throw new IllegalStateException();
        }
        return;
      }
      // Clips to the minimap rectangle, so dots near the edge are cut off.
      Rasterizer2D.setClip(x, y, -964726337 * minimap.width + x, 1418256767 * minimap.height + y);
      // Camera modes 2 and 5 skip all drawing and instead fill the mask with colour 0.
      if (-1178249461 * client.cameraMode != 2) {
        if (guard == 166490889) {
          throw new IllegalStateException();
        }
        if (-1178249461 * client.cameraMode != 5) {
          // Masking with 2047 keeps the rotation in the 0..2047 range that the trig tables below
          // are indexed by.
          int rotation = 2141292215 * client.cameraRotation & 2047;
          // The sprite origin moves with the camera origin divided by 32: X grows from 48 and Y
          // shrinks from 464.
          int originX = 48 + 2107480755 * client.cameraOriginX / 32;
          int originY = 464 - -139590033 * client.cameraOriginY / 32;
          ObjectDefinition.minimapSprite.drawMinimap(x, y, minimap.width * -964726337,
                  1418256767 * minimap.height, originX, originY, rotation, 256, minimap.maskStarts,
                  minimap.maskWidths);
          // Spawn dots use tile coordinates; tile 10 gives 10*4+2 = 42 pixels before the camera
          // offset is subtracted, which puts the dot in the middle of its 4-pixel cell.
          for (int i = 0; i < client.spawnCount * -116928357; i++) {
            Actor2.drawDot(x, y,
                    client.spawnX[i] * 4 + 2 - 2107480755 * client.cameraOriginX / 32,
                    client.spawnY[i] * 4 + 2 - -139590033 * client.cameraOriginY / 32,
                    client.actorState[i], minimap, -1004964289);
          }
          // Scans the whole 104 by 104 grid of the current plane and marks each occupied cell with
          // dot sprite 0.
          for (int gx = 0; gx < 104; gx++) {
            if (guard == 166490889) {
              throw new IllegalStateException();
            }
            for (int gy = 0; gy < 104; gy++) {
              if (guard == 166490889) {
                throw new IllegalStateException();
              }
              if (null != GameWorld.current.planeObjects[-978921491 * GameWorld.current.plane][gx][gy]) {
                Actor2.drawDot(x, y, gx * 4 + 2 - 2107480755 * client.cameraOriginX / 32,
                        gy * 4 + 2 - client.cameraOriginY * -139590033 / 32,
                        CameraStateHolder.mapDotSprites[0], minimap, -1032312040);
              }
            }
          }
          for (int i = 0; i < GameWorld.current.largeCache.size(-1632193794); i++) {
            if (guard == 166490889) {
              return;
            }
            Actor2 npc =
                    (Actor2) GameWorld.current.pendingEntities.getEntry(
                            GameWorld.current.largeCache.get(i, (short) 222));
            if (npc != null) {
              if (guard == 166490889) {
                return;
              }
              if (npc.isReady(-1707389027)) {
                if (guard == 166490889) {
                  throw new IllegalStateException();
                }
                // A definition with transforms is swapped for its transformed form before the
                // visibility checks; a null result draws no dot.
                LocDef composite = npc.definition;
                if (composite != null && composite.transforms != null) {
                  composite = composite.transform(662713591);
                }
                if (composite != null) {
                  if (guard == 166490889) {
                    throw new IllegalStateException();
                  }
                  // The dot is drawn with sprite 1 only when the resolved definition is both shown
                  // on the minimap and active.
                  if (composite.showOnMinimap) {
                    if (guard == 166490889) {
                      throw new IllegalStateException();
                    }
                    if (composite.active) {
                      if (guard == 166490889) {
                        throw new IllegalStateException();
                      }
                      Actor2.drawDot(x, y,
                              -678502515 * npc.fineX / 32 - client.cameraOriginX * 2107480755 / 32,
                              502098815 * npc.fineY / 32 - -139590033 * client.cameraOriginY / 32,
                              CameraStateHolder.mapDotSprites[1], minimap, -1472591486);
                    }
                  }
                }
              }
            }
          }
          // Players come from the local entity id list; missing, not-ready and hidden entries and
          // the local player are skipped.
          int count = 79798673 * client.localEntityList.size;
          int[] pids = client.localEntityList.ids;
          for (int i = 0; i < count; i++) {
            Actor player = (Actor) GameWorld.current.objectCache.getEntry(pids[i]);
            if (player != null) {
              if (guard == 166490889) {
                throw new IllegalStateException();
              }
              if (player.isReady(-2113253836)) {
                if (guard == 166490889) {
                  throw new IllegalStateException();
                }
                if (!player.hidden) {
                  if (guard == 166490889) {
                    throw new IllegalStateException();
                  }
                  if (LocalPlayerHolder.localPlayer != player) {
                    if (guard == 166490889) {
                      throw new IllegalStateException();
                    }
                    int dotX = player.fineX * -678502515 / 32 - 2107480755 * client.cameraOriginX / 32;
                    int dotY = player.fineY * 502098815 / 32 - -139590033 * client.cameraOriginY / 32;
                    // The order of checks sets the sprite: friend (3) wins over same team (4),
                    // then clan (5), then channel (6), otherwise the default (2).
                    if (player.isFriend((byte) -117)) {
                      if (guard == 166490889) {
                        throw new IllegalStateException();
                      }
                      Actor2.drawDot(x, y, dotX, dotY, CameraStateHolder.mapDotSprites[3], minimap,
                              -1887120546);
                    } else {
                      // same non-zero team as the local player
                      if (0 != 971214193 * LocalPlayerHolder.localPlayer.team) {
                        if (guard == 166490889) {
                          throw new IllegalStateException();
                        }
                        if (971214193 * player.team != 0) {
                          if (guard == 166490889) {
                            return;
                          }
                          if (LocalPlayerHolder.localPlayer.team * 971214193 == 971214193 * player.team) {
                            if (guard == 166490889) {
                              throw new IllegalStateException();
                            }
                            Actor2.drawDot(x, y, dotX, dotY, CameraStateHolder.mapDotSprites[4], minimap,
                                    -1939523691);
                            // Skips the clan and channel checks once the team dot is drawn.
                            continue;
                          }
                        }
                      }
                      if (player.isInClan(631567391)) {
                        if (guard == 166490889) {
                          throw new IllegalStateException();
                        }
                        Actor2.drawDot(x, y, dotX, dotY, CameraStateHolder.mapDotSprites[5], minimap,
                                -1321451256);
                      } else if (player.isInChannel((byte) -54)) {
                        Actor2.drawDot(x, y, dotX, dotY, CameraStateHolder.mapDotSprites[6], minimap,
                                -1216766070);
                      } else {
                        Actor2.drawDot(x, y, dotX, dotY, CameraStateHolder.mapDotSprites[2], minimap,
                                -1230622178);
                      }
                    }
                  }
                }
              }
            }
          }
          // Hint type 1 points at an NPC index, type 2 at a tile relative to the world base, and
          // type 10 at a player index; other types draw nothing here.
          if (0 != client.hintType * -1091333719) {
            if (guard == 166490889) {
              throw new IllegalStateException();
            }
            // hint markers blink
            if (client.cycleCounter * 939764361 % 20 < 10) {
              if (1 == -1091333719 * client.hintType) {
                if (guard == 166490889) {
                  return;
                }
                if (client.hintNpcIndex * -15973217 >= 0) {
                  Actor2 npc = (Actor2) GameWorld.current.pendingEntities.getEntry(client.hintNpcIndex * -15973217);
                  if (npc != null) {
                    if (guard == 166490889) {
                      return;
                    }
                    HintRenderer.drawHint(x, y,
                            -678502515 * npc.fineX / 32 - client.cameraOriginX * 2107480755 / 32,
                            npc.fineY * 502098815 / 32 - client.cameraOriginY * -139590033 / 32,
                            HintSprites.sprites[1], minimap, (byte) -70);
                  }
                }
              }
              if (2 == client.hintType * -1091333719) {
                if (guard == 166490889) {
                  throw new IllegalStateException();
                }
                HintRenderer.drawHint(x, y,
                        -999668308 * client.hintX - 1122883044 * GameWorld.current.baseX + 2
                                - 2107480755 * client.cameraOriginX / 32,
                        2 + (564729540 * client.hintY - -1976696988 * GameWorld.current.baseY)
                                - client.cameraOriginY * -139590033 / 32,
                        HintSprites.sprites[1], minimap, (byte) -51);
              }
              if (10 == -1091333719 * client.hintType && -1755097653 * client.hintPlayerIndex >= 0) {
                Actor target = (Actor) GameWorld.current.objectCache.getEntry(client.hintPlayerIndex * -1755097653);
                if (null != target) {
                  if (guard == 166490889) {
                    return;
                  }
                  HintRenderer.drawHint(x, y,
                          -678502515 * target.fineX / 32 - 2107480755 * client.cameraOriginX / 32,
                          target.fineY * 502098815 / 32 - client.cameraOriginY * -139590033 / 32,
                          HintSprites.sprites[1], minimap, (byte) -99);
                }
              }
            }
          }
          // The destination flag is drawn with hint sprite 0 only while the stored tile X is
          // non-zero.
          if (client.lastTileX * -1105109915 != 0) {
            if (guard == 166490889) {
              throw new IllegalStateException();
            }
            Actor2.drawDot(x, y,
                    2 + -125472364 * client.lastTileX - 2107480755 * client.cameraOriginX / 32,
                    2 + -843897932 * client.lastTileY - -139590033 * client.cameraOriginY / 32,
                    HintSprites.sprites[0], minimap, -1151594748);
          }
          // At least four hint sprites are needed because the arrow uses index 2 and the marker
          // uses index 3.
          if (client.displaySettings.getOption(-1, (byte) -25) == DisplayOption.enabled
                  && HintSprites.sprites.length >= 4) {
            if (guard == 166490889) {
              return;
            }
            int centerX = x + -964726337 * minimap.width / 2;
            int centerY = y + minimap.height * 1418256767 / 2;
            if (minimap.contains(1356785139 * ClientConfig.targetX - x,
                    -1953188989 * ClientConfig.targetY - y, (byte) -84)) {
              if (guard == 166490889) {
                throw new IllegalStateException();
              }
              // arrow from the minimap centre toward the mouse, snapped to 16 directions
              int midX = x + minimap.width * -964726337 / 2;
              int midY = y + minimap.height * 1418256767 / 2;
              int deltaX = ClientConfig.targetX * 1356785139 - midX;
              // The atan2 angle is scaled into the 2048-unit circle, shifted by 512 and then by
              // the camera rotation, and each step is masked to 0..2047.
              int angle = ((int) Math.round(Math.atan2(ClientConfig.targetY * -1953188989 - midY, deltaX)
                      * 325.94932345220167) - 512 & 0x7ff) - client.cameraRotation * 2141292215 & 0x7ff;
              // Adding 64, half of a 128-unit sector, rounds to the nearest of 16 directions: an
              // angle of 1000 becomes 1064, and 1064/128 = 8.
              angle += 64;
              int direction = (angle & 0x7ff) / 128;
              Sprite arrow = HintSprites.sprites[2];
              // The camera rotation is added back so the arrow is placed and rotated in screen
              // space at the snapped direction.
              int arrowAngle = direction * 128 + client.cameraRotation * 2141292215 & 0x7ff;
              int radius = 30;
              // The sin and cos table values are divided by 65536, which puts the arrow 30 pixels
              // from the centre.
              int arrowX = centerX - (int) (radius * (SpriteTable.sin[arrowAngle & 0x7ff] / 65536.0));
              int arrowY = (int) (SpriteTable.cos[arrowAngle] / 65536.0 * radius) + centerY;
              // Subtracting half of the larger side centres the rotated sprite on the computed
              // point.
              int half = Math.max(arrow.width, arrow.height) / 2;
              arrow.drawRotated(arrowX - half, arrowY - half, arrow.width, arrow.height, arrow.width / 2,
                      arrow.height / 2, RotationUtil.toRotation(arrowAngle, (byte) 2), 256);
            }
            // Draws the marker at the minimap centre when actionSecondary is positive.
            if (695491477 * client.actionSecondary > 0) {
              if (guard == 166490889) {
                throw new IllegalStateException();
              }
              MarkerRenderer.drawMarker(centerX, centerY, 541268227 * client.destX,
                      HintSprites.sprites[3], -582905527);
            }
          }
          if (!LocalPlayerHolder.localPlayer.hidden) {
            if (guard == 166490889) {
              return;
            }
            // A 3 by 3 white square that starts one pixel up and left of the centre marks the
            // local player.
            Rasterizer2D.fillRect(x + minimap.width * -964726337 / 2 - 1,
                    1418256767 * minimap.height / 2 + y - 1, 3, 3, 16777215);
          }
        } else {
          Rasterizer2D.fillMask(x, y, 0, minimap.maskStarts, minimap.maskWidths);
        }
      } else {
        Rasterizer2D.fillMask(x, y, 0, minimap.maskStarts, minimap.maskWidths);
      }
      // Set on every path past the null mask check, including the black fill for modes 2 and 5.
      client.dirtyFlags[index] = true;
    } catch (RuntimeException eXX) {
      throw ExceptionWrapper.wrap(eXX, "hf.oa(" + ')');
    }
  }
}
