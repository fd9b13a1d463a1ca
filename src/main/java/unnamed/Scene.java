/*
 * Keeps the state of one scene: four planes of per-tile grids and buffers, a height map shared
 * with the collision map, several caches, and a list of spawn records. Spawn records are made by
 * addSpawn and found again by the removal methods. These rebuild the footprint and clip values
 * from a definition, a position and a rotation, then match them field by field against each entry.
 * The reset methods empty the caches, null every tile slot, then reset the collision map and each
 * plane buffer in that order. The static drawWidgets walks a widget array recursively, narrowing
 * the clip at each container and drawing each widget by its type, and it shares drag, hover and
 * root-entry state through client and other static holders.
 */
package unnamed;

import java.util.Iterator;

/**
 * Several methods take a trailing int or byte argument that they either ignore or compare against
 * a fixed value, throwing IllegalStateException or returning early on a mismatch; several also
 * wrap any RuntimeException through ErrorReporter.wrap with a short tag.
 */
public class Scene extends SceneBase {

   static String defaultLabel;
   /**
    * Final list of ColorCodes spawn records. addSpawn and addSpawnNoRemove append to it, and the
    * removal and mark methods walk it with first() and next(). getEntityList, getTemporaryList,
    * getEntities, getEntityView and getEntityRoot all return this same reference, so callers share
    * its contents and can change them.
    */
   final LinkedList entityList;
   /**
    * Each reset puts a fresh LinkedList here instead of clearing it, so a reference taken before a
    * reset keeps the old entries.
    */
   LinkedList spawnList;
   int baseY;
   /**
    * Cleared in place on every reset, unlike spawnList.
    */
   LinkedList removedList;
   /**
    * One buffer per plane, built in the constructor with the keyed flag. During a scene reset they
    * are reset last, after the collision map.
    */
   PlaneBuffer[] planeBuffers;
   /**
    * Sized one larger than the tile grids in both horizontal dimensions. The constructor hands
    * this same array to the collision map, and no method here writes it directly.
    */
   int[][][] heightMap;
   public CollisionMap collisionMap;
   /**
    * One byte per tile for each plane, allocated once; none of the reset methods here writes it.
    */
   byte[][][] tileFlags;
   public int tickCount;
   /**
    * Built with 32 when the constructor key is -1 and with 1 otherwise; emptied on every reset.
    */
   ModelRef eventQueue;
   /**
    * Set in the constructor from width times a fixed factor. The reset loops multiply it by
    * another factor to get their x bound.
    */
   public int sizeX;
   /**
    * Set from length times a fixed factor. The reset loops multiply it by another factor to get
    * their y bound.
    */
   public int sizeY;
   /**
    * List slots per plane and tile. They start as nulls and are set back to null one tile at a
    * time on reset.
    */
   LinkedList[][][] planeObjects;
   /**
    * Built with 149, while smallCache is built with 25; both are emptied on every reset.
    */
   HashTable largeCache;
   HashTable smallCache;
   /**
    * Sized 512 for a key of -1 and 8 otherwise. getObject, lookupObject, findObject and
    * fetchObject read Actor entries from it by id.
    */
   ObjectCache objectCache;
   /**
    * Sized 128 for a key of -1 and 8 otherwise. resetSprites and resetEntities treat each entry as
    * a SpriteEntity and rewrite its fields without removing it.
    */
   ObjectCache pendingEntities;
   int baseX;
   int[][] tileWeights;
   /**
    * The constructor key times a fixed factor. isUnset, isDisabled and isLocked read it back
    * through another factor and compare it with -1, and addSpawn passes the read-back value to
    * each new record.
    */
   int sceneKey;
   int plane;


