/*
 * Builds the scene model for one placed loc and animates it with two timer states. Each build
 * method loads the LocDefinition, applies its transform, fits the footprint to the shape and
 * averages the terrain under it. It then advances the states by the cycles elapsed since lastCycle
 * and models whichever state is still live, or returns null. The constructor starts both states on
 * one id and can carry progress over from the renderer it replaces. Static helpers run queued
 * entries and script tasks, handle interface content codes, set the view mode and fill a shared
 * rectangle.
 */
package unnamed;

import java.util.Iterator;

public class SceneLocRenderer extends OptionLookup {

	final int plane;
	final Scene scene;
	final int rotation;
	final int shape;
	/**
	 * The fallback animation. It is used only once the secondary state has expired, and its
	 * progress may be copied from the previous renderer's primary or secondary state.
	 */
	final TimerState primaryState;
	final int offsetX;
	final int offsetY;
	final TimerState secondaryState;
	/**
	 * The cycle counter value at the last build. Each build method measures elapsed cycles from it
	 * and then updates it.
	 */
	int lastCycle;
	public static final int FLAG_LARGE = 65536;
	final int locId;

	/**
	 * Produces the model from whichever timer state is live, advancing both by the elapsed cycles.
	 * The other three build methods repeat these steps.
	 */
	@Override
	protected final GraphicsBuffer buildHighRes() {
		LocDefinition def = LocLoader.load(locId * 117616549, -1149594959);
		// The transform may replace the definition, and if it yields null the method returns null.
		if (def.transforms != null) {
			def = def.transform(-1738223072);
		}

		if (null == def) {
			return null;
		} else {
			int depth;
			int width;
			// For shape values 1 and 3 the definition's length and width trade axes. A loc of
			// width 2 and length 3 normally spans 2 tiles in x and 3 in z, but for those shapes it
			// spans 3 in x and 2 in z.
			if (533161513 * shape != 1 && 533161513 * shape != 3) {
				width = 976061623 * def.width;
				depth = def.length * 142094165;
			} else {
				width = 142094165 * def.length;
				depth = 976061623 * def.width;
			}

			// x0 and x1 are the floor and the ceiling of half the width past the x offset, and z0
			// and z1 work the same way for depth. Width 3 at offset 10 gives x0 11 and x1 12,
			// while width 1 gives 10 and 11.
			int x0 = (width >> 1) + -723908345 * offsetX;
			int x1 = (1 + width >> 1) + -723908345 * offsetX;
			int z0 = offsetY * -202053319 + (depth >> 1);
			int z1 = (depth + 1 >> 1) + offsetY * -202053319;
			int[][] heights = scene.heightMap[plane * -1169014325];
			// Addition binds before the shift, so this is the mean of the four corner heights:
			// 100, 104, 108 and 112 give 424 >> 2 = 106.
			int baseHeight = heights[x1][z1] + (heights[x0][z0] + heights[x1][z0] + heights[x0][z1]) >> 2;
			// The centre of the footprint in units where a tile is 128: offset 10 and width 3 give
			// 1280 + 192 = 1472.
			int worldX = (-723908345 * offsetX << 7) + (width << 6);
			int worldZ = (depth << 6) + (offsetY * -202053319 << 7);
			int cycleDelta = 939764361 * client.cycleCounter - lastCycle * -1451529473;
			lastCycle = 1222709879 * client.cycleCounter;
			// begin and end bracket the secondary state's flag computation with the input handler
			// placed at this position. The primary's flags are computed with no handler.
			client.inputHandler.begin(scene, worldX, worldZ, false, (byte) -106);
			int flags = CursorType.computeFlags(secondaryState, cycleDelta, client.inputHandler, -21271804);
			client.inputHandler.end((byte) 126);
			// A state advances only when its flags have both the 1 bit and the 8 bit set.
			if (0 != (flags & 1) && 0 != (flags & 8)) {
				secondaryState.tick((byte) -59);
			}

			// While the secondary state has not expired, it supplies the animation and frame. Once
			// it has expired, the primary is tried: if it is running and still not expired after
			// its own advance, it supplies them; otherwise no model is built.
			if (secondaryState.isExpired(30, (short) 231)) {
				if (primaryState.isRunning(1218970584)) {
					int flags1 = CursorType.computeFlags(primaryState, cycleDelta, null, 556868300);
					if ((flags1 & 1) != 0 && 0 != (flags1 & 8)) {
						primaryState.tick((byte) 5);
					}

					if (!primaryState.isExpired(30, (short) 231)) {
						return def.createModel(1370420631 * rotation, shape * 533161513, heights, worldX, baseHeight, worldZ, primaryState.getAnimation(-550168193), primaryState.getFrame(-1896588269), 924747582);
					}
				}

				return null;
			} else {
				return def.createModel(rotation * 1370420631, 533161513 * shape, heights, worldX, baseHeight, worldZ, secondaryState.getAnimation(785638956), secondaryState.getFrame(-1999108918), -1072043248);
			}
		}
	}

