/*
 * Processes one parent's nested scene nodes for a single frame and turns pointer, key and counter
 * state into queued handler events. processNodes first keeps only the nodes that match the given
 * parent id and slot and pass the visibility checks. It then intersects each node's rectangle with
 * the clip rectangle passed in and tests the pointer against the result. Depending on the node it
 * queues events onto client.actionQueue, client.leaveQueue, client.deferredActions and
 * client.actionQueue2, or cancels pointer events that nodes handled earlier in the pass had
 * already queued. Container nodes recurse with their own clipped rectangle and scroll-adjusted
 * offset, so the whole tree is walked depth first in array order.
 */
package unnamed;

/**
 * Walks a flat array of scene nodes for one parent id and slot. It filters them, clips each node's
 * rectangle against the parent's clip rectangle, and hit-tests the pointer. It queues the node's
 * handlers as events, then recurses into nested nodes.
 */
public class SceneRenderer {
   static final int LAYER_COUNT = 7;
   public static final int FLAG_VISIBLE = 128;
   public static final int FLAG_INTERACTIVE = 64;
   static final int MAX_NODE_KIND = 9;

   /**
    * Handles nodes[start..end], both ends inclusive. minX/minY/maxX/maxY is the clip rectangle:
    * min edges are inclusive and max edges exclusive. offX/offY is the parent's origin, which is
    * added to each node's own x and y. A node's events see the pointer only inside its clipped
    * area, and that area never exceeds the parent's.
    */
   static final void processNodes(Scene2[] nodes, int start, int end, int parentId, int parentSlot, int minX, int minY, int maxX, int maxY, int offX, int offY, int guard) {
      try {
         // The loop runs up to and including end, so the call for a children array passes length -
         // 1 to cover every entry. An empty array gives end -1 and the body never runs.
         for (int idx = start; idx <= end; idx++) {
            Scene2 node = nodes[idx];
            if (null == node) {
               continue;
            }
            // Only nodes whose parentId and parentSlot equal the ones passed in are handled. A recursive
            // call passes the parent's id and childIndex here, so each pass picks out that parent's own
            // nodes.
            if (node.parentId * -8451855 != parentId) {
               continue;
            }
            if (parentSlot != -502912513 * node.parentSlot) {
               continue;
            }
            // A node that is not visible is still handled while it carries either flag or is the
            // current drag parent.
            if (!node.isVisible((byte)48) && FlagReader.getFlag(node, -2009850697) == 0 && 0 == NpcInfo.getNpcFlag(node, (byte)73) && node != client.dragParent) {
               continue;
            }
            // Dynamic nodes are always checked by isHidden. A non-dynamic node is checked only
            // when it is kind 0 and not the current hovered widget, so a hidden container under
            // the pointer stays in the pass and keeps its hover state.
            if (node.dynamic) {
               if (HttpDateFormat.isHidden(node, 1782613859)) {
                  continue;
               }
            } else if (0 == node.type * -1300290173 && HoverTracker.hoveredWidget != node) {
               if (HttpDateFormat.isHidden(node, 1782613859)) {
                  continue;
               }
            }
            // Kind 11 does its work only when matches accepts the two shared states. The draw and
            // binding update additionally need isReady. The click handler is still queued when the
            // node is not ready.
            if (node.type * -1300290173 == 11) {
               if (node.matches(Caches.stateA, OptionText.stateB, -1152374099)) {
                  if (node.isReady((byte)-1)) {
                     Widgets2.requestMissing(node, (byte)2);
                     SceneDrawer.draw(node.children, node, true, (byte)10);
                     // Copies the value read from one binding into slot 3 of the activated binding
                     // after the children are drawn, so the update follows the draw within the
                     // same frame.
                     node.getBinding(-1214770439).activate(-1811415460).setValue(3, node.getBinding(-1831478106).readValue(47078133), -845766756);
                  }

                  if (node.clickHandler != null) {
                     DragEvent evt = new DragEvent();
                     evt.node = node;
                     evt.handler = node.clickHandler;
                     client.actionQueue.add(evt);
                  }
               }
            } else if (-1300290173 * node.type == 12 && node.matchesKind(Caches.stateA, (byte)6)) {
               Widgets2.requestMissing(node, (byte)2);
            }

            // nx/ny is the node's unclipped origin in the parent's space. For example, x 10 with
            // offX 100 gives nx 110, and every event offset below is measured from this point.
            int nx = node.x * -1685529277 + offX;
            int ny = node.y * 1382257165 + offY;
            int left;
            int bottom;
            int top;
            int right;
            // Kind 9 may have a negative width or height. The endpoints are swapped so that x0 <=
            // x1 and y0 <= y1, then 1 is added so the far edge pixel counts as inside. Example: nx
            // 50 and width -20 give x0 30 and x1 50, which becomes 51.
            if (node.type * -1300290173 == 9) {
               int x0 = nx;
               int y0 = ny;
               int x1 = nx + node.width * -540565877;
               int y1 = ny + -1326764757 * node.height;
               if (x1 < x0) {
                  int tmp = x0;
                  x0 = x1;
                  x1 = tmp;
               }
               if (y1 < y0) {
                  int tmp = y0;
                  y0 = y1;
                  y1 = tmp;
               }
               x1++;
               y1++;

               int leftOut;
               // Each edge is intersected with the clip. left takes the larger of x0 and minX, and
               // right, below, takes the smaller of x1 and maxX. With x0 30 and minX 40, left
               // becomes 40.
               if (x0 > minX) {
                  leftOut = x0;
               } else {
                  leftOut = minX;
               }
               left = leftOut;

               int topOut;
               if (y0 > minY) {
                  topOut = y0;
               } else {
                  topOut = minY;
               }
               top = topOut;

               right = x1 < maxX ? x1 : maxX;

               int bottomOut;
               if (y1 < maxY) {
                  bottomOut = y1;
               } else {
                  bottomOut = maxY;
               }
               bottom = bottomOut;
            } else {
               // Other kinds cover [nx, nx + width) by [ny, ny + height) with no swap. With nx
               // 110, width 50 and maxX 140, right is clipped to 140. A node entirely outside the
               // clip ends with left >= right or top >= bottom.
               int x1 = nx + node.width * -540565877;
               int y1 = ny + node.height * -1326764757;

               int leftOut;
               if (nx > minX) {
                  leftOut = nx;
               } else {
                  leftOut = minX;
               }
               left = leftOut;

               int topOut;
               if (ny > minY) {
                  topOut = ny;
               } else {
                  topOut = minY;
               }
               top = topOut;

               int rightOut;
               if (x1 < maxX) {
                  rightOut = x1;
               } else {
                  rightOut = maxX;
               }
               right = rightOut;

               int bottomOut;
               if (y1 < maxY) {
                  bottomOut = y1;
               } else {
                  bottomOut = maxY;
               }
               bottom = bottomOut;
            }

            // The selected widget records its unclipped origin and enables dragging. No pointer
            // test is involved, so this happens even when the node is clipped away.
            if (client.selectedWidget == node) {
               client.dragEnabled = true;
               client.selectedWidgetX = nx * 558112579;
               client.selectedWidgetY = ny * -2086739423;
            }

            // hit decides whether the node's keyed options are checked further down. State 0
            // always allows it. State 2 compares the top 16 bits of id with keyOptionTarget. State 3
            // needs the whole id to equal it. Any other state leaves hit at 0.
            int hit = 0;
            if (node.interactable) {
               switch (-2118548867 * client.keyOptionScope) {
                  case 0:
                     hit = 1;
                     break;
                  case 2:
                     if (node.id * -1992961173 >>> 16 == client.keyOptionTarget * -137822261) {
                        hit = 1;
                     }
                     break;
                  case 3:
                     if (node.id * -1992961173 == -137822261 * client.keyOptionTarget) {
                        hit = 1;
                     }
               }
            }

            // Only dynamic nodes are dropped for an empty clip. Non-dynamic ones go on, so their
            // nested nodes are still visited.
            if (hit == 0) {
               if (node.dynamic) {
                  if (left >= right) {
                     continue;
                  }
                  if (top >= bottom) {
                     continue;
                  }
               }
            }

            // The cancel checks below apply only to dynamic nodes and always test the target
            // coordinates, even when clickButton would switch the other tests to the click
            // coordinates.
            if (node.dynamic) {
               if (node.noClickThrough) {
                  if (ClientConfig.targetX * 1356785139 >= left && -1953188989 * ClientConfig.targetY >= top && ClientConfig.targetX * 1356785139 < right && ClientConfig.targetY * -1953188989 < bottom) {
                     // Any pointer event already in the queue is cancelled when the pointer is over a
                     // noClickThrough node. This includes events queued by nodes handled earlier
                     // in this pass, so later nodes take precedence.
                     for (DragEvent evt = (DragEvent)client.actionQueue.first(); null != evt; evt = (DragEvent)client.actionQueue.next()) {
                        if (evt.isPointerEvent) {
                           evt.cancel();
                           evt.node.hovered = false;
                        }
                     }

                     // Pending entries are processed after the cancel loop. Selection and drag
                     // parent are cleared only while TimerState.pending is zero, so a pending
                     // entry keeps the current drag alive.
                     SceneLocRenderer.processQueuedEntries(2135382816);
                     if (TimerState.pending * 645005819 == 0) {
                        client.selectedWidget = null;
                        client.dragParent = null;
                     }

                     // The refresh is skipped while menuOpen2 is set, which also covers a menu
                     // that the processing just above opened.
                     if (!client.menuOpen2) {
                        ValueGroup.refresh(1811999487);
                     }
                  }
               } else if (node.noScrollThrough && ClientConfig.targetX * 1356785139 >= left && -1953188989 * ClientConfig.targetY >= top && ClientConfig.targetX * 1356785139 < right && -1953188989 * ClientConfig.targetY < bottom) {
                  // noScrollThrough cancels only events whose handler is their node's wheelHandler,
                  // the kind queued for scrolling further down. Other pointer events stay.
                  for (DragEvent evt = (DragEvent)client.actionQueue.first(); null != evt; evt = (DragEvent)client.actionQueue.next()) {
                     if (evt.isPointerEvent && evt.node.wheelHandler == evt.handler) {
                        evt.cancel();
                     }
                  }
               }
            }

            // These start as the target coordinates. The within test and most content-type
            // handling use them, while the later dynamic-node tests read ClientConfig directly.
            int pointerX = 1356785139 * ClientConfig.targetX;
            int pointerY = ClientConfig.targetY * -1953188989;
            // When clickButton is non-zero, the alternate coordinates replace the target coordinates for
            // hover and highlight checks.
            if (ClientConfig.clickButton * -570635915 != 0) {
               pointerX = ClientConfig.clickX * 2120075361;
               pointerY = -134735055 * ClientConfig.clickY;
            }

            boolean within;
            // Half-open test: a pointer exactly on right or bottom is outside. An empty clipped
            // rectangle can never contain the pointer.
            if (pointerX >= left && pointerY >= top && pointerX < right && pointerY < bottom) {
               within = true;
            } else {
               within = false;
            }

            // Content types 1337 and 1338 take only their own branch. Everything after the final
            // else, including options, event queuing and the recursion into nested nodes, is
            // skipped for them.
            if (1337 == node.contentType * -690426589) {
               if (!client.cutsceneActive && !client.menuOpen2 && within) {
                  // The clipped top-left is passed along with the pointer, so the renderer gets
                  // the visible origin rather than nx/ny.
                  ObjectRenderer.render(pointerX, pointerY, left, top, -585546467);
               }
            } else if (1338 == -690426589 * node.contentType) {
               // The highlight uses the unclipped origin and runs regardless of the pointer or
               // menu state.
               NodeHighlighter.highlight(node, nx, ny, 1061334519);
            } else {
               if (1400 == node.contentType * -690426589) {
                  // The mover gets the target coordinates, but within may come from the click
                  // coordinates, so the two can disagree while clickButton is set.
                  Clock2.mover.move(ClientConfig.targetX * 1356785139, ClientConfig.targetY * -1953188989, within, nx, ny, node.width * -540565877, node.height * -1326764757, -1606333358);
               }

               if (!client.menuOpen2 && within) {
                  if (node.contentType * -690426589 == 1400) {
                     Clock2.mover.moveSmooth(nx, ny, node.width * -540565877, node.height * -1326764757, pointerX, pointerY, (byte)-11);
                  } else {
                     // For any content type other than 1400, the node is queued for animation
                     // whenever it is under the pointer and no menu is open.
                     AnimationQueue.queue(node, -211018667);
                  }
               }

               // Each index j is one option slot. opKeys[j] lists the keys that can trigger it and
               // opFlags[j][k] holds the modifier rule for key k. found records that a listed key
               // was active this frame, and shown records that the option fires.
               if (hit != 0) {
                  for (int j = 0; j < node.opKeys.length; j++) {
                     int found = 0;
                     int shown = 0;
                     // A null key list leaves found at 0, so the reset at the bottom clears this
                     // slot's timer.
                     if (found == 0 && null != node.opKeys[j]) {
                        for (int k = 0; k < node.opKeys[j].length; k++) {
                           boolean keyHeld = false;
                           // nextFire is allocated further down when an option fires, so a held
                           // key only counts after some option on this node has fired. Before
                           // that, a fresh press is needed.
                           if (node.nextFire != null) {
                              keyHeld = client.displaySettings.isHeldGuarded(node.opKeys[j][k], -618438564);
                           }

                           if (!client.displaySettings.isPressedThisFrame(node.opKeys[j][k], (byte)16) && !keyHeld) {
                              continue;
                           }

                           found = 1;
                           // When the slot's next fire cycle is still ahead, the loop stops with
                           // found set and shown clear. Because found is set, the timer is not
                           // reset below, and holding or pressing does nothing until the cycle is
                           // reached.
                           if (null != node.nextFire && node.nextFire[j] > client.cycleCounter * 939764361) {
                              break;
                           }

                           byte b = node.opFlags[j][k];
                           // A zero rule means no modifier condition. Otherwise every set bit must
                           // pass. Bit 8 rejects the key while any of keys 86, 82 or 81 is held,
                           // and bits 2, 1 and 4 require key 86, 82 and 81 respectively to be
                           // held. A failed rule moves on to the next listed key.
                           if (0 != b) {
                              if ((b & 8) != 0 && (client.displaySettings.isHeldGuarded(86, -618438564) || client.displaySettings.isHeldGuarded(82, -618438564) || client.displaySettings.isHeldGuarded(81, -618438564))) {
                                 continue;
                              }

                              if ((b & 2) != 0 && !client.displaySettings.isHeldGuarded(86, -618438564)) {
                                 continue;
                              }

                              if ((b & 1) != 0 && !client.displaySettings.isHeldGuarded(82, -618438564)) {
                                 continue;
                              }

                              if ((b & 4) != 0 && !client.displaySettings.isHeldGuarded(81, -618438564)) {
                                 continue;
                              }
                           }

                           // The first key that passes decides the result, and the remaining keys
                           // of this slot are not checked.
                           shown = 1;
                           break;
                        }
                     }

                     if (shown != 0) {
                        // Slots 0 to 9 run action j + 1, so numbers 1 to 10, with the node's id,
                        // childIndex and itemId. Slot 10 plays a sound, builds a menu and sets
                        // hover text and the selected spell name. Higher slots run neither, but
                        // their timer below still updates.
                        if (j < 10) {
                           ComponentActions.runAction(j + 1, -1992961173 * node.id, node.childIndex * -64977777, node.itemId * -23200605, "", -1495202470);
                        } else if (10 == j) {
                           SoundPlayer.playSound((byte)91);
                           MenuBuilder.build(-1992961173 * node.id, -64977777 * node.childIndex, TextFormatter.format(FlagReader.getFlag(node, -1666009673), -1241337534), -23200605 * node.itemId, (byte)20);
                           client.hoverText = OptionText.textFor(node, 149675780);
                           // Falls back to MessageType.DEFAULT whenever textFor gives null, so
                           // hoverText is never left null by this branch.
                           if (client.hoverText == null) {
                              client.hoverText = MessageType.DEFAULT;
                           }
                           client.selectedSpellName = node.label + ColorCodes.tag(16777215, -517700783);
                        }

                        // Both timing arrays are created lazily, sized to opKeys, the first time
                        // any slot fires.
                        int delay = node.opDelays[j];
                        if (null == node.nextFire) {
                           node.nextFire = new int[node.opKeys.length];
                        }

                        if (node.fireOffsets == null) {
                           node.fireOffsets = new int[node.opKeys.length];
                        }

                        // The first fire after a reset adds the slot's fireOffsets entry, and
                        // later repeats use only the delay. Example: at cycle 100 with delay 5 and
                        // offset 10, nextFire becomes 115. At cycle 115 the check 115 > 115 fails,
                        // so a held key fires again and sets 120.
                        if (delay != 0) {
                           if (0 == node.nextFire[j]) {
                              node.nextFire[j] = delay + client.cycleCounter * 939764361 + node.fireOffsets[j];
                           } else {
                              node.nextFire[j] = delay + client.cycleCounter * 939764361;
                           }
                        } else {
                           // A zero delay sets the largest int, so the check above blocks repeats.
                           // The option fires once per press until the keys are released and the
                           // reset below clears the slot.
                           node.nextFire[j] = Integer.MAX_VALUE;
                        }
                     }

                     // When no listed key was pressed or held, the slot returns to 0. The next
                     // press then fires at once and schedules with the offset again.
                     if (found == 0 && null != node.nextFire) {
                        node.nextFire[j] = 0;
                     }
                  }
               }

               if (node.dynamic) {
                  boolean pointerInside;
                  // This test always uses the target coordinates, unlike within, which may use the
                  // click coordinates.
                  if (ClientConfig.targetX * 1356785139 >= left && -1953188989 * ClientConfig.targetY >= top && ClientConfig.targetX * 1356785139 < right && -1953188989 * ClientConfig.targetY < bottom) {
                     pointerInside = true;
                  } else {
                     pointerInside = false;
                  }

                  boolean heldInside = false;
                  // heldInside follows heldButton and clickedInside follows clickButton. Mode 1 always counts, and
                  // mode 4 counts only while the modifier is not held. clickedInside tests the
                  // alternate coordinates.
                  if (1 == ClientConfig.heldButton * -1911959133 || !ModifierState.held && 4 == ClientConfig.heldButton * -1911959133) {
                     if (pointerInside) {
                        heldInside = true;
                     }
                  }

                  boolean clickedInside = false;
                  if (1 == -570635915 * ClientConfig.clickButton || !ModifierState.held && 4 == -570635915 * ClientConfig.clickButton) {
                     if (2120075361 * ClientConfig.clickX >= left && -134735055 * ClientConfig.clickY >= top && 2120075361 * ClientConfig.clickX < right && -134735055 * ClientConfig.clickY < bottom) {
                        clickedInside = true;
                     }
                  }

                  if (clickedInside) {
                     // The overlay gets the click position relative to the node's unclipped
                     // origin, for example clickX 125 with nx 110 gives 15.
                     DragOverlay.drawOverlay(node, 2120075361 * ClientConfig.clickX - nx, -134735055 * ClientConfig.clickY - ny, 462586014);
                  }

                  // Context entries are added only for nodes that WidgetState.isActive accepts.
                  // Kind 0 is a click and kind 1 is a held button, each with its node-relative
                  // offset, and both can be added in the same frame.
                  if (WidgetState.isActive(node, -1552977262)) {
                     if (clickedInside) {
                        client.actionQueue2.add(new ContextMenuEntry(0, ClientConfig.clickX * 2120075361 - nx, ClientConfig.clickY * -134735055 - ny, node));
                     }

                     if (heldInside) {
                        client.actionQueue2.add(new ContextMenuEntry(1, ClientConfig.targetX * 1356785139 - nx, ClientConfig.targetY * -1953188989 - ny, node));
                     }
                  }

                  if (-690426589 * node.contentType == 1400) {
                     // The mover receives the combined results: held and inside, clicked and
                     // inside.
                     Clock2.mover.moveAlt(pointerX, pointerY, pointerInside & heldInside, pointerInside & clickedInside, -1026912950);
                  }

                  // The drop target is overwritten by each later qualifying node, so the last
                  // matching node in this pass wins. The selected widget itself is never its own
                  // target.
                  if (client.selectedWidget != null && client.selectedWidget != node && pointerInside && NodeAccess.canAccess(FlagReader.getFlag(node, -103313472), (byte)-17)) {
                     client.dropTarget = node;
                  }

                  // The drag parent records its unclipped origin, which is stored without any clip
                  // test.
                  if (node == client.dragParent) {
                     client.dragActive = true;
                     client.dragParentX = nx * -2061588123;
                     client.dragParentY = -897712485 * ny;
                  }

                  // All handler events below are queued only for nodes with handlersChanged set.
                  // Without it a dynamic node produces no events here, but the context entries and
                  // drop target above still apply.
                  if (node.handlersChanged) {
                     // The wheel event is a pointer event whose handler is the wheelHandler, which
                     // is exactly what the noScrollThrough cancel loop matches. The rotation
                     // travels in dy.
                     if (pointerInside && 0 != client.wheelRotation * 1650377937 && null != node.wheelHandler) {
                        DragEvent evt = new DragEvent();
                        evt.isPointerEvent = true;
                        evt.node = node;
                        evt.dy = client.wheelRotation * -1432691593;
                        evt.handler = node.wheelHandler;
                        client.actionQueue.add(evt);
                     }

                     // Clearing happens after the wheel event, so scrolling still works while a
                     // widget is selected or the menu is open. Drags and hovers are treated as
                     // released, so an active drag ends and a hovered node gets its hover-end
                     // event.
                     if (client.selectedWidget != null || client.menuOpen2) {
                        pointerInside = false;
                        heldInside = false;
                        clickedInside = false;
                     }

                     // Drag state runs as follows. Start is on clickedInside, continue is while
                     // heldInside, and end is when heldInside is released. Each event carries the
                     // pointer offset relative to the node's origin nx/ny.
                     if (!node.dragging && clickedInside) {
                        node.dragging = true;
                        if (null != node.dragStartHandler) {
                           DragEvent evt = new DragEvent();
                           evt.isPointerEvent = true;
                           evt.node = node;
                           evt.dx = (2120075361 * ClientConfig.clickX - nx) * -609389049;
                           evt.dy = (ClientConfig.clickY * -134735055 - ny) * -2059305273;
                           evt.handler = node.dragStartHandler;
                           client.actionQueue.add(evt);
                        }
                     }

                     if (node.dragging && heldInside && node.dragHandler != null) {
                        DragEvent evt = new DragEvent();
                        evt.isPointerEvent = true;
                        evt.node = node;
                        evt.dx = -609389049 * (ClientConfig.targetX * 1356785139 - nx);
                        evt.dy = (-1953188989 * ClientConfig.targetY - ny) * -2059305273;
                        evt.handler = node.dragHandler;
                        client.actionQueue.add(evt);
                     }

                     // End events go to leaveQueue rather than actionQueue, so the cancel loops,
                     // which walk only actionQueue, do not remove them.
                     if (node.dragging && !heldInside) {
                        node.dragging = false;
                        if (null != node.dragEndHandler) {
                           DragEvent evt = new DragEvent();
                           evt.isPointerEvent = true;
                           evt.node = node;
                           evt.dx = -609389049 * (1356785139 * ClientConfig.targetX - nx);
                           evt.dy = (ClientConfig.targetY * -1953188989 - ny) * -2059305273;
                           evt.handler = node.dragEndHandler;
                           client.leaveQueue.add(evt);
                        }
                     }

                     // This handler fires on every frame the button is held inside, whether or not
                     // a drag started on this node.
                     if (heldInside && null != node.dragHandler2) {
                        DragEvent evt = new DragEvent();
                        evt.isPointerEvent = true;
                        evt.node = node;
                        evt.dx = -609389049 * (1356785139 * ClientConfig.targetX - nx);
                        evt.dy = (-1953188989 * ClientConfig.targetY - ny) * -2059305273;
                        evt.handler = node.dragHandler2;
                        client.actionQueue.add(evt);
                     }

                     // Hover start, hover and hover end follow the same pattern as dragging, with
                     // hovered tracking the state. A node can get both start and hover events in
                     // its first frame under the pointer.
                     if (!node.hovered && pointerInside) {
                        node.hovered = true;
                        if (node.hoverStartHandler != null) {
                           DragEvent evt = new DragEvent();
                           evt.isPointerEvent = true;
                           evt.node = node;
                           evt.dx = -609389049 * (ClientConfig.targetX * 1356785139 - nx);
                           evt.dy = -2059305273 * (-1953188989 * ClientConfig.targetY - ny);
                           evt.handler = node.hoverStartHandler;
                           client.actionQueue.add(evt);
                        }
                     }

                     if (node.hovered && pointerInside && null != node.hoverHandler) {
                        DragEvent evt = new DragEvent();
                        evt.isPointerEvent = true;
                        evt.node = node;
                        evt.dx = -609389049 * (1356785139 * ClientConfig.targetX - nx);
                        evt.dy = -2059305273 * (ClientConfig.targetY * -1953188989 - ny);
                        evt.handler = node.hoverHandler;
                        client.actionQueue.add(evt);
                     }

                     if (node.hovered && !pointerInside) {
                        node.hovered = false;
                        if (node.hoverEndHandler != null) {
                           DragEvent evt = new DragEvent();
                           evt.isPointerEvent = true;
                           evt.node = node;
                           evt.dx = -609389049 * (1356785139 * ClientConfig.targetX - nx);
                           evt.dy = -2059305273 * (-1953188989 * ClientConfig.targetY - ny);
                           evt.handler = node.hoverEndHandler;
                           client.leaveQueue.add(evt);
                        }
                     }

                     // The key handler is queued on every pass through an eligible node, into
                     // deferredActions rather than actionQueue.
                     if (node.keyHandler != null) {
                        DragEvent evt = new DragEvent();
                        evt.node = node;
                        evt.handler = node.keyHandler;
                        client.deferredActions.add(evt);
                     }

                     // Runs only when the counter has moved past lastTickA. With no key list it
                     // fires unconditionally. Otherwise it scans the 32-slot ring from lastTickA
                     // up to the counter for a listed key, using j & 31 to wrap. Example:
                     // lastTickA 40 and counter 43 read slots 8, 9 and 10. A gap above 32 means
                     // older entries were overwritten, so it fires without scanning.
                     if (node.tickHandlerC != null && 1608081833 * client.cursorCycle > node.lastTickA * -1734303795) {
                        boolean draw = false;
                        if (null != node.tickKeysA) {
                           if (client.cursorCycle * 1608081833 - -1734303795 * node.lastTickA <= 32) {
                              configScan:
                              for (int j = node.lastTickA * -1734303795; j < client.cursorCycle * 1608081833; j++) {
                                 int key = client.configChangeQueue[j & 31];

                                 for (int m = 0; m < node.tickKeysA.length; m++) {
                                    if (node.tickKeysA[m] == key) {
                                       draw = true;
                                       break configScan;
                                    }
                                 }
                              }
                           } else {
                              draw = true;
                           }
                        } else {
                           draw = true;
                        }

                        if (draw) {
                           DragEvent evt = new DragEvent();
                           evt.node = node;
                           evt.handler = node.tickHandlerC;
                           client.actionQueue.add(evt);
                        }

                        // lastTickA advances whether or not the handler fired, so each ring entry
                        // is examined once.
                        node.lastTickA = client.cursorCycle * 665032013;
                     }

                     // Same ring pattern as above, reading scratchBuffer against tickKeysC and
                     // tracking progress in lastTickC.
                     if (node.tickHandlerD != null && -1665238999 * client.intStackTop > node.lastTickC * -1878194455) {
                        boolean draw = false;
                        if (node.tickKeysC != null) {
                           if (-1665238999 * client.intStackTop - -1878194455 * node.lastTickC <= 32) {
                              stackScan:
                              for (int j = node.lastTickC * -1878194455; j < -1665238999 * client.intStackTop; j++) {
                                 int key = client.scratchBuffer[j & 31];

                                 for (int m = 0; m < node.tickKeysC.length; m++) {
                                    if (key == node.tickKeysC[m]) {
                                       draw = true;
                                       break stackScan;
                                    }
                                 }
                              }
                           } else {
                              draw = true;
                           }
                        } else {
                           draw = true;
                        }

                        if (draw) {
                           DragEvent evt = new DragEvent();
                           evt.node = node;
                           evt.handler = node.tickHandlerD;
                           client.actionQueue.add(evt);
                        }

                        node.lastTickC = 1138597697 * client.intStackTop;
                     }

                     // Same ring pattern again, reading colourTable against tickKeysB and tracking
                     // progress in lastTickB.
                     if (null != node.tickHandlerE && -1732472903 * client.clickRingHeadC > -1631140691 * node.lastTickB) {
                        boolean draw = false;
                        if (node.tickKeysB != null) {
                           if (-1732472903 * client.clickRingHeadC - node.lastTickB * -1631140691 <= 32) {
                              ringScan:
                              for (int j = -1631140691 * node.lastTickB; j < client.clickRingHeadC * -1732472903; j++) {
                                 int key = client.colourTable[j & 31];

                                 for (int m = 0; m < node.tickKeysB.length; m++) {
                                    if (key == node.tickKeysB[m]) {
                                       draw = true;
                                       break ringScan;
                                    }
                                 }
                              }
                           } else {
                              draw = true;
                           }
                        } else {
                           draw = true;
                        }

                        if (draw) {
                           DragEvent evt = new DragEvent();
                           evt.node = node;
                           evt.handler = node.tickHandlerE;
                           client.actionQueue.add(evt);
                        }

                        node.lastTickB = 1833061565 * client.clickRingHeadC;
                     }

                     // Eight counters are each compared with the same lastCycle2 and fire their
                     // own handler when the counter is ahead of it. lastCycle2 is updated only
                     // after all eight checks, so one pass can queue several of them.
                     if (client.flagTimerA * -1551694737 > -1357589551 * node.lastCycle2 && null != node.handlerC) {
                        DragEvent evt = new DragEvent();
                        evt.node = node;
                        evt.handler = node.handlerC;
                        client.actionQueue.add(evt);
                     }

                     if (1239612195 * client.flagTimerHead > node.lastCycle2 * -1357589551 && null != node.handlerD) {
                        DragEvent evt = new DragEvent();
                        evt.node = node;
                        evt.handler = node.handlerD;
                        client.actionQueue.add(evt);
                     }

                     if (client.clickRecordTime * -1456849427 > node.lastCycle2 * -1357589551 && node.handlerE != null) {
                        DragEvent evt = new DragEvent();
                        evt.node = node;
                        evt.handler = node.handlerE;
                        client.actionQueue.add(evt);
                     }

                     if (-1287051415 * client.cameraShakeX > node.lastCycle2 * -1357589551 && null != node.handlerF) {
                        DragEvent evt = new DragEvent();
                        evt.node = node;
                        evt.handler = node.handlerF;
                        client.actionQueue.add(evt);
                     }

                     if (-1650077719 * client.flagTimerB > -1357589551 * node.lastCycle2 && node.handlerG != null) {
                        DragEvent evt = new DragEvent();
                        evt.node = node;
                        evt.handler = node.handlerG;
                        client.actionQueue.add(evt);
                     }

                     if (-479022103 * client.flagTimerF > -1357589551 * node.lastCycle2 && node.handlerH != null) {
                        DragEvent evt = new DragEvent();
                        evt.node = node;
                        evt.handler = node.handlerH;
                        client.actionQueue.add(evt);
                     }

                     if (client.flagTimerG * -1921543977 > node.lastCycle2 * -1357589551 && node.handlerI != null) {
                        DragEvent evt = new DragEvent();
                        evt.node = node;
                        evt.handler = node.handlerI;
                        client.actionQueue.add(evt);
                     }

                     if (-590559993 * client.flagTimerE > node.lastCycle2 * -1357589551 && null != node.handlerJ) {
                        DragEvent evt = new DragEvent();
                        evt.node = node;
                        evt.handler = node.handlerJ;
                        client.actionQueue.add(evt);
                     }

                     // Moving this assignment above the checks would make every counter compare
                     // against the new value and suppress the handlers.
                     node.lastCycle2 = -330020767 * client.currentTick;
                     if (null != node.keyTypedHandler) {
                        // One event is queued per buffered key, carrying both code and character,
                        // so a node sees every key typed since the buffer was filled.
                        for (int j = 0; j < -236764723 * client.keyCount; j++) {
                           DragEvent evt = new DragEvent();
                           evt.node = node;
                           evt.keyCode = 46970931 * client.keyCodes[j];
                           evt.keyChar = client.keyChars[j] * 813879723;
                           evt.handler = node.keyTypedHandler;
                           client.actionQueue.add(evt);
                        }
                     }

                     if (null != node.keyPressHandler) {
                        // Pressed and released keys are read as arrays from displaySettings, and
                        // one event is queued per key, with the code only.
                        int[] keys = client.displaySettings.copyPressedKeys((byte)-56);

                        for (int j = 0; j < keys.length; j++) {
                           DragEvent evt = new DragEvent();
                           evt.node = node;
                           evt.keyCode = 46970931 * keys[j];
                           evt.handler = node.keyPressHandler;
                           client.actionQueue.add(evt);
                        }
                     }

                     if (null != node.keyReleaseHandler) {
                        int[] keys = client.displaySettings.copyReleasedKeys(795566676);

                        for (int j = 0; j < keys.length; j++) {
                           DragEvent evt = new DragEvent();
                           evt.node = node;
                           evt.keyCode = 46970931 * keys[j];
                           evt.handler = node.keyReleaseHandler;
                           client.actionQueue.add(evt);
                        }
                     }
                  }
               }

               if (!node.dynamic) {
                  // while a widget is selected or the menu is open, the rest of this node (children included) is skipped
                  if (null != client.selectedWidget || client.menuOpen2) {
                     continue;
                  }

                  // A node with parentIndex >= 0 reports the node at that index in this array as
                  // hovered. Otherwise it needs a nonzero hoverColor. Later nodes overwrite
                  // earlier ones, so the last one under the pointer wins.
                  if ((node.parentIndex * -107704631 >= 0 || 0 != node.hoverColor * -1361785331) && ClientConfig.targetX * 1356785139 >= left && ClientConfig.targetY * -1953188989 >= top && 1356785139 * ClientConfig.targetX < right && ClientConfig.targetY * -1953188989 < bottom) {
                     if (node.parentIndex * -107704631 >= 0) {
                        HoverTracker.hoveredWidget = nodes[node.parentIndex * -107704631];
                     } else {
                        HoverTracker.hoveredWidget = node;
                     }
                  }

                  // A kind-8 node under the pointer becomes the tooltip widget, again with the
                  // last match in the pass winning.
                  if (node.type * -1300290173 == 8 && 1356785139 * ClientConfig.targetX >= left && ClientConfig.targetY * -1953188989 >= top && ClientConfig.targetX * 1356785139 < right && ClientConfig.targetY * -1953188989 < bottom) {
                     NodeCache.tooltipWidget = node;
                  }

                  // Drawn only when scrollHeight exceeds the node's height. It is placed at the
                  // node's right edge, using the unclipped position.
                  if (node.scrollHeight * -1336709509 > -1326764757 * node.height) {
                     NodeShadow.drawShadow(node, -540565877 * node.width + nx, ny, node.height * -1326764757, -1336709509 * node.scrollHeight, 1356785139 * ClientConfig.targetX, ClientConfig.targetY * -1953188989, -1845909321);
                  }
               }

               // Kind 0 is a container. Its nested nodes are clipped to this node's clipped
               // rectangle and offset by its position minus scrollX/scrollY. They are drawn first
               // from this array, selected by this node's id and childIndex, and then from its own
               // children array with parent slot -1.
               if (0 == -1300290173 * node.type) {
                  // The nested call clips to this node's clipped rectangle and subtracts the
                  // scroll. Example: ny 110 with scrollY 30 gives the nested nodes an origin of
                  // 80. The first call searches firstChild through lastChild in this same array
                  // for entries whose parent is this node's id and childIndex.
                  processNodes(nodes, -1983617125 * node.firstChild, -32189175 * node.lastChild, -1992961173 * node.id, -64977777 * node.childIndex, left, top, right, bottom, nx - node.scrollX * -221183769, ny - node.scrollY * -58877143, 1151546764);
                  if (null != node.children) {
                     // Nodes in the children array match on this node's id with slot -1. They are
                     // processed after the shared-array range, so their cancels and overwrites
                     // take precedence.
                     processNodes(node.children, 0, node.children.length - 1, node.id * -1992961173, -1, left, top, right, bottom, nx - -221183769 * node.scrollX, ny - node.scrollY * -58877143, 2080976140);
                  }

                  // For childIndex -1 with a cached entry, an empty channel under the pointer acts like
                  // noClickThrough above. Drag events are cancelled and the selection is cleared
                  // when nothing is pending.
                  if (-64977777 * node.childIndex == -1) {
                     // The cache is keyed by node id. A missing entry or a non-ChannelState value
                     // skips this step, but the latter would fail the cast first.
                     ChannelState channel = (ChannelState)client.widgetCache.get(node.id * -1992961173);
                     if (null != channel) {
                        if (0 == -1973101899 * channel.count && 1356785139 * ClientConfig.targetX >= left && ClientConfig.targetY * -1953188989 >= top && ClientConfig.targetX * 1356785139 < right && ClientConfig.targetY * -1953188989 < bottom && !client.menuOpen2) {
                           for (DragEvent evt = (DragEvent)client.actionQueue.first(); null != evt; evt = (DragEvent)client.actionQueue.next()) {
                              if (evt.isPointerEvent) {
                                 evt.cancel();
                                 evt.node.hovered = false;
                              }
                           }

                           if (645005819 * TimerState.pending == 0) {
                              client.selectedWidget = null;
                              client.dragParent = null;
                           }

                           if (!client.menuOpen2) {
                              ValueGroup.refresh(1662942834);
                           }
                        }

                        // The update runs for every cached channel whether or not the pointer test
                        // passed, using both the clipped rectangle and the unclipped origin.
                        TimerState.update(-993511513 * channel.index, left, top, right, bottom, nx, ny, 1069966089);
                     }
                  }
               }
            }
         }

      } catch (RuntimeException e) {
         // Any RuntimeException from the pass, including one from a nested call, is wrapped with
         // this method's tag and rethrown, so the loop stops at the first failing node.
         throw ExceptionWrapper.wrap(e, "ov.ns(" + ')');
      }
   }

   SceneRenderer() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "ov.<init>(" + ')');
      }
   }

   static {
      Math.sqrt(8192.0);
   }
}