   /**
    * Builds one spawn record from the read-back scene key, id, x, y, rotation and definition, in
    * that order, and appends it to entityList. The final byte is never read. Any RuntimeException,
    * such as one thrown by the record constructor, is wrapped before it is rethrown.
    */
   void addSpawn(int id, int x, int y, LocDefinition def, int rotation, byte unused) {
      try {
         ColorCodes spawn = new ColorCodes(this.sceneKey * 1326880253, id, x, y, rotation, def);
         this.entityList.add(spawn);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("dj.as(").append(')').toString());
      }
   }

   /**
    * True when the stored key, read back through its multiplier, equals -1; isDisabled and
    * isLocked perform the same test.
    */
   boolean isUnset() {
      return (this.sceneKey * 1326880253) == -1;
   }

   /**
    * Allocates every grid for four planes of width by length tiles. The collision map is built
    * last because it receives the finished heightMap array; built any earlier, it would be handed
    * a null reference. A negative width or length makes an allocation throw
    * NegativeArraySizeException, and the catch wraps it.
    */
   Scene(int key, int width, int length, int config, LightMode lightMode) {
      super();
      try {
         this.entityList = new LinkedList();
         this.planeBuffers = new PlaneBuffer[4];
         this.spawnList = new LinkedList();
         this.removedList = new LinkedList();
         this.largeCache = new HashTable(149);
         this.smallCache = new HashTable(25);
         this.sceneKey = key * -1842483371;
         this.sizeX = width * 1469257147;
         this.sizeY = length * 236122785;
         // A key of -1 gives capacities of 512, 128 and 32 to the two object caches and the event
         // queue; any other key gives 8, 8 and 1.
         this.objectCache = new ObjectCache(-1 == key ? 512 : 8);
         this.pendingEntities = new ObjectCache(key == -1 ? 128 : 8);
         this.eventQueue = new ModelRef(-1 == key ? 32 : 1);
         this.planeObjects = new LinkedList[4][width][length];
         // Each plane gets one more entry than the tile count in each direction; for example, a 64
         // by 64 scene gets 65 by 65 heights per plane.
         this.heightMap = new int[4][1 + width][1 + length];
         this.tileFlags = new byte[4][width][length];
         this.tileWeights = new int[width][length];
         // keyed is false only for a key of -1, and each plane buffer receives it.
         boolean keyed = -1 != key;

         // Makes one buffer for each of the four planes, matching the first dimension of the
         // per-plane arrays.
         for(int plane = 0; plane < 4; ++plane) {
            this.planeBuffers[plane] = new PlaneBuffer(width, length, keyed);
         }

         this.collisionMap = new CollisionMap(key, 4, width, length, config, lightMode, this.heightMap);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("dj.<init>(").append(')').toString());
      }
   }

   /**
    * Empties objectCache, then walks pendingEntities and sets each entry's state to a fixed value
    * and visible to false, leaving the entries in the cache. A guard at or above the checked value
    * throws on the first entry, after objectCache has already been emptied. When pendingEntities
    * is empty, the guard is never checked.
    */
   void resetSprites(int guard) {
      try {
         this.objectCache.clear();
         Iterator iterator = this.pendingEntities.iterator();

         while(iterator.hasNext()) {
            if(guard >= 1398392051) {
               throw new IllegalStateException();
            }
            // An entry that is not a SpriteEntity fails this cast, and the catch wraps the
            // resulting ClassCastException.
            SpriteEntity entity = (SpriteEntity)iterator.next();
            entity.state = 1356414649;
            entity.visible = false;
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("dj.ac(").append(')').toString());
      }
   }

   /**
    * Looks up id in objectCache and casts the entry to Actor; the second argument is unused. A
    * null entry passes through the cast as null, while an entry of another type throws
    * ClassCastException, which is wrapped.
    */
   Actor getObject(int id, int unused) {
      try {
         return (Actor)this.objectCache.getEntry(id);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("dj.av(").append(')').toString());
      }
   }

   /**
    * Empties both hash tables, both object caches, the event queue and removedList, puts in a new
    * spawnList, and nulls every planeObjects slot. It then resets the collision map and the four
    * plane buffers, in that order. The guard is checked only inside the loops, so a bad guard
    * throws after the caches are already emptied. When the x bound is zero, the first loops never
    * check the guard, and the throw comes before any plane buffer is reset but after the collision
    * map is.
    */
   void reset(int guard) {
      try {
         this.largeCache.clear(1910686459);
         this.smallCache.clear(1047256705);
         this.objectCache.clear();
         this.pendingEntities.clear();
         this.eventQueue.clear();
         this.removedList.clear();
         this.spawnList = new LinkedList();

         for(int plane = 0; plane < 4; ++plane) {
            // The bounds come from sizeX and sizeY read through their multipliers, while the
            // arrays were sized from the raw width and length given to the constructor.
            for(int x = 0; x < this.sizeX * 1058891635; ++x) {
               if(guard <= 887481809) {
                  throw new IllegalStateException();
               }
               for(int y = 0; y < this.sizeY * 471429473; ++y) {
                  if(guard <= 887481809) {
                     throw new IllegalStateException();
                  }
                  this.planeObjects[plane][x][y] = null;
               }
            }
         }

         // Runs only after every tile slot is nulled and before any plane buffer is reset.
         this.collisionMap.reset();

         for(int plane = 0; plane < 4; ++plane) {
            if(guard <= 887481809) {
               throw new IllegalStateException();
            }
            this.planeBuffers[plane].reset(-624160629);
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("dj.ab(").append(')').toString());
      }
   }

   /**
    * Builds and appends the same record as addSpawn but takes no trailing argument and does no
    * wrapping, so a failure propagates unchanged.
    */
   void addSpawnNoRemove(int id, int x, int y, LocDefinition def, int rotation) {
      ColorCodes spawn = new ColorCodes(this.sceneKey * 1326880253, id, x, y, rotation, def);
      this.entityList.add(spawn);
   }

   /**
    * Rebuilds the start, end and clip values a record holds for this definition at posX, posY and
    * rotation. It then removes the first entityList entry whose id, start, end and three clip
    * values all match. Nothing happens when def is null, when isValid fails, or when no entry
    * matches.
    */
   void removeSpawn(int id, int posX, int posY, LocDefinition def, int rot) {
      if( def == null || !def.isValid(-1058741567)) return;

      // swap the footprint for rotations 1 and 3
      int w = def.width * 976061623;
      int h = def.length * 142094165;
      // Only rotations 1 and 3 swap the sides. Rotation 0, rotation 2 and any other value keep
      // width along x, so rotation 5 is treated like 0.
      if(rot == 1 || rot == 3) {
         w = def.length * 142094165;
         h = def.width * 976061623;
      }

      // Each end is the start plus the rotated side, passed through Angles.normalize. For example,
      // a definition whose width reads as 2 and length as 3, placed at (10, 20) with rotation 1,
      // gets w = 3 and h = 2, so the ends come from normalize(13) and normalize(22).
      int endX = Angles.normalize(w + posX, -751624576);
      int endY = Angles.normalize(h + posY, -751624576);
      int startX = Angles.normalize(posX, -751624576);
      int startY = Angles.normalize(posY, -751624576);

      // primaryClip is used as read, while the other two clip values also pass through
      // Angles.normalize before the comparison.
      int primaryClip = def.primaryClip * 1439603373;
      int adjacentClip = Angles.normalize(def.adjacentClip * -1670246677, -751624576);
      int fourthClip = Angles.normalize(def.fourthClip * -385839769, -751624576);

      // When the definition has transforms and transform() returns a replacement, the three clip
      // values come from the replacement, while the footprint and position stay those of the
      // original definition. A null replacement keeps the original clip values.
      if( def.transforms != null ) {
         LocDefinition repl = def.transform(-1399132118);
         if( repl != null) {
            primaryClip = repl.primaryClip * 1439603373;
            adjacentClip = Angles.normalize( repl.adjacentClip * -1670246677, -751624576 );
            fourthClip = Angles.normalize( repl.fourthClip * -385839769, -751624576 );
         }
      }

      // first matching spawn only
      for(ColorCodes spawn = (ColorCodes)this.entityList.first(); spawn != null; spawn = (ColorCodes)this.entityList.next()) {
         // All eight values must match. The && chain stops at the first mismatch, so for an entry
         // with a different id no other getter is called.
         if( spawn.getId(430990942) == id
          && spawn.getX(517261240) == startX
          && spawn.getY(1268180317) == startY
          && spawn.getEndX((short)352) == endX
          && spawn.getEndY(-2100356981) == endY
          && spawn.getPrimaryClip(-1633299559) == primaryClip
          && spawn.getAdjacentClip(392151216) == adjacentClip
          && spawn.getFourthClip(-1407367541) == fourthClip ) {
            // Any later entry with identical values stays in the list until another call removes
            // it.
            spawn.remove(1317294678);
            return;
         }
      }

   }

   /**
    * Does the same match-and-remove as removeSpawn and wraps any RuntimeException through
    * ErrorReporter. When guard equals the checked value, it throws as soon as def is found to be
    * non-null, so nothing is removed. With any other guard, the inner checks never fire and it
    * behaves exactly like removeSpawn.
    */
   void removeMatching(int id, int x, int y, LocDefinition def, int rotation, int guard) {
      try {
         if(null != def) {
            if(guard == -787625250) {
               throw new IllegalStateException();
            }
            if(def.isValid(1726935737)) {
               if(guard == -787625250) {
                  throw new IllegalStateException();
               }
               int width = def.width * 976061623;
               int length = def.length * 142094165;
               // Rotation 1 swaps the sides in the else branch, and of the other rotations only 3
               // swaps them, so the resulting footprint equals removeSpawn's.
               if(rotation != 1) {
                  if(guard == -787625250) {
                     throw new IllegalStateException();
                  }
                  if(rotation == 3) {
                     if(guard == -787625250) {
                        return;
                     }
                     width = 142094165 * def.length;
                     length = 976061623 * def.width;
                  }
               } else {
                  width = 142094165 * def.length;
                  length = 976061623 * def.width;
               }

               int endX = Angles.normalize(width + x, -751624576);
               int endY = Angles.normalize(length + y, -751624576);
               int startX = Angles.normalize(x, -751624576);
               int startY = Angles.normalize(y, -751624576);
               int primaryClip = 1439603373 * def.primaryClip;
               int adjacentClip = Angles.normalize(def.adjacentClip * -1670246677, -751624576);
               int fourthClip = Angles.normalize(def.fourthClip * -385839769, -751624576);
               if(def.transforms != null) {
                  if(guard == -787625250) {
                     throw new IllegalStateException();
                  }
                  LocDefinition repl = def.transform(-1763525174);
                  if(null != repl) {
                     if(guard == -787625250) {
                        return;
                     }
                     primaryClip = repl.primaryClip * 1439603373;
                     adjacentClip = Angles.normalize(repl.adjacentClip * -1670246677, -751624576);
                     fourthClip = Angles.normalize(-385839769 * repl.fourthClip, -751624576);
                  }
               }

               // The nested checks test the same fields in the same order as removeSpawn: id,
               // start x and y, end x and y, then the three clip values.
               for(ColorCodes spawn = (ColorCodes)this.entityList.first(); spawn != null; spawn = (ColorCodes)this.entityList.next()) {
                  if(spawn.getId(430990942) == id) {
                     if(guard == -787625250) {
                        throw new IllegalStateException();
                     }
                     if(spawn.getX(-945798593) == startX) {
                        if(guard == -787625250) {
                           throw new IllegalStateException();
                        }
                        if(spawn.getY(1294145359) == startY) {
                           if(guard == -787625250) {
                              throw new IllegalStateException();
                           }
                           if(spawn.getEndX((short)352) == endX) {
                              if(guard == -787625250) {
                                 throw new IllegalStateException();
                              }
                              if(spawn.getEndY(-2006666489) == endY) {
                                 if(guard == -787625250) {
                                    throw new IllegalStateException();
                                 }
                                 if(spawn.getPrimaryClip(-1633299559) == primaryClip) {
                                    if(guard == -787625250) {
                                       return;
                                    }
                                    if(spawn.getAdjacentClip(1856585365) == adjacentClip) {
                                       if(guard == -787625250) {
                                          throw new IllegalStateException();
                                       }
                                       if(spawn.getFourthClip(-892658102) == fourthClip) {
                                          if(guard == -787625250) {
                                             throw new IllegalStateException();
                                          }
                                          spawn.remove(-706749813);
                                          return;
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("dj.ap(").append(')').toString());
      }
   }

   /**
    * Returns the shared entityList field itself, so changes made through the result change this
    * scene's list.
    */
   LinkedList getEntityList() {
      return this.entityList;
   }

   // guard is an integrity value; every valid caller passes 899027973
   static final void drawWidgets(Scene2[] widgets, int start, int end, int parentId, int parentSlot, int clipLeft, int clipTop, int clipRight, int clipBottom, int offsetX, int offsetY, int parentRoot, int guard) {
      // Draws each widget in widgets[start..end] whose parent matches parentId and parentSlot,
      // clipped to the given rectangle and shifted by offsetX and offsetY. Containers recurse into
      // their children with a narrower clip and the child offset. A parentRoot of -1 makes each
      // drawn widget record a new root entry; otherwise the caller's root is passed down
      // unchanged. After selection, positioning and clipping, the drawing path depends on
      // contentType and type.
      try {
         // The clip is set once here and set back after each step that changes it, so every
         // sibling starts from the caller's rectangle.
         Rasterizer2D.setClip(clipLeft, clipTop, clipRight, clipBottom);
         SpriteTable.syncClip();

         // end is inclusive, which is why the recursive calls over a whole children array pass
         // length - 1.
         for(int index = start; index <= end; ++index) {
            if(guard != 899027973) {
               throw new IllegalStateException();
            }
            Scene2 widget = widgets[index];
            // An empty slot is skipped; with the expected guard, the branch does nothing and the
            // loop moves on.
            if(null == widget) {
               if(guard != 899027973) {
                  return;
               }
            } else {
               // A widget leaves this block when both its parentId and parentSlot equal the
               // arguments. Otherwise it is drawn only when parentId is the one constant checked
               // below and the widget is client.selectedWidget, so the selected widget can be
               // drawn in a pass of its own, whatever its parent.
               matched: {
                  if(widget.parentId * -8451855 == parentId) {
                     if(guard != 899027973) {
                        return;
                     }
                     if(parentSlot == widget.parentSlot * -502912513) {
                        break matched;
                     }
                  }
                  if(-1412584499 != parentId) {
                     continue;
                  }
                  if(guard != 899027973) {
                     throw new IllegalStateException();
                  }
                  if(widget != client.selectedWidget) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     continue;
                  }
               }

               int root;
               // With parentRoot of -1, the widget's box is stored in the client entry arrays at
               // the slot given by entryCount, the counter is updated, and the updated count minus
               // one becomes root. Children get that root through the recursive calls, so a
               // top-level widget and its descendants share one entry.
               if(parentRoot == -1) {
                  if(guard != 899027973) {
                     throw new IllegalStateException();
                  }
                  // The stored position is the widget's x and y plus the offsets, before any drag
                  // adjustment below changes drawX and drawY.
                  client.entryX[-516585421 * client.entryCount] = widget.x * -1685529277 + offsetX;
                  client.clipY[client.entryCount * -516585421] = offsetY + 1382257165 * widget.y;
                  client.entryWidth[client.entryCount * -516585421] = widget.width * -540565877;
                  client.clipHeight[-516585421 * client.entryCount] = -1326764757 * widget.height;
                  root = (client.entryCount -= 1729056005) * -516585421 - 1;
               } else {
                  root = parentRoot;
               }

               // Root and the draw cycle are stored before the hidden check, so a dynamic widget
               // that isHidden skips still records both.
               widget.rootIndex = root * 1250626123;
               widget.lastDrawCycle = client.cycleCounter * 1857759575;
               if(widget.dynamic) {
                  if(guard != 899027973) {
                     throw new IllegalStateException();
                  }
                  if(HttpDateFormat.isHidden(widget, 1782613859)) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     continue;
                  }
               }

               // Positive content types are refreshed first, so any change updateContent makes to
               // the widget is seen by every later step.
               if(widget.contentType * -690426589 > 0) {
                  CryptoHolder.updateContent(widget, -1957028796);
               }

               int drawX = offsetX + -1685529277 * widget.x;
               int drawY = offsetY + 1382257165 * widget.y;
               int transparency = widget.transparency * 1986507341;
               // The selected widget, reached in its normal pass without drawDuringDrag, is put
               // off: the widget array and the scaled offsets go into NodeCache.draggedWidgets and
               // the drag origin holders, and nothing more is drawn for it here.
               if(widget == client.selectedWidget) {
                  if(guard != 899027973) {
                     return;
                  }
                  if(-1412584499 != parentId) {
                     if(guard != 899027973) {
                        return;
                     }
                     if(!widget.drawDuringDrag) {
                        if(guard != 899027973) {
                           throw new IllegalStateException();
                        }
                        NodeCache.draggedWidgets = widgets;
                        DragOriginX.value = 1485745983 * offsetX;
                        DragOriginY.value = offsetY * -1486798241;
                        continue;
                     }
                  }
                  // While dragging is enabled and active, the widget follows the mouse target
                  // minus the grab offset, clamped inside the drag parent's box. For example, with
                  // the parent's left edge at 100 and width 200, a 50-wide widget with a raw dragX
                  // of 280 ends at 250, because 280 + 50 passes 300.
                  if(client.dragEnabled) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     if(client.dragActive) {
                        if(guard != 899027973) {
                           throw new IllegalStateException();
                        }
                        int mouseX = ClientConfig.targetX * 1356785139;
                        int mouseY = -1953188989 * ClientConfig.targetY;
                        int dragX = mouseX - 206032845 * client.dragOffsetX;
                        int dragY = mouseY - -166213365 * client.dragOffsetY;
                        if(dragX < client.dragParentX * 402415725) {
                           dragX = client.dragParentX * 402415725;
                        }
                        if(dragX + -540565877 * widget.width > client.dragParentX * 402415725 + -540565877 * client.dragParent.width) {
                           if(guard != 899027973) {
                              throw new IllegalStateException();
                           }
                           dragX = client.dragParentX * 402415725 + -540565877 * client.dragParent.width - -540565877 * widget.width;
                        }
                        if(dragY < -2125285485 * client.dragParentY) {
                           if(guard != 899027973) {
                              throw new IllegalStateException();
                           }
                           dragY = -2125285485 * client.dragParentY;
                        }
                        if(dragY + -1326764757 * widget.height > -2125285485 * client.dragParentY + -1326764757 * client.dragParent.height) {
                           dragY = client.dragParent.height * -1326764757 + client.dragParentY * -2125285485 - widget.height * -1326764757;
                        }
                        drawX = dragX;
                        drawY = dragY;
                     }
                  }
                  // A selected widget that is not drawn during drag gets transparency 128, which
                  // the rectangle and sprite paths turn into an alpha of 256 - 128 = 128.
                  if(!widget.drawDuringDrag) {
                     if(guard != 899027973) {
                        return;
                     }
                     transparency = 128;
                  }
               }

               // These four values are the widget box intersected with the caller's clip.
               // Containers pass them to their children, and dynamic widgets are skipped when they
               // describe an empty box.
               int childLeft;
               int childTop;
               int childRight;
               int childBottom;
               // A line may have a negative width or height, so its box is normalised by swapping,
               // and then right and bottom grow by one so both endpoints fall inside. For example,
               // drawX 50 with width -10 gives 40 and 50, and right then becomes 51.
               if(widget.type * -1300290173 == 9) {
                  if(guard != 899027973) {
                     throw new IllegalStateException();
                  }
                  int lineLeft = drawX;
                  int lineTop = drawY;
                  int lineRight = widget.width * -540565877 + drawX;
                  int lineBottom = widget.height * -1326764757 + drawY;
                  if(lineRight < lineLeft) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     int swap = lineLeft;
                     lineLeft = lineRight;
                     lineRight = swap;
                  }
                  if(lineBottom < lineTop) {
                     int swap = lineTop;
                     lineTop = lineBottom;
                     lineBottom = swap;
                  }
                  ++lineRight;
                  ++lineBottom;
                  int left;
                  if(lineLeft > clipLeft) {
                     if(guard != 899027973) {
                        return;
                     }
                     left = lineLeft;
                  } else {
                     left = clipLeft;
                  }
                  childLeft = left;
                  int top;
                  if(lineTop > clipTop) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     top = lineTop;
                  } else {
                     top = clipTop;
                  }
                  childTop = top;
                  childRight = lineRight < clipRight ? lineRight : clipRight;
                  childBottom = lineBottom < clipBottom ? lineBottom : clipBottom;
               } else {
                  // For other types the clip is the larger left and top edges and the smaller
                  // right and bottom edges, with no swap, so a negative size yields an empty box.
                  int right = drawX + widget.width * -540565877;
                  int bottom = -1326764757 * widget.height + drawY;
                  childLeft = drawX > clipLeft ? drawX : clipLeft;
                  int top;
                  if(drawY > clipTop) {
                     if(guard != 899027973) {
                        return;
                     }
                     top = drawY;
                  } else {
                     top = clipTop;
                  }
                  childTop = top;
                  int clippedRight;
                  if(right < clipRight) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     clippedRight = right;
                  } else {
                     clippedRight = clipRight;
                  }
                  childRight = clippedRight;
                  int clippedBottom;
                  if(bottom < clipBottom) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     clippedBottom = bottom;
                  } else {
                     clippedBottom = clipBottom;
                  }
                  childBottom = clippedBottom;
               }

               // Only dynamic widgets are dropped for an empty box. Static ones carry on, so their
               // content types and children are still processed.
               if(widget.dynamic) {
                  if(childLeft >= childRight) {
                     continue;
                  }
                  if(guard != 899027973) {
                     throw new IllegalStateException();
                  }
                  if(childTop >= childBottom) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     continue;
                  }
               }

               // Content types 1336 to 1339 draw special content and end this widget's turn with
               // continue. 1400 to 1402 draw world map content and then fall through to the
               // ordinary drawing by type.
               if(0 != -690426589 * widget.contentType) {
                  // 1336 ends the widget's turn even when showFps is false, so nothing else is
                  // drawn for it.
                  if(1336 == widget.contentType * -690426589) {
                     if(Interfaces.options.showFps(-885387198)) {
                        if(guard != 899027973) {
                           throw new IllegalStateException();
                        }
                        // Each line is drawn right-aligned at the widget's right edge, 15 pixels
                        // below the one before, starting 15 pixels below drawY.
                        drawY += 15;
                        FontManager.font.drawRight("Fps:" + 1745632755 * client.fps, drawX + -540565877 * widget.width, drawY, 16776960, -1);
                        drawY += 15;
                        Runtime runtime = Runtime.getRuntime();
                        // Memory in use is total heap minus free heap, in kilobytes. Above 327680
                        // KB, which is 320 MB, the second colour is chosen unless client.lowMemory
                        // is set.
                        int memory = (int)((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
                        int memoryColor = 16776960;
                        if(memory > 327680) {
                           if(guard != 899027973) {
                              throw new IllegalStateException();
                           }
                           if(!client.lowMemory) {
                              memoryColor = 16711680;
                           }
                        }

                        FontManager.font.drawRight("Mem:" + memory + "k", drawX + widget.width * -540565877, drawY, memoryColor, -1);
                        drawY += 15;
                     }
                     continue;
                  }
                  // 1337 stores the scaled draw position in client.viewportX and client.viewportY,
                  // draws the viewport in the widget box, flags this root in dirtyFlags, and then
                  // sets the caller's clip back for the next sibling.
                  if(widget.contentType * -690426589 == 1337) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     client.viewportX = 729646235 * drawX;
                     client.viewportY = drawY * -597906215;
                     ViewportRenderer.draw(drawX, drawY, widget.width * -540565877, widget.height * -1326764757, (short)6638);
                     client.dirtyFlags[-1518473373 * widget.rootIndex] = true;
                     Rasterizer2D.setClip(clipLeft, clipTop, clipRight, clipBottom);
                     continue;
                  }
                  // 1338 and 1339 pass root on to their drawers and likewise set the caller's clip
                  // back afterwards.
                  if(1338 == -690426589 * widget.contentType) {
                     OverlayLoader.drawMinimapOverlay(widget, drawX, drawY, root, -1665024579);
                     Rasterizer2D.setClip(clipLeft, clipTop, clipRight, clipBottom);
                     continue;
                  }
                  if(1339 == -690426589 * widget.contentType) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     ResourceStore.drawComponent(widget, drawX, drawY, root, -544411000);
                     Rasterizer2D.setClip(clipLeft, clipTop, clipRight, clipBottom);
                     continue;
                  }
                  // Unlike the cases above, 1400, 1401 and 1402 do not continue, so such a widget
                  // can still draw as its type below.
                  if(1400 == -690426589 * widget.contentType) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     // 1400 draws the world map in the widget box with the cycle counter and the
                     // option flags, 1401 draws its overview, and 1402 draws a progress display.
                     Clock2.worldMap.draw(drawX, drawY, -540565877 * widget.width, widget.height * -1326764757, client.cycleCounter * 939764361, Interfaces.options.getFlags((byte)91));
                  }
                  if(1401 == widget.contentType * -690426589) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     Clock2.worldMap.drawOverview(drawX, drawY, widget.width * -540565877, -1326764757 * widget.height, (byte)105);
                  }
                  if(widget.contentType * -690426589 == 1402) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     WorldMapLoader.instance.drawProgress(drawX, client.cycleCounter * 939764361, (short)19672);
                  }
               }

               // Type 0 is a container. A static container that isHidden reports as hidden is
               // skipped unless it is HoverTracker.hoveredWidget.
               if(widget.type * -1300290173 == 0) {
                  if(!widget.dynamic) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     if(HttpDateFormat.isHidden(widget, 1782613859)) {
                        if(guard != 899027973) {
                           throw new IllegalStateException();
                        }
                        if(widget != HoverTracker.hoveredWidget) {
                           if(guard != 899027973) {
                              throw new IllegalStateException();
                           }
                           continue;
                        }
                     }
                  }

                  // Static containers clamp scrollY to the range 0 to scrollHeight - height, upper
                  // bound first. If scrollHeight is below height, the upper bound is negative and
                  // the lower clamp then brings scrollY to 0. For example, scrollHeight 300,
                  // height 100 and scrollY 250 become 200.
                  if(!widget.dynamic) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     if(-58877143 * widget.scrollY > -1336709509 * widget.scrollHeight - -1326764757 * widget.height) {
                        if(guard != 899027973) {
                           return;
                        }
                        widget.scrollY = 342250755 * widget.scrollHeight - 1734845491 * widget.height;
                     }

                     if(widget.scrollY * -58877143 < 0) {
                        if(guard != 899027973) {
                           throw new IllegalStateException();
                        }
                        widget.scrollY = 0;
                     }
                  }

                  // Children come from three sources, in this order: the range
                  // firstChild..lastChild of the same array, with this widget's id and childIndex
                  // as parent; then the dynamic children array with slot -1; then any
                  // sub-interface stored under this id. All three get the narrowed clip, the
                  // offset minus scroll, and this root.
                  drawWidgets(widgets, widget.firstChild * -1983617125, -32189175 * widget.lastChild, -1992961173 * widget.id, widget.childIndex * -64977777, childLeft, childTop, childRight, childBottom, drawX - -221183769 * widget.scrollX, drawY - -58877143 * widget.scrollY, root, 899027973);
                  if(null != widget.children) {
                     drawWidgets(widget.children, 0, widget.children.length - 1, -1992961173 * widget.id, -1, childLeft, childTop, childRight, childBottom, drawX - widget.scrollX * -221183769, drawY - -58877143 * widget.scrollY, root, 899027973);
                  }

                  // Only a widget whose childIndex is -1 looks up a sub-interface in
                  // client.widgetCache by its id, and a missing node draws nothing.
                  if(widget.childIndex * -64977777 == -1) {
                     ChannelState node = (ChannelState)client.widgetCache.get(-1992961173 * widget.id);
                     if(node != null) {
                        if(guard != 899027973) {
                           return;
                        }
                        InterfaceRenderer.renderSubInterface(-993511513 * node.index, childLeft, childTop, childRight, childBottom, drawX, drawY, root, -792903551);
                     }
                  }

                  // The recursive calls leave the clip set to a child's rectangle, so the caller's
                  // clip is put back before this widget's own drawing.
                  Rasterizer2D.setClip(clipLeft, clipTop, clipRight, clipBottom);
                  SpriteTable.syncClip();
               } else if(11 == widget.type * -1300290173) {
                  if(guard != 899027973) {
                     throw new IllegalStateException();
                  }
                  if(HttpDateFormat.isHidden(widget, 1782613859)) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     if(HoverTracker.hoveredWidget != widget) {
                        if(guard != 899027973) {
                           return;
                        }
                        continue;
                     }
                  }

                  if(widget.children != null) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     drawWidgets(widget.children, 0, widget.children.length - 1, widget.id * -1992961173, -1, childLeft, childTop, childRight, childBottom, drawX - -221183769 * widget.scrollX, drawY - widget.scrollY * -58877143, root, 899027973);
                  }

                  Rasterizer2D.setClip(clipLeft, clipTop, clipRight, clipBottom);
                  SpriteTable.syncClip();
               }

               // Everything after this point, including the container scrollbar, is skipped unless
               // client.forceRedraw is on, this root is flagged in visibleFlags, or overlayCount
               // is above one. By then the children have already been drawn.
               if(!client.forceRedraw && !client.visibleFlags[root]) {
                  if(guard != 899027973) {
                     throw new IllegalStateException();
                  }
                  if(2066432327 * client.overlayCount <= 1) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     continue;
                  }
               }

               if(0 == widget.type * -1300290173) {
                  if(guard != 899027973) {
                     throw new IllegalStateException();
                  }
                  if(!widget.dynamic) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     // A scrollbar is drawn at the right edge only when scrollHeight is greater
                     // than the container's height.
                     if(-1336709509 * widget.scrollHeight > widget.height * -1326764757) {
                        if(guard != 899027973) {
                           throw new IllegalStateException();
                        }
                        CameraTarget.drawScrollbar(-540565877 * widget.width + drawX, drawY, widget.scrollY * -58877143, widget.height * -1326764757, -1336709509 * widget.scrollHeight, -1834103823);
                     }
                  }
               }

               // Type 1 draws nothing of its own.
               if(-1300290173 * widget.type == 1) {
                  if(guard != 899027973) {
                     throw new IllegalStateException();
                  }
               } else if(-1300290173 * widget.type == 3) {
                  if(guard != 899027973) {
                     return;
                  }
                  int color;
                  if(WidgetState.isActive(widget, 492997486)) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     color = widget.activeColor * -466734897;
                     if(HoverTracker.hoveredWidget == widget) {
                        if(guard != 899027973) {
                           return;
                        }
                        if(474903355 * widget.activeHoverColor != 0) {
                           if(guard != 899027973) {
                              throw new IllegalStateException();
                           }
                           color = 474903355 * widget.activeHoverColor;
                        }
                     }
                  } else {
                     color = widget.color * -1766903527;
                     if(widget == HoverTracker.hoveredWidget) {
                        if(guard != 899027973) {
                           throw new IllegalStateException();
                        }
                        if(widget.hoverColor * -1361785331 != 0) {
                           if(guard != 899027973) {
                              throw new IllegalStateException();
                           }
                           color = widget.hoverColor * -1361785331;
                        }
                     }
                  }

                  if(widget.filled) {
                     // Fill mode 1 blends widget.color into activeColor. Mode 2 does the same with
                     // alphas of 255 minus the low byte of transparency and of bottomTransparency,
                     // so a transparency of 64 gives 191. Any other mode fills solidly, or with
                     // alpha 256 minus the low byte of the local transparency when that is
                     // non-zero. Both gradients use the raw fields, not the hover-chosen colour.
                     switch(-488888901 * widget.fillMode.id) {
                     case 1:
                        Rasterizer2D.fillGradient(drawX, drawY, widget.width * -540565877, widget.height * -1326764757, -1766903527 * widget.color, widget.activeColor * -466734897);
                        break;
                     case 2:
                        Rasterizer2D.fillGradientAlpha(drawX, drawY, widget.width * -540565877, widget.height * -1326764757, widget.color * -1766903527, -466734897 * widget.activeColor, 255 - (widget.transparency * 1986507341 & 0xff), 255 - (widget.bottomTransparency * 975068161 & 0xff));
                        break;
                     default:
                        if(0 == transparency) {
                           if(guard != 899027973) {
                              throw new IllegalStateException();
                           }
                           Rasterizer2D.fillRect(drawX, drawY, -540565877 * widget.width, -1326764757 * widget.height, color);
                           break;
                        }
                        Rasterizer2D.fillRectAlpha(drawX, drawY, widget.width * -540565877, -1326764757 * widget.height, color, 256 - (transparency & 0xff));
                        break;
                     }
                  } else if(0 == transparency) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     Rasterizer2D.drawRect(drawX, drawY, -540565877 * widget.width, widget.height * -1326764757, color);
                  } else {
                     Rasterizer2D.drawRectAlpha(drawX, drawY, -540565877 * widget.width, -1326764757 * widget.height, color, 256 - (transparency & 0xff));
                  }
               } else if(widget.type * -1300290173 == 4) {
                  // Type 4 is text. Without a loaded font, requestMissing is called only when
                  // Scene2.logMissing is set, and nothing is drawn.
                  Font font = widget.getFont(CursorType.archive, (byte)5);
                  if(font == null) {
                     if(Scene2.logMissing) {
                        if(guard != 899027973) {
                           throw new IllegalStateException();
                        }
                        Widgets2.requestMissing(widget, (byte)2);
                     }
                  } else {
                     String text = widget.text;
                     int color;
                     // An active widget uses activeText in place of text, but only when activeText
                     // is non-empty.
                     if(WidgetState.isActive(widget, 1757286734)) {
                        color = -466734897 * widget.activeColor;
                        if(widget == HoverTracker.hoveredWidget && widget.activeHoverColor * 474903355 != 0) {
                           color = widget.activeHoverColor * 474903355;
                        }

                        if(!widget.activeText.isEmpty()) {
                           if(guard != 899027973) {
                              throw new IllegalStateException();
                           }
                           text = widget.activeText;
                        }
                     } else {
                        color = -1766903527 * widget.color;
                        if(widget == HoverTracker.hoveredWidget && 0 != -1361785331 * widget.hoverColor) {
                           if(guard != 899027973) {
                              return;
                           }
                           color = -1361785331 * widget.hoverColor;
                        }
                     }

                     // For a dynamic widget holding an item, the label becomes the item name, or
                     // MessageType.nullItemName when the name is null. When the quantity is not
                     // -1, a suffix is added: the name in a colour tag, then a space, x and the
                     // formatted amount. An item whose stackable value is not 1 with a quantity of
                     // exactly 1 keeps the bare name.
                     itemLabel: {
                        if(widget.dynamic) {
                           if(guard != 899027973) {
                              throw new IllegalStateException();
                           }
                           if(widget.itemId * -23200605 != -1) {
                              if(guard != 899027973) {
                                 throw new IllegalStateException();
                              }
                              LocDefinition2 item = LocDefinition.lookupItem(-23200605 * widget.itemId, 2099243272);
                              text = item.name;
                              if(null == text) {
                                 if(guard != 899027973) {
                                    throw new IllegalStateException();
                                 }
                                 text = MessageType.nullItemName;
                              }

                              // a single unstackable item shows no quantity
                              if(1 != item.stackable * 170263685) {
                                 if(guard != 899027973) {
                                    throw new IllegalStateException();
                                 }
                                 if(1 == widget.itemQuantity * 1704537035) {
                                    break itemLabel;
                                 }
                                 if(guard != 899027973) {
                                    throw new IllegalStateException();
                                 }
                              }

                              if(widget.itemQuantity * 1704537035 != -1) {
                                 if(guard != 899027973) {
                                    return;
                                 }
                                 text = new StringBuilder().append(ColorCodes.tag(16748608, 514619658)).append(text).append(Strings.colorEnd).append(" ").append('x').append(AmountFormat.format(widget.itemQuantity * 1704537035, (byte)-62)).toString();
                              }
                           }
                        }
                     }

                     // While this widget is client.dragComponent, MessageType.draggingLabel
                     // replaces the text and widget.color replaces any active or hover colour.
                     if(client.dragComponent == widget) {
                        if(guard != 899027973) {
                           throw new IllegalStateException();
                        }
                        text = MessageType.draggingLabel;
                        color = widget.color * -1766903527;
                     }

                     // Only static widgets pass through TextSubstitution; dynamic text, item
                     // labels included, is drawn exactly as built.
                     if(!widget.dynamic) {
                        if(guard != 899027973) {
                           throw new IllegalStateException();
                        }
                        text = TextSubstitution.apply(text, widget, 1817046756);
                     }

                     int shadow;
                     // textShadow selects a shadow value of 0; otherwise -1 is passed.
                     if(widget.textShadow) {
                        if(guard != 899027973) {
                           throw new IllegalStateException();
                        }
                        shadow = 0;
                     } else {
                        shadow = -1;
                     }

                     // The text wraps within the widget box using its alignments and line height,
                     // with an alpha that Prefs.toAlpha derives from widget.transparency rather
                     // than from the local drag value.
                     font.drawWrapped(text, drawX, drawY, widget.width * -540565877, -1326764757 * widget.height, color, shadow, Prefs.toAlpha(1986507341 * widget.transparency, -2039574943), widget.textXAlignment * -676729309, 378779159 * widget.textYAlignment, widget.textLineHeight * -1777567141);
                  }
               } else if(5 == -1300290173 * widget.type) {
                  // Type 5 is a sprite. Static widgets draw the sprite for their active state at
                  // drawX and drawY, with no scaling, tiling, rotation or transparency.
                  if(!widget.dynamic) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     Sprite sprite = widget.getSprite(CursorType.archive, WidgetState.isActive(widget, 818352082), CursorIcon.spriteCache, (byte)0);
                     if(sprite != null) {
                        sprite.draw(drawX, drawY);
                     } else if(Scene2.logMissing) {
                        if(guard != 899027973) {
                           return;
                        }
                        Widgets2.requestMissing(widget, (byte)2);
                     }
                  } else {
                     Sprite sprite;
                     // Dynamic widgets holding an item draw the item's sprite for its quantity,
                     // requested at no less than 36 by 32; other dynamic widgets use the widget's
                     // inactive sprite.
                     if(-1 != -23200605 * widget.itemId) {
                        sprite = ItemSprites.get(widget.itemId * -23200605, widget.itemQuantity * 1704537035, widget.outline * 1796173045, widget.shadowColor * -1475932345, widget.quantityMode * -2117727243, false, Math.max(36, widget.width * -540565877), Math.max(32, widget.height * -1326764757), (byte)53);
                     } else {
                        sprite = widget.getSprite(CursorType.archive, false, CursorIcon.spriteCache, (byte)0);
                     }

                     if(null != sprite) {
                        if(guard != 899027973) {
                           throw new IllegalStateException();
                        }
                        int spriteWidth = sprite.width;
                        int spriteHeight = sprite.height;
                        // Tiled sprites fill the widget box. The clip is narrowed to the box, and
                        // the column and row counts round up; for example, a width of 100 with a
                        // 32-pixel sprite gives (100 + 31) / 32 = 4 columns, and the clip cuts the
                        // last one. Rotated tiles turn about each tile's centre at scale 4096.
                        if(widget.tiled) {
                           Rasterizer2D.restrictClip(drawX, drawY, widget.width * -540565877 + drawX, drawY + -1326764757 * widget.height);
                           int columns = (widget.width * -540565877 + (spriteWidth - 1)) / spriteWidth;
                           int rows = (spriteHeight - 1 + widget.height * -1326764757) / spriteHeight;

                           for(int column = 0; column < columns; ++column) {
                              for(int row = 0; row < rows; ++row) {
                                 if(0 != -516211205 * widget.spriteAngle) {
                                    sprite.drawRotated(drawX + column * spriteWidth + spriteWidth / 2, spriteHeight / 2 + (row * spriteHeight + drawY), widget.spriteAngle * -516211205, 4096);
                                 } else if(transparency != 0) {
                                    if(guard != 899027973) {
                                       throw new IllegalStateException();
                                    }
                                    sprite.drawTransparent(drawX + column * spriteWidth, drawY + row * spriteHeight, 256 - (transparency & 0xff));
                                 } else {
                                    sprite.draw(spriteWidth * column + drawX, drawY + spriteHeight * row);
                                 }
                              }
                           }

                           // Puts back the caller's clip, which restrictClip narrowed above.
                           Rasterizer2D.setClip(clipLeft, clipTop, clipRight, clipBottom);
                        } else {
                           // Untiled sprites compute a scale from the widget width and the sprite
                           // width for the rotated case. A sprite width of 0 makes this division
                           // throw ArithmeticException, which the catch wraps.
                           int scale = widget.width * 2045292544 / spriteWidth;
                           if(0 != -516211205 * widget.spriteAngle) {
                              if(guard != 899027973) {
                                 throw new IllegalStateException();
                              }
                              sprite.drawRotated(widget.width * -540565877 / 2 + drawX, drawY + -1326764757 * widget.height / 2, -516211205 * widget.spriteAngle, scale);
                           } else if(transparency != 0) {
                              sprite.drawScaledTransparent(drawX, drawY, widget.width * -540565877, widget.height * -1326764757, 256 - (transparency & 0xff));
                           } else {
                              // A sprite that already matches the widget's size is drawn directly
                              // and ends the widget's turn; any other size is scaled to fill the
                              // box.
                              if(spriteWidth == widget.width * -540565877) {
                                 if(guard != 899027973) {
                                    throw new IllegalStateException();
                                 }
                                 if(-1326764757 * widget.height == spriteHeight) {
                                    sprite.draw(drawX, drawY);
                                    continue;
                                 }
                                 if(guard != 899027973) {
                                    return;
                                 }
                              }
                              sprite.drawScaled(drawX, drawY, widget.width * -540565877, widget.height * -1326764757);
                           }
                        }
                     } else if(Scene2.logMissing) {
                        if(guard != 899027973) {
                           throw new IllegalStateException();
                        }
                        Widgets2.requestMissing(widget, (byte)2);
                     }
                  }
               } else if(widget.type * -1300290173 == 6) {
                  // Type 6 draws a model. The animation id is activeAnimation when the widget is
                  // active and animation otherwise; -1 loads no animation and leaves frame at -1.
                  if(guard != 899027973) {
                     throw new IllegalStateException();
                  }
                  NpcInfo animation = null;
                  int frame = -1;
                  boolean active = WidgetState.isActive(widget, 1976443078);
                  int animationId;
                  if(active) {
                     animationId = 275848073 * widget.activeAnimation;
                  } else {
                     animationId = widget.animation * 1442885011;
                  }

                  if(animationId != -1) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     animation = HttpRequest2.load(animationId, (byte)-25);
                     frame = widget.animationFrame * 380104199;
                  }

                  GraphicsBuffer model = null;
                  int itemOffset = 0;
                  // An item id takes priority over modelType. The model is the item's stack
                  // variant for the widget's quantity, and half its height after computeBounds is
                  // kept as itemOffset and added to the vertical offset at render time. A missing
                  // model is requested without checking logMissing.
                  if(-1 != -23200605 * widget.itemId) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     LocDefinition2 item = LocDefinition.lookupItem(-23200605 * widget.itemId, 2098046510);
                     if(item != null) {
                        model = item.getStackVariant(1704537035 * widget.itemQuantity, 1282100317).getModel(1, -1828575637);
                        if(model != null) {
                           model.computeBounds();
                           itemOffset = 1899900991 * model.height / 2;
                        } else {
                           Widgets2.requestMissing(widget, (byte)2);
                        }
                     }
                  } else if(widget.modelType * -205925847 == 5) {
                     if(guard != 899027973) {
                        return;
                     }
                     // modelType 5 asks the model loader with empty arguments when modelId is 0,
                     // and otherwise uses the local player's own model.
                     if(0 == widget.modelId * 1297474565) {
                        if(guard != 899027973) {
                           return;
                        }
                        model = client.modelLoader.getModel(null, -1, null, -1, (byte)-45);
                     } else {
                        model = LocalPlayerHolder.localPlayer.getModel((byte)15);
                     }
                  } else if(7 == widget.modelType * -205925847) {
                     if(guard != 899027973) {
                        return;
                     }
                     // modelType 7 renders the widget's player appearance posed with the local
                     // player's current animation and frame.
                     model = widget.playerAppearance.getModel(null, -1, HttpRequest2.load(-1621036649 * LocalPlayerHolder.localPlayer.animationId, (byte)48), LocalPlayerHolder.localPlayer.animationState.getFrame(-1814398460), (byte)-25);
                  } else if(-205925847 * widget.modelType == 8) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     // modelType 8 loads by modelId unless it is -1 and passes the chosen
                     // animation and frame to createModel; type 9 below does the same through
                     // getModel.
                     if(1297474565 * widget.modelId != -1) {
                        if(guard != 899027973) {
                           throw new IllegalStateException();
                        }
                        model = LocLoader.load(1297474565 * widget.modelId, 114381250).createModel(10, 0, (int[][])null, 0, 0, 0, animation, frame, 1487089270);
                     }
                  } else if(9 == -205925847 * widget.modelType) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     if(-1 != widget.modelId * 1297474565) {
                        if(guard != 899027973) {
                           return;
                        }
                        model = OverlayLoader.loadLocDef(1297474565 * widget.modelId, (byte)104).getModel(animation, frame, null, -1, null, -62934283);
                     }
                  } else {
                     // Other model types go through widget.getModel. Type 6 takes the entry stored
                     // under modelId, with its transformed definition and overrides; type 2 loads
                     // a definition by modelId and applies its transform; any other type passes
                     // null for both.
                     LocDef definition = null;
                     ModelOverrides overrides = null;
                     if(widget.modelType * -205925847 == 6) {
                        if(guard != 899027973) {
                           throw new IllegalStateException();
                        }
                        int npcIndex = 1297474565 * widget.modelId;
                        if(npcIndex >= 0) {
                           if(guard != 899027973) {
                              throw new IllegalStateException();
                           }
                           // A negative index, an empty slot or an entry without a definition
                           // leaves both definition and overrides null.
                           Actor2 npc = (Actor2)GameWorld.current.pendingEntities.getEntry(npcIndex);
                           if(npc != null) {
                              if(guard != 899027973) {
                                 throw new IllegalStateException();
                              }
                              if(null != npc.definition) {
                                 if(guard != 899027973) {
                                    throw new IllegalStateException();
                                 }
                                 definition = npc.definition;
                                 if(null != definition.transforms) {
                                    definition = definition.transform(1178203682);
                                 }

                                 overrides = npc.getOverrides(1822036123);
                              }
                           }
                        }
                     } else if(2 == -205925847 * widget.modelType) {
                        // Type 2 loads by modelId without the -1 check that types 8 and 9 make.
                        definition = OverlayLoader.loadLocDef(widget.modelId * 1297474565, (byte)27);
                        if(definition.transforms != null) {
                           if(guard != 899027973) {
                              throw new IllegalStateException();
                           }
                           definition = definition.transform(290420239);
                        }
                     }

                     // When this yields no model, requestMissing is called only if
                     // Scene2.logMissing is set.
                     model = widget.getModel(CursorType.archive, animation, frame, active, LocalPlayerHolder.localPlayer.appearance, definition, overrides, (byte)-125);
                     if(null == model) {
                        if(guard != 899027973) {
                           return;
                        }
                        if(Scene2.logMissing) {
                           if(guard != 899027973) {
                              throw new IllegalStateException();
                           }
                           Widgets2.requestMissing(widget, (byte)2);
                        }
                     }
                  }

                  // The projection centre moves to the widget's middle. sinOffset and cosOffset
                  // are the zoom times the sin and cos table entries at rotationX, shifted right
                  // by 16. restoreCenter runs afterwards even when no model was found.
                  SpriteTable.setCenter(widget.width * -540565877 / 2 + drawX, -1326764757 * widget.height / 2 + drawY);
                  int sinOffset = SpriteTable.sin[-1670967949 * widget.rotationX] * (888631261 * widget.modelZoom) >> 16;
                  int cosOffset = widget.modelZoom * 888631261 * SpriteTable.cos[-1670967949 * widget.rotationX] >> 16;
                  if(model != null) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     // setMode(false) is called only when a model exists, before either render
                     // path.
                     SpriteTable.setMode(false);
                     if(!widget.dynamic) {
                        if(guard != 899027973) {
                           throw new IllegalStateException();
                        }
                        // Static widgets render with rotationY, rotationX and the two zoom offsets
                        // only. Dynamic ones first compute bounds and also use rotationZ, their x
                        // and y offsets and itemOffset, and orthographic ones also pass the zoom.
                        model.render(0, widget.rotationY * -1139997191, 0, widget.rotationX * -1670967949, 0, sinOffset, cosOffset);
                     } else {
                        model.computeBounds();
                        if(widget.orthographic) {
                           if(guard != 899027973) {
                              return;
                           }
                           model.renderOrtho(0, -1139997191 * widget.rotationY, -648359643 * widget.rotationZ, widget.rotationX * -1670967949, -1940378351 * widget.modelOffsetX, widget.modelOffsetY * -578503125 + (itemOffset + sinOffset), cosOffset + widget.modelOffsetY * -578503125, 888631261 * widget.modelZoom);
                        } else {
                           model.render(0, -1139997191 * widget.rotationY, -648359643 * widget.rotationZ, -1670967949 * widget.rotationX, -1940378351 * widget.modelOffsetX, -578503125 * widget.modelOffsetY + (sinOffset + itemOffset), cosOffset + widget.modelOffsetY * -578503125);
                        }
                     }
                  }

                  SpriteTable.restoreCenter();
               } else if(-1300290173 * widget.type == 8) {
                  if(guard != 899027973) {
                     throw new IllegalStateException();
                  }
                  // Type 8 is a tooltip, drawn only while this widget is NodeCache.tooltipWidget
                  // and the two client values compared here are equal.
                  if(NodeCache.tooltipWidget == widget && client.mouseDownX * -1119045371 == client.chatScroll * 2053580465) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     int boxWidth = 0;
                     int boxHeight = 0;
                     Font font = FontManager.font;
                     String remaining = TextSubstitution.apply(widget.text, widget, 1817046756);

                     // The first pass only measures. The box width is the widest line, and the
                     // height adds lineHeight + 1 per line; 6 and 7 pixels of padding follow.
                     while(!remaining.isEmpty()) {
                        if(guard != 899027973) {
                           throw new IllegalStateException();
                        }
                        int breakIndex = remaining.indexOf(Strings.lineBreak);
                        String line;
                        if(breakIndex != -1) {
                           if(guard != 899027973) {
                              throw new IllegalStateException();
                           }
                           line = remaining.substring(0, breakIndex);
                           // substring(breakIndex + 4) steps over four characters at each break,
                           // and the drawing pass below uses the same step, so both passes split
                           // the text the same way.
                           remaining = remaining.substring(breakIndex + 4);
                        } else {
                           line = remaining;
                           remaining = "";
                        }

                        int lineWidth = font.stringWidth(line);
                        if(lineWidth > boxWidth) {
                           if(guard != 899027973) {
                              throw new IllegalStateException();
                           }
                           boxWidth = lineWidth;
                        }

                        boxHeight += font.lineHeight + 1;
                     }

                     boxWidth += 6;
                     boxHeight += 7;
                     // The box is right-aligned 5 pixels inside the widget's right edge and 5
                     // pixels below its bottom; for example, drawX 10, width 100 and a box 60 wide
                     // give 110 - 5 - 60 = 45. It is then kept at least 5 pixels past drawX.
                     int boxX = widget.width * -540565877 + drawX - 5 - boxWidth;
                     int boxY = 5 + (drawY + widget.height * -1326764757);
                     if(boxX < 5 + drawX) {
                        if(guard != 899027973) {
                           throw new IllegalStateException();
                        }
                        boxX = 5 + drawX;
                     }

                     // The right clamp runs after the left one, so a box wider than the room ends
                     // at clipRight even if that puts it left of drawX + 5. The bottom is clamped
                     // to clipBottom the same way.
                     if(boxWidth + boxX > clipRight) {
                        if(guard != 899027973) {
                           return;
                        }
                        boxX = clipRight - boxWidth;
                     }

                     if(boxY + boxHeight > clipBottom) {
                        boxY = clipBottom - boxHeight;
                     }

                     Rasterizer2D.fillRect(boxX, boxY, boxWidth, boxHeight, 16777120);
                     Rasterizer2D.drawRect(boxX, boxY, boxWidth, boxHeight, 0);
                     String text = widget.text;
                     int lineY = 2 + (boxY + font.lineHeight);
                     // The text is substituted again for drawing and laid out line by line,
                     // starting lineHeight + 2 below the box top and 3 pixels in, stepping
                     // lineHeight + 1 as in the measuring pass.
                     String rest = TextSubstitution.apply(text, widget, 1817046756);

                     while(!rest.isEmpty()) {
                        int breakIndex = rest.indexOf(Strings.lineBreak);
                        String line;
                        if(breakIndex != -1) {
                           if(guard != 899027973) {
                              throw new IllegalStateException();
                           }
                           line = rest.substring(0, breakIndex);
                           rest = rest.substring(breakIndex + 4);
                        } else {
                           line = rest;
                           rest = "";
                        }

                        font.drawString(line, 3 + boxX, lineY, 0, -1);
                        lineY += font.lineHeight + 1;
                     }
                  }
               } else if(9 == -1300290173 * widget.type) {
                  if(guard != 899027973) {
                     throw new IllegalStateException();
                  }
                  int startX;
                  int startY;
                  int endX;
                  int endY;
                  // Type 9 draws a line across the widget box, from top-left to bottom-right, or
                  // from bottom-left to top-right when lineMirrored is set.
                  if(widget.lineMirrored) {
                     if(guard != 899027973) {
                        return;
                     }
                     startX = drawX;
                     startY = drawY + widget.height * -1326764757;
                     endX = drawX + widget.width * -540565877;
                     endY = drawY;
                  } else {
                     startX = drawX;
                     startY = drawY;
                     endX = drawX + -540565877 * widget.width;
                     endY = -1326764757 * widget.height + drawY;
                  }

                  // A lineWidth of 1 uses drawLine; any other width goes to drawThickLine with
                  // that width.
                  if(1 == widget.lineWidth * -420118651) {
                     if(guard != 899027973) {
                        return;
                     }
                     Rasterizer2D.drawLine(startX, startY, endX, endY, widget.color * -1766903527);
                  } else {
                     Widgets2.drawThickLine(startX, startY, endX, endY, widget.color * -1766903527, widget.lineWidth * -420118651, (byte)5);
                  }
               } else if(12 == widget.type * -1300290173) {
                  if(guard != 899027973) {
                     return;
                  }
                  // Type 12 is a text input. It is drawn only when the widget has an editor and an
                  // input style, the editor reports isBusy, and the font is loaded.
                  TextEditor editor = widget.getTextEditor(1886313571);
                  InputStyle style = widget.getInputStyle((byte)53);
                  if(editor != null) {
                     if(guard != 899027973) {
                        throw new IllegalStateException();
                     }
                     if(null != style && editor.isBusy(-122731800)) {
                        if(guard != 899027973) {
                           throw new IllegalStateException();
                        }
                        Font font = widget.getFont(CursorType.archive, (byte)5);
                        if(null != font) {
                           if(guard != 899027973) {
                              throw new IllegalStateException();
                           }
                           // The drawer receives the widget box together with the editor's scroll,
                           // anchor, caret and cursor visibility before colours and text are set.
                           client.spriteDrawer.setBounds(drawX, drawY, -540565877 * widget.width, widget.height * -1326764757, editor.getScrollX((byte)15), editor.getScrollY((byte)104), editor.getAnchor(-1647484601), editor.getCaret(236684267), editor.isCursorVisible(-1773528845), (byte)-50);
                           int shadow;
                           if(widget.textShadow) {
                              if(guard != 899027973) {
                                 throw new IllegalStateException();
                              }
                              // Here a shadow uses widget.shadowColor, whereas text widgets pass
                              // 0.
                              shadow = widget.shadowColor * -1475932345;
                           } else {
                              shadow = -1;
                           }

                           // An unfocused, empty editor shows its placeholder in the style's
                           // placeholder colour; otherwise the document is drawn in widget.color.
                           // Both paths use the style's selection colours.
                           if(!editor.isFocused((byte)104)) {
                              if(guard != 899027973) {
                                 throw new IllegalStateException();
                              }
                              if(editor.getDocument(-1126371035).isEmpty((byte)18)) {
                                 if(guard != 899027973) {
                                    throw new IllegalStateException();
                                 }
                                 client.spriteDrawer.setColors(style.placeholderColor * 1961953701, shadow, style.selectionColor * 791485867, 48389859 * style.selectionTextColor, -897170206);
                                 client.spriteDrawer.drawText(editor.getPlaceholder(1500592321), font, -66574983);
                              } else {
                                 client.spriteDrawer.setColors(-1766903527 * widget.color, shadow, 791485867 * style.selectionColor, style.selectionTextColor * 48389859, -1602586384);
                                 client.spriteDrawer.drawText(editor.getDocument(-204889106), font, -625827952);
                              }
                           } else {
                              client.spriteDrawer.setColors(-1766903527 * widget.color, shadow, 791485867 * style.selectionColor, style.selectionTextColor * 48389859, -1602586384);
                              client.spriteDrawer.drawText(editor.getDocument(-204889106), font, -625827952);
                           }

                           // Puts the caller's clip back after the input is drawn.
                           Rasterizer2D.setClip(clipLeft, clipTop, clipRight, clipBottom);
                        }
                     }
                  }
               }
            }
         }
      } catch (RuntimeException e) {
         // Any RuntimeException from the whole pass, including IllegalStateException from the
         // guard checks, is wrapped before it is rethrown.
         throw ErrorReporter.wrap(e, new StringBuilder().append("dj.mu(").append(')').toString());
      }
   }

   /**
    * Runs the same sequence as reset with no guard and no wrapping: caches, event queue and
    * removedList emptied, spawnList replaced, tile slots nulled, then the collision map and the
    * four plane buffers reset, in that order.
    */
   void clear() {
      this.largeCache.clear(793920705);
      this.smallCache.clear(1751751431);
      this.objectCache.clear();
      this.pendingEntities.clear();
      this.eventQueue.clear();
      this.removedList.clear();
      this.spawnList = new LinkedList();

      int plane;
      int x;
      for(plane = 0; plane < 4; ++plane) {
         for(x = 0; x < this.sizeX * 1058891635; ++x) {
            for(int y = 0; y < this.sizeY * 471429473; ++y) {
               this.planeObjects[plane][x][y] = null;
            }
         }
      }

      this.collisionMap.reset();

      for(plane = 0; plane < 4; ++plane) {
         this.planeBuffers[plane].reset(1530886866);
      }

   }

   /**
    * Matches clear step for step, differing only in the constants passed to the cache and buffer
    * calls.
    */
   void resetScene() {
      this.largeCache.clear(1140124957);
      this.smallCache.clear(2071599297);
      this.objectCache.clear();
      this.pendingEntities.clear();
      this.eventQueue.clear();
      this.removedList.clear();
      this.spawnList = new LinkedList();

      int plane;
      int x;
      for(plane = 0; plane < 4; ++plane) {
         for(x = 0; x < this.sizeX * 1058891635; ++x) {
            for(int y = 0; y < this.sizeY * 471429473; ++y) {
               this.planeObjects[plane][x][y] = null;
            }
         }
      }

      this.collisionMap.reset();

      for(plane = 0; plane < 4; ++plane) {
         this.planeBuffers[plane].reset(1532341047);
      }

   }

   /**
    * Like resetSprites but with no guard or wrapping. The state value written to each pending
    * entity differs from the one resetSprites writes.
    */
   void resetEntities() {
      this.objectCache.clear();
      Iterator iterator = this.pendingEntities.iterator();

      while(iterator.hasNext()) {
         SpriteEntity entity = (SpriteEntity)iterator.next();
         entity.state = 1840908191;
         entity.visible = false;
      }

   }

   /**
    * Same lookup and Actor cast as getObject, without wrapping; findObject and fetchObject below
    * repeat it.
    */
   Actor lookupObject(int id) {
      return (Actor)this.objectCache.getEntry(id);
   }

   /**
    * Ignores its argument and returns the shared entityList.
    */
   LinkedList getTemporaryList(int unused) {
      try {
         return this.entityList;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("dj.au(").append(')').toString());
      }
   }

   Actor findObject(int id) {
      return (Actor)this.objectCache.getEntry(id);
   }

   LinkedList getEntities() {
      return this.entityList;
   }

   /**
    * Calls remove on each entityList entry in turn. A guard other than the checked value throws at
    * the first entry, and an empty list never checks it.
    */
   void markAllSpawns(int guard) {
      try {
         for(ColorCodes spawn = (ColorCodes)this.entityList.first(); spawn != null; spawn = (ColorCodes)this.entityList.next()) {
            if(guard != 285711210) {
               throw new IllegalStateException();
            }
            spawn.remove(-45814275);
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("dj.ah(").append(')').toString());
      }
   }

   LinkedList getEntityView() {
      return this.entityList;
   }

   LinkedList getEntityRoot() {
      return this.entityList;
   }

   /**
    * Same comparison as isUnset.
    */
   boolean isDisabled() {
      return (this.sceneKey * 1326880253) == -1;
   }

   /**
    * Calls remove on every entityList entry, as markAllSpawns does, but with no guard and no
    * wrapping.
    */
   void flagAllSpawns() {
      for(ColorCodes spawn = (ColorCodes)this.entityList.first(); spawn != null; spawn = (ColorCodes)this.entityList.next()) {
         spawn.remove(459505010);
      }

   }

   /**
    * The same walk as flagAllSpawns, differing only in the argument passed to remove.
    */
   void unmarkAllSpawns() {
      for(ColorCodes spawn = (ColorCodes)this.entityList.first(); spawn != null; spawn = (ColorCodes)this.entityList.next()) {
         spawn.remove(228190807);
      }

   }

   /**
    * Does the same match-and-remove as removeSpawn, written as a while loop, and removes at most
    * one entry per call.
    */
   void removeExact(int id, int x, int y, LocDefinition def, int rotation) {
      if(null != def && def.isValid(-345010766)) {
         int width = def.width * 976061623;
         int length = def.length * 142094165;
         if(rotation == 1 || rotation == 3) {
            width = 142094165 * def.length;
            length = def.width * 976061623;
         }

         int endX = Angles.normalize(width + x, -751624576);
         int endY = Angles.normalize(length + y, -751624576);
         int startX = Angles.normalize(x, -751624576);
         int startY = Angles.normalize(y, -751624576);
         int primaryClip = 1439603373 * def.primaryClip;
         int adjacentClip = Angles.normalize(def.adjacentClip * -1670246677, -751624576);
         int fourthClip = Angles.normalize(-385839769 * def.fourthClip, -751624576);
         if(def.transforms != null) {
            LocDefinition repl = def.transform(-1574374989);
            if(null != repl) {
               primaryClip = repl.primaryClip * 1439603373;
               adjacentClip = Angles.normalize(repl.adjacentClip * -1670246677, -751624576);
               fourthClip = Angles.normalize(-385839769 * repl.fourthClip, -751624576);
            }
         }

         // Stops at the first entry that matches, so any later entries with identical values
         // remain in the list.
         ColorCodes spawn = (ColorCodes)this.entityList.first();

         while(spawn != null) {
            if(spawn.getId(430990942) == id && spawn.getX(-742509427) == startX && spawn.getY(1520841005) == startY && spawn.getEndX((short)352) == endX && spawn.getEndY(-2290252) == endY && spawn.getPrimaryClip(-1633299559) == primaryClip && spawn.getAdjacentClip(640290239) == adjacentClip && spawn.getFourthClip(-1985056576) == fourthClip) {
               spawn.remove(-865405217);
               return;
            }

            spawn = (ColorCodes)this.entityList.next();
         }

      }
   }

   /**
    * Identical in effect to removeExact: it removes the first entry matching the rebuilt values,
    * if any.
    */
   void removeExactFlag(int id, int x, int y, LocDefinition def, int rotation) {
      if(null != def && def.isValid(1285554608)) {
         int width = def.width * 976061623;
         int length = def.length * 142094165;
         if(rotation == 1 || rotation == 3) {
            width = 142094165 * def.length;
            length = def.width * 976061623;
         }

         int endX = Angles.normalize(width + x, -751624576);
         int endY = Angles.normalize(length + y, -751624576);
         int startX = Angles.normalize(x, -751624576);
         int startY = Angles.normalize(y, -751624576);
         int primaryClip = 1439603373 * def.primaryClip;
         int adjacentClip = Angles.normalize(def.adjacentClip * -1670246677, -751624576);
         int fourthClip = Angles.normalize(def.fourthClip * -385839769, -751624576);
         if(def.transforms != null) {
            LocDefinition repl = def.transform(-1495804335);
            if(null != repl) {
               primaryClip = repl.primaryClip * 1439603373;
               adjacentClip = Angles.normalize(repl.adjacentClip * -1670246677, -751624576);
               fourthClip = Angles.normalize(-385839769 * repl.fourthClip, -751624576);
            }
         }

         ColorCodes spawn = (ColorCodes)this.entityList.first();

         while(spawn != null) {
            if(spawn.getId(430990942) == id && spawn.getX(351823941) == startX && spawn.getY(2121233982) == startY && spawn.getEndX((short)352) == endX && spawn.getEndY(-1807861033) == endY && spawn.getPrimaryClip(-1633299559) == primaryClip && spawn.getAdjacentClip(1734104428) == adjacentClip && spawn.getFourthClip(-996706137) == fourthClip) {
               spawn.remove(716045640);
               return;
            }

            spawn = (ColorCodes)this.entityList.next();
         }

      }
   }

   Actor fetchObject(int id) {
      return (Actor)this.objectCache.getEntry(id);
   }

   /**
    * Same test as isUnset and isDisabled, with wrapping; the byte argument is unused.
    */
   boolean isLocked(byte unused) {
      try {
         return (this.sceneKey * 1326880253) == -1;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("dj.al(").append(')').toString());
      }
   }
}