	/**
	 * Follows the same steps as buildHighRes, except that guard must be 15 whenever a checked
	 * branch is reached, or an IllegalStateException is thrown. Any runtime failure is rethrown
	 * through ExceptionWrapper with this method's tag.
	 */
	@Override
	protected final GraphicsBuffer buildChecked(byte guard) {
		try {
			LocDefinition def = LocLoader.load(locId * 117616549, 1096308071);
			if (def.transforms != null) {
				if (guard != 15) {
					throw new IllegalStateException();
				}

				def = def.transform(-1391560571);
			}

			if (null == def) {
				if (guard != 15) {
					throw new IllegalStateException();
				}

				return null;
			} else {
				int depth;
				int width;
				if (533161513 * shape != 1) {
					if (guard != 15) {
						throw new IllegalStateException();
					}

					if (533161513 * shape != 3) {
						width = 976061623 * def.width;
						depth = def.length * 142094165;
					} else {
						if (guard != 15) {
							throw new IllegalStateException();
						}

						width = 142094165 * def.length;
						depth = 976061623 * def.width;
					}
				} else {
					width = 142094165 * def.length;
					depth = 976061623 * def.width;
				}

				int x0 = (width >> 1) + -723908345 * offsetX;
				int x1 = (1 + width >> 1) + -723908345 * offsetX;
				int z0 = offsetY * -202053319 + (depth >> 1);
				int z1 = (depth + 1 >> 1) + offsetY * -202053319;
				int[][] heights = scene.heightMap[plane * -1169014325];
				int baseHeight = heights[x1][z1] + (heights[x0][z0] + heights[x1][z0] + heights[x0][z1]) >> 2;
				int worldX = (-723908345 * offsetX << 7) + (width << 6);
				int worldZ = (depth << 6) + (offsetY * -202053319 << 7);
				int cycleDelta = 939764361 * client.cycleCounter - lastCycle * -1451529473;
				lastCycle = 1222709879 * client.cycleCounter;
				client.inputHandler.begin(scene, worldX, worldZ, false, (byte) -72);
				int flags = CursorType.computeFlags(secondaryState, cycleDelta, client.inputHandler, -93517634);
				client.inputHandler.end((byte) 80);
				if (0 != (flags & 1)) {
					if (guard != 15) {
						throw new IllegalStateException();
					}

					if (0 != (flags & 8)) {
						if (guard != 15) {
							throw new IllegalStateException();
						}

						secondaryState.tick((byte) -11);
					}
				}

				if (secondaryState.isExpired(30, (short) 231)) {
					if (guard != 15) {
						throw new IllegalStateException();
					}

					if (primaryState.isRunning(871986591)) {
						int flags1 = CursorType.computeFlags(primaryState, cycleDelta, null, -1084473287);
						if ((flags1 & 1) != 0) {
							if (guard != 15) {
								throw new IllegalStateException();
							}

							if (0 != (flags1 & 8)) {
								if (guard != 15) {
									throw new IllegalStateException();
								}

								primaryState.tick((byte) -4);
							}
						}

						if (!primaryState.isExpired(30, (short) 231)) {
							if (guard != 15) {
								throw new IllegalStateException();
							}

							return def.createModel(1370420631 * rotation, shape * 533161513, heights, worldX, baseHeight, worldZ, primaryState.getAnimation(-711182966), primaryState.getFrame(-2037244719), -1866988392);
						}
					}

					return null;
				} else {
					return def.createModel(rotation * 1370420631, 533161513 * shape, heights, worldX, baseHeight, worldZ, secondaryState.getAnimation(-1770675133), secondaryState.getFrame(-1927451533), -1308655534);
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ci.ac(" + ')');
		}
	}

	/**
	 * Calls process on every entry of client.queuedEntries in list order. guard must be above
	 * 2107480755 whenever the list is non-empty, or the first entry throws before it is processed.
	 */
	static void processQueuedEntries(int guard) {
		try {
			for (QueuedEntry entry = (QueuedEntry) client.queuedEntries.first(); null != entry; entry = (QueuedEntry) client.queuedEntries.next()) {
				if (guard <= 2107480755) {
					throw new IllegalStateException();
				}

				entry.process();
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ci.jj(" + ')');
		}
	}

	/**
	 * The local names are swapped, so depth here holds what buildDefault calls width and the
	 * reverse. The footprint, height and position it computes therefore match buildDefault.
	 */
	@Override
	protected final GraphicsBuffer buildRotated() {
		LocDefinition def = LocLoader.load(locId * 117616549, 335668958);
		if (def.transforms != null) {
			def = def.transform(-1798984989);
		}

		if (null == def) {
			return null;
		} else {
			int depth;
			int width;
			if (533161513 * shape != 1 && 533161513 * shape != 3) {
				depth = 976061623 * def.width;
				width = def.length * 142094165;
			} else {
				depth = 142094165 * def.length;
				width = 976061623 * def.width;
			}

			int x0 = (depth >> 1) + -723908345 * offsetX;
			int x1 = (1 + depth >> 1) + -723908345 * offsetX;
			int z0 = offsetY * -202053319 + (width >> 1);
			int z1 = (width + 1 >> 1) + offsetY * -202053319;
			int[][] heights = scene.heightMap[plane * -1169014325];
			int baseHeight = heights[x1][z1] + (heights[x0][z0] + heights[x1][z0] + heights[x0][z1]) >> 2;
			int worldX = (-723908345 * offsetX << 7) + (depth << 6);
			int worldZ = (width << 6) + (offsetY * -202053319 << 7);
			int cycleDelta = 939764361 * client.cycleCounter - lastCycle * -1451529473;
			lastCycle = 1222709879 * client.cycleCounter;
			client.inputHandler.begin(scene, worldX, worldZ, false, (byte) -14);
			int flags = CursorType.computeFlags(secondaryState, cycleDelta, client.inputHandler, -219505330);
			client.inputHandler.end((byte) 75);
			if (0 != (flags & 1) && 0 != (flags & 8)) {
				secondaryState.tick((byte) -61);
			}

			if (secondaryState.isExpired(30, (short) 231)) {
				if (primaryState.isRunning(-230660577)) {
					int flags1 = CursorType.computeFlags(primaryState, cycleDelta, null, -493224819);
					if ((flags1 & 1) != 0 && 0 != (flags1 & 8)) {
						primaryState.tick((byte) 73);
					}

					if (!primaryState.isExpired(30, (short) 231)) {
						return def.createModel(1370420631 * rotation, shape * 533161513, heights, worldX, baseHeight, worldZ, primaryState.getAnimation(-603370540), primaryState.getFrame(-1783058435), -587450252);
					}
				}

				return null;
			} else {
				return def.createModel(rotation * 1370420631, 533161513 * shape, heights, worldX, baseHeight, worldZ, secondaryState.getAnimation(-1515050194), secondaryState.getFrame(-1951116201), 1641920073);
			}
		}
	}

	/**
	 * Identical in every step to buildHighRes.
	 */
	@Override
	protected final GraphicsBuffer buildDefault() {
		LocDefinition def = LocLoader.load(locId * 117616549, -1095896047);
		if (def.transforms != null) {
			def = def.transform(-1742341585);
		}

		if (null == def) {
			return null;
		} else {
			int depth;
			int width;
			if (533161513 * shape != 1 && 533161513 * shape != 3) {
				width = 976061623 * def.width;
				depth = def.length * 142094165;
			} else {
				width = 142094165 * def.length;
				depth = 976061623 * def.width;
			}

			int x0 = (width >> 1) + -723908345 * offsetX;
			int x1 = (1 + width >> 1) + -723908345 * offsetX;
			int z0 = offsetY * -202053319 + (depth >> 1);
			int z1 = (depth + 1 >> 1) + offsetY * -202053319;
			int[][] heights = scene.heightMap[plane * -1169014325];
			int baseHeight = heights[x1][z1] + (heights[x0][z0] + heights[x1][z0] + heights[x0][z1]) >> 2;
			int worldX = (-723908345 * offsetX << 7) + (width << 6);
			int worldZ = (depth << 6) + (offsetY * -202053319 << 7);
			int cycleDelta = 939764361 * client.cycleCounter - lastCycle * -1451529473;
			lastCycle = 1222709879 * client.cycleCounter;
			client.inputHandler.begin(scene, worldX, worldZ, false, (byte) -77);
			int flags = CursorType.computeFlags(secondaryState, cycleDelta, client.inputHandler, -1968842651);
			client.inputHandler.end((byte) 66);
			if (0 != (flags & 1) && 0 != (flags & 8)) {
				secondaryState.tick((byte) 78);
			}

			if (secondaryState.isExpired(30, (short) 231)) {
				if (primaryState.isRunning(-477019492)) {
					int flags1 = CursorType.computeFlags(primaryState, cycleDelta, null, 1803083312);
					if ((flags1 & 1) != 0 && 0 != (flags1 & 8)) {
						primaryState.tick((byte) 11);
					}

					if (!primaryState.isExpired(30, (short) 231)) {
						return def.createModel(1370420631 * rotation, shape * 533161513, heights, worldX, baseHeight, worldZ, primaryState.getAnimation(997850617), primaryState.getFrame(-1856535703), 1460862971);
					}
				}

				return null;
			} else {
				return def.createModel(rotation * 1370420631, 533161513 * shape, heights, worldX, baseHeight, worldZ, secondaryState.getAnimation(1206025839), secondaryState.getFrame(-2074618306), 2016327216);
			}
		}
	}

	/**
	 * Stores the mode only when it differs from UserConfig.viewMode; an equal value returns
	 * without a write.
	 */
	static void setViewMode(int viewMode, int dummy) {
		try {
			if (viewMode == UserConfig.viewMode * -565834461) {
				return;
			}

			UserConfig.viewMode = 1387694731 * viewMode;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ci.an(" + ')');
		}
	}

	/**
	 * Runs every queued script task in iteration order. dummy must be below 14 when the queue is
	 * non-empty, or the first step throws.
	 */
	static void notifyListeners(byte dummy) {
		try {
			Iterator iterator = ScriptQueue.queue.iterator();
			while (iterator.hasNext()) {
				if (dummy >= 14) {
					throw new IllegalStateException();
				}
				ScriptTask q = (ScriptTask) iterator.next();
				q.run((byte) 1);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ci.am(" + ')');
		}
	}

	/**
	 * Acts on the event's content type code and returns true only for 205 and 326; the toggle and
	 * state codes take effect but still return false. guard must be -1061158720 on each checked
	 * branch.
	 */
	static final boolean handleSpecialOp(Scene2 ev, int guard) {
		try {
			int code = ev.contentType * -690426589;
			if (205 == code) {
				if (guard != -1061158720) {
					throw new IllegalStateException();
				}

				client.idleCounter = 364015398;
				return true;
			}

			// Codes 300..313 come in pairs; the low bit selects on or off
			if (code >= 300) {
				if (guard != -1061158720) {
					throw new IllegalStateException();
				}

				if (code <= 313) {
					if (guard != -1061158720) {
						throw new IllegalStateException();
					}

					// For example, 305 sets toggle 2 on and 304 sets it off, while 300 and 301
					// both address toggle 0.
					int index = (code - 300) / 2;
					int parity = code & 1;
					PlayerAppearance loader = client.modelLoader;
					boolean enabled;

					if (1 == parity) {
						if (guard != -1061158720) {
							throw new IllegalStateException();
						}

						enabled = true;
					} else {
						enabled = false;
					}

					loader.setToggle(index, enabled, 1967927845);
				}
			}

			// The alternate toggles pair the same way starting from 314: 317 gives index 1 with
			// the odd bit set, so that toggle turns on.
			if (code >= 314 && code <= 323) {
				if (guard != -1061158720) {
					throw new IllegalStateException();
				}

				int index = (code - 314) / 2;
				int parity = code & 1;
				PlayerAppearance loader = client.modelLoader;
				boolean enabled;

				if (1 == parity) {
					if (guard != -1061158720) {
						throw new IllegalStateException();
					}

					enabled = true;
				} else {
					enabled = false;
				}

				loader.setToggleAlt(index, enabled, 1985319380);
			}

			// 324 and 325 set the appearance state to 0 and 1.
			if (324 == code) {
				client.modelLoader.setState(0, (byte) -19);
			}

			if (code == 325) {
				client.modelLoader.setState(1, (byte) -101);
			}

			if (code == 326) {
				if (guard != -1061158720) {
					throw new IllegalStateException();
				}

				// The appearance writes its value into the packet's buffer before the packet is sent.
				Packet packet = PacketFactory.create(PacketType.SYNC_SCENE, client.connection.session, -1763326116);
				client.modelLoader.setValue(packet.buffer, 2127059726);
				client.connection.send(packet, (byte) -47);
				return true;
			}

			return false;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ci.nn(" + ')');
		}
	}

	/**
	 * Writes x, y and a fixed width and height into the single shared client.tempRect and returns
	 * it. Each call therefore overwrites the rectangle an earlier caller got back.
	 */
	static Rect prepareCursor(int x, int y, byte dummy) {
		try {
			client.tempRect.x = 1457609829 * x;
			client.tempRect.y = -466280185 * y;
			client.tempRect.width = -1643424149;
			client.tempRect.height = 1195430283;
			return client.tempRect;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ci.ld(" + ')');
		}
	}

	/**
	 * Records the placement. When stateId is not -1, it starts both timer states on that id and
	 * sets lastCycle relative to the current cycle. If withAnim is set and the animation has a
	 * transition id, the secondary state is reset.
	 */
	SceneLocRenderer(Scene scene, int locId, int rotation, int shape, int plane, int offsetX, int offsetY, int stateId, boolean withAnim, OptionLookup previous) {
		try {
			this.scene = scene;
			this.locId = locId * -4153299;
			this.rotation = rotation * 456841767;
			this.shape = shape * -1179412967;
			this.plane = plane * -344597533;
			this.offsetX = -195488585 * offsetX;
			this.offsetY = offsetY * 267597065;
			this.secondaryState = new TimerState();
			this.primaryState = new TimerState();
			if (-1 != stateId) {
				this.secondaryState.init(stateId, (short) -18796);
				this.primaryState.init(stateId, (short) -9425);
				Animation anim = this.secondaryState.getAnimation(-484431755);
				this.lastCycle = 1222709879 * client.cycleCounter - 80450815;
				if (withAnim && anim.transitionId * -258050851 != -1) {
					this.secondaryState.reset(-962847969);
				}

				// Carry animation progress over from the renderer this one replaces
				if (previous instanceof SceneLocRenderer) {
					SceneLocRenderer prev = (SceneLocRenderer) previous;
					// When the state id matches, the primary always takes the old primary's
					// progress, and the secondary and lastCycle carry over only when the animation
					// kind is 0. When the id differs, the primary continues from the old secondary
					// if that state is busy, or from the old primary if it is not.
					if (prev.secondaryState.getId(-114115329) == stateId) {
						if (0 == anim.kind * -1071401339) {
							this.secondaryState.copyFrom(prev.secondaryState, (byte) 0);
							this.lastCycle = prev.lastCycle * 1;
						}

						this.primaryState.copyFrom(prev.primaryState, (byte) 0);
					} else if (!prev.secondaryState.isBusy(-195198945)) {
						this.primaryState.copyFrom(prev.primaryState, (byte) 0);
					} else {
						this.primaryState.copyFrom(prev.secondaryState, (byte) 0);
					}
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ci.<init>(" + ')');
		}
	}

}
