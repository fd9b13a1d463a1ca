/*
 * Builds the current world's scene from map files held in an archive, and also acts as a factory
 * that hands out new DefaultOverlayTimer objects. loadScene first fetches each region's terrain
 * and object files and counts the missing ones, then checks the object data, and stops early with
 * a status code until everything is present. Once ready, it resets collision, plane buffers and
 * tile flags. It then decodes terrain and objects, either region by region or, for a dynamic map,
 * through 13x13 chunk templates per plane. Afterwards it builds tile layers, updates every tile,
 * talks to the server and releases archive files. Every method rethrows a RuntimeException wrapped
 * with a short tag string.
 */
package unnamed;

public class SceneLoader implements OverlayTimerFactory {
	public static final int STATE_CODE_LOW = 5;
	public static final int STATE_CODE_HIGH = 33;

	/**
	 * Writes height and fillColor at the given index of the scene's two parallel entry arrays.
	 * When entryHeights is null nothing is written: a guard of exactly -1396170113 returns
	 * quietly, and any other guard throws, which the catch then wraps. An index outside either
	 * array throws ArrayIndexOutOfBoundsException, which is wrapped the same way.
	 */
	static final void setTileEntry(Scene2 scene, int index, int height, int fillColor, int guard) {
		try {
			if (scene.entryHeights == null) {
				if (guard != -1396170113) return;
				throw new RuntimeException();
			}
			scene.entryHeights[index] = height;
			scene.entryColors[index] = fillColor;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "aw.ar(" + ')');
		}
	}

	/**
	 * Each factory method builds a new DefaultOverlayTimer, so no two callers share one instance.
	 */
	@Override
	public OverlayTimer newPrimaryState() {
		return new DefaultOverlayTimer();
	}

	@Override
	public OverlayTimer newSecondaryState() {
		return new DefaultOverlayTimer();
	}

	/**
	 * The constructor is package-private and does no work, so instances carry no state of their
	 * own.
	 */
	SceneLoader() {
		try {
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "aw.<init>(" + ')');
		}
	}

	@Override
	public OverlayTimer newStateFor(int type) {
		try {
			return new DefaultOverlayTimer();
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrap(exception, "aw.al(" + ')');
		}
	}

	/**
	 * interfaceId works as a guard: each checkpoint compares it with -40738900, and at or above
	 * that value it throws IllegalStateException or returns at that point. A normal load therefore
	 * needs a value below it.
	 */
	static final void loadScene(int interfaceId) {
		try {
			LoadingProgress.update(false, (byte) -125);
			// The count is reset before each pass, so it reflects only the files still missing in
			// this call.
			client.missingFileCount = 0;
			boolean isReady = true;

			// Only empty slots are requested, so a repeat call after a partial load fetches just
			// what is still missing. Slots whose id is -1 are skipped.
			for (int regionIndex = 0; regionIndex < RegionData.primaryFiles.length; ++regionIndex) {
				if (interfaceId >= -40738900) throw new IllegalStateException();
				if (-1 != RegionKeys.primaryFileIds[regionIndex]) {
					if (interfaceId >= -40738900) throw new IllegalStateException();
					if (null == RegionData.primaryFiles[regionIndex]) {
						if (interfaceId >= -40738900) throw new IllegalStateException();
						RegionData.primaryFiles[regionIndex] = ResourceStore.archive.getFile(RegionKeys.primaryFileIds[regionIndex], 0, -736109999);
						if (null == RegionData.primaryFiles[regionIndex]) {
							isReady = false;
							// missingFileCount grows by one step for each file that is not yet available,
							// which lets the loading meter track the outstanding count.
							client.missingFileCount += 154052687;
						}
					}
				}

				if (-1 != NpcInfo.secondaryFileIds[regionIndex]) {
					if (interfaceId >= -40738900) throw new IllegalStateException();
					if (null == RegionBlobs.secondaryFiles[regionIndex]) {
						if (interfaceId >= -40738900) throw new IllegalStateException();
						// Object files need the region's key from RegionIndex.fileKeys, unlike
						// terrain files.
						RegionBlobs.secondaryFiles[regionIndex] = ResourceStore.archive.getKeyedFile(NpcInfo.secondaryFileIds[regionIndex], 0, RegionIndex.fileKeys[regionIndex], -1155564431);
						if (null == RegionBlobs.secondaryFiles[regionIndex]) {
							if (interfaceId >= -40738900) throw new IllegalStateException();
							isReady = false;
							client.missingFileCount += 154052687;
						}
					}
				}
			}

			// On any missing file the method ends after setting loadStatus, keeping the files
			// already fetched in their slots for the next call.
			if (!isReady) {
				if (interfaceId >= -40738900) throw new IllegalStateException();
				client.loadStatus = -1254231791;
			} else {
				client.currentMeterValue = 0;
				isReady = true;

				for (int regionIndex = 0; regionIndex < RegionData.primaryFiles.length; ++regionIndex) {
					byte[] regionBlob = RegionBlobs.secondaryFiles[regionIndex];
					if (regionBlob != null) {
						// The high byte of a region id is its X and the low byte its Y, each
						// region spanning 64 tiles. For example, id 12850 is (50 << 8) | 50,
						// giving 3200 for both axes before the scaled world base is subtracted.
						int baseX = (RegionIds.regionIds[regionIndex] >> 8) * 64 - GameWorld.current.baseX * -793021063;
						int baseY = (RegionIds.regionIds[regionIndex] & 255) * 64 - -1567916071 * GameWorld.current.baseY;
						if (client.dynamicMap) {
							if (interfaceId >= -40738900) throw new IllegalStateException();
							baseX = 10;
							baseY = 10;
						}

						// The &= keeps checking every region even after one fails, so all of them
						// are tested in one pass.
						isReady &= RegionChecker.isReady(regionBlob, baseX, baseY, -2130616148);
					}
				}

				if (!isReady) {
					if (interfaceId >= -40738900) return;
					client.loadStatus = 1786503714;
				} else {
					// The 100% message is drawn only when the scaled loadStatus is nonzero.
					if (0 != -1198579727 * client.loadStatus) {
						if (interfaceId >= -40738900) return;
						LoadingScreen.drawMessage(MessageType.loadingLabel + MapData.separator + MapData.progressPrefix + 100 + "%" + MapData.progressSuffix, true, -209449445);
					}

					ClientConfig.keepAlive(-1064992595);
					// Collision, plane buffers and the flags of all 4 planes of 104x104 tiles are
					// cleared first, so nothing from the previous scene remains before decoding.
					GameWorld.current.collisionMap.clear();

					int temp;
					for (temp = 0; temp < 4; ++temp) {
						GameWorld.current.planeBuffers[temp].reset(1797205922);
					}

					for (temp = 0; temp < 4; ++temp) {
						if (interfaceId >= -40738900) throw new IllegalStateException();

						for (int tileX = 0; tileX < 104; ++tileX) {
							if (interfaceId >= -40738900) throw new IllegalStateException();

							for (int tileY = 0; tileY < 104; ++tileY) {
								if (interfaceId >= -40738900) throw new IllegalStateException();
								GameWorld.current.tileFlags[temp][tileX][tileY] = 0;
							}
						}
					}

					ClientConfig.keepAlive(-1064992595);
					SceneCleaner.clear(232291519);
					// temp is reused here as the number of region slots.
					temp = RegionData.primaryFiles.length;
					GameWorld.current.markAllSpawns(285711210);
					LoadingProgress.update(true, (byte) -108);
					int innerIndex;
					int outerIndex;
					if (!client.dynamicMap) {
						if (interfaceId >= -40738900) throw new IllegalStateException();

						for (outerIndex = 0; outerIndex < temp; ++outerIndex) {
							if (interfaceId >= -40738900) return;
							int baseX = 64 * (RegionIds.regionIds[outerIndex] >> 8) - -793021063 * GameWorld.current.baseX;
							innerIndex = 64 * (RegionIds.regionIds[outerIndex] & 255) - -1567916071 * GameWorld.current.baseY;
							byte[] mapData = RegionData.primaryFiles[outerIndex];
							if (null != mapData) {
								if (interfaceId >= -40738900) throw new IllegalStateException();
								ClientConfig.keepAlive(-1064992595);
								TerrainDecoder.decode(GameWorld.current, mapData, baseX, innerIndex
										, 1662950888 * ColorTable.localX - 48, MapLevel.localY * 325060040 - 48
										, (byte) 57
								);
							}
						}

						// A region without a terrain file gets 64x64 empty tiles, but only while
						// the scaled localY is below 800.
						for (outerIndex = 0; outerIndex < temp; ++outerIndex) {
							if (interfaceId >= -40738900) throw new IllegalStateException();
							innerIndex = 64 * (RegionIds.regionIds[outerIndex] >> 8) - -793021063 * GameWorld.current.baseX;
							int baseY = 64 * (RegionIds.regionIds[outerIndex] & 255) - -1567916071 * GameWorld.current.baseY;
							if (null == RegionData.primaryFiles[outerIndex] && MapLevel.localY * -1569980231 < 800) {
								if (interfaceId >= -40738900) return;
								ClientConfig.keepAlive(-1064992595);
								FrameHolder.fillEmpty(GameWorld.current, innerIndex, baseY, 64, 64, -1577543669);
							}
						}

						LoadingProgress.update(true, (byte) -58);

						// Objects are decoded only after all terrain has been decoded and empty
						// regions filled.
						for (outerIndex = 0; outerIndex < temp; ++outerIndex) {
							if (interfaceId >= -40738900) return;
							byte[] blob = RegionBlobs.secondaryFiles[outerIndex];
							if (null != blob) {
								if (interfaceId >= -40738900) throw new IllegalStateException();
								innerIndex = (RegionIds.regionIds[outerIndex] >> 8) * 64 - GameWorld.current.baseX * -793021063;
								int baseY = (RegionIds.regionIds[outerIndex] & 255) * 64 - GameWorld.current.baseY * -1567916071;
								ClientConfig.keepAlive(-1064992595);
								ObjectDecoder.decode(GameWorld.current, blob, innerIndex, baseY, 50331293);
							}
						}
					}

					if (client.dynamicMap) {
						// each of the 13x13 chunks per plane is copied from its template chunk, or cleared if none is loaded
						for (outerIndex = 0; outerIndex < 4; ++outerIndex) {
							if (interfaceId >= -40738900) throw new IllegalStateException();
							ClientConfig.keepAlive(-1064992595);

							for (int chunkX = 0; chunkX < 13; ++chunkX) {
								for (innerIndex = 0; innerIndex < 13; ++innerIndex) {
									if (interfaceId >= -40738900) return;
									boolean loaded = false;
									// A template of -1 means this chunk has no source, and it
									// falls through to the clear below.
									int template = client.chunkTemplates[outerIndex][chunkX][innerIndex];
									int sourcePlane;
									int offsetX;
									if (-1 != template) {
										if (interfaceId >= -40738900) throw new IllegalStateException();
										sourcePlane = LoginSessionHelper.templatePlane(template, -1986289180);
										int rotation = ObjectFlags.templateRotation(template, 1189487012);
										int sourceX = MinimapRenderer.templateChunkX(template, -1310062891);
										int sourceY = OptionBase.templateChunkY(template, (byte) 86);
										// Source chunk coordinates divided by 8 give the region,
										// since a region holds 8 chunks of 8 tiles. For example,
										// sourceX 401 and sourceY 402 give region (50 << 8) + 50 =
										// 12850, with tile offsets 8 * (401 & 7) = 8 and 8 * (402
										// & 7) = 16 inside it.
										int regionId = (sourceX / 8 << 8) + sourceY / 8;

										for (int regionSlot = 0; regionSlot < RegionIds.regionIds.length; ++regionSlot) {
											if (interfaceId >= -40738900) throw new IllegalStateException();
											if (RegionIds.regionIds[regionSlot] == regionId) {
												if (interfaceId >= -40738900) throw new IllegalStateException();
												if (RegionData.primaryFiles[regionSlot] != null) {
													if (interfaceId >= -40738900) throw new IllegalStateException();
													offsetX = 8 * (sourceX & 7);
													int offsetY = 8 * (sourceY & 7);
													byte[] terrain = RegionData.primaryFiles[regionSlot];
													ObjectFlags.loadTemplateTerrain(GameWorld.current, terrain, outerIndex, chunkX * 8, innerIndex * 8, sourcePlane, offsetX, offsetY
															, rotation, 8 * (sourceX - chunkX)
															, (sourceY - innerIndex) * 8
															, -432951518
													);
													loaded = true;
													// The first slot with a matching id and a terrain
													// file wins, and the search stops there.
													break;
												}
											}
										}
									}

									if (!loaded) {
										if (interfaceId >= -40738900) throw new IllegalStateException();
										ChunkClearer.clear(GameWorld.current.heightMap, outerIndex, chunkX * 8, innerIndex * 8, 1016075397);
									}
								}
							}
						}

						int loopIndex;
						// Only plane 0 templates are checked here. Each empty chunk gets an 8x8
						// block of empty tiles.
						for (loopIndex = 0; loopIndex < 13; ++loopIndex) {
							for (outerIndex = 0; outerIndex < 13; ++outerIndex) {
								if (-1 == client.chunkTemplates[0][loopIndex][outerIndex]) {
									FrameHolder.fillEmpty(GameWorld.current, loopIndex * 8, outerIndex * 8, 8, 8, -1577543669);
								}
							}
						}

						LoadingProgress.update(true, (byte) -98);

						// The object pass repeats the same template lookup, but against object
						// files, once all terrain chunks are in place.
						for (loopIndex = 0; loopIndex < 4; ++loopIndex) {
							if (interfaceId >= -40738900) throw new IllegalStateException();
							ClientConfig.keepAlive(-1064992595);

							for (outerIndex = 0; outerIndex < 13; ++outerIndex) {
								if (interfaceId >= -40738900) throw new IllegalStateException();

								for (innerIndex = 0; innerIndex < 13; ++innerIndex) {
									if (interfaceId >= -40738900) throw new IllegalStateException();
									int template = client.chunkTemplates[loopIndex][outerIndex][innerIndex];
									if (template != -1) {
										if (interfaceId >= -40738900) throw new IllegalStateException();
										int sourcePlane = LoginSessionHelper.templatePlane(template, 1050319721);
										int rotation = ObjectFlags.templateRotation(template, 1189487012);
										int sourceX = MinimapRenderer.templateChunkX(template, -1310062891);
										int sourceY = OptionBase.templateChunkY(template, (byte) 38);
										int regionId = (sourceX / 8 << 8) + sourceY / 8;

										for (int regionSlot = 0; regionSlot < RegionIds.regionIds.length; ++regionSlot) {
											if (interfaceId >= -40738900) throw new IllegalStateException();
											if (regionId == RegionIds.regionIds[regionSlot]) {
												if (interfaceId >= -40738900) throw new IllegalStateException();
												if (null != RegionBlobs.secondaryFiles[regionSlot]) {
													if (interfaceId >= -40738900) return;
													int offsetX = 8 * (sourceX & 7);
													int offsetY = 8 * (sourceY & 7);
													byte[] blob = RegionBlobs.secondaryFiles[regionSlot];
													SceneDrawer.loadTemplateObjects(GameWorld.current, blob, loopIndex, 8 * outerIndex, innerIndex * 8, sourcePlane, offsetX, offsetY
															, rotation
													);
													break;
												}
											}
										}
									}
								}
							}
						}
					}

					LoadingProgress.update(true, (byte) -53);
					ClientConfig.keepAlive(-1064992595);
					TileLayerType.build(GameWorld.current, -966866636);
					LoadingProgress.update(true, (byte) -120);
					temp = -1729561131 * SceneDrawer.minPlane;
					if (temp > -978921491 * GameWorld.current.plane) {
						if (interfaceId >= -40738900) throw new IllegalStateException();
						temp = GameWorld.current.plane * -978921491;
					}

					if (temp < GameWorld.current.plane * -978921491 - 1) {
						if (interfaceId >= -40738900) return;
						temp = -978921491 * GameWorld.current.plane - 1;
					}

					// A low-memory client starts collision from the scaled minPlane, and otherwise
					// from plane 0.
					if (client.lowMemory) {
						GameWorld.current.collisionMap.init(-1729561131 * SceneDrawer.minPlane);
					} else {
						GameWorld.current.collisionMap.init(0);
					}

					// Every one of the 104x104 tiles is updated, after the tile layers are built.
					for (temp = 0; temp < 104; ++temp) {
						if (interfaceId >= -40738900) throw new IllegalStateException();

						for (innerIndex = 0; innerIndex < 104; ++innerIndex) {
							if (interfaceId >= -40738900) throw new IllegalStateException();
							ValueBase.updateTile(GameWorld.current, temp, innerIndex, 698316863);
						}
					}

					ClientConfig.keepAlive(-1064992595);
					Scene2.rebuild(1568016193);
					LocDefinition.cache.clear();
					// Only while the renderer is active, a loadExtra packet carrying a fixed int
					// is sent.
					if (Renderer.instance.isActive(1224009012)) {
						if (interfaceId >= -40738900) return;
						Packet packet = PacketFactory.create(PacketType.loadExtra, client.connection.session, -1448303038);
						packet.buffer.writeInt(1057001181, (byte) 89);
						client.connection.send(packet, (byte) -12);
					}

					int maxChunkX;
					if (!client.dynamicMap) {
						if (interfaceId >= -40738900) throw new IllegalStateException();
						// The range covers chunks within 6 tiles of the scaled local position. For
						// example, a localX of 3222 gives (3216) / 8 = 402 and (3228) / 8 = 403,
						// so the loop runs from 401 to 404.
						temp = (1818481597 * ColorTable.localX - 6) / 8;
						maxChunkX = (ColorTable.localX * 1818481597 + 6) / 8;
						innerIndex = (-1569980231 * MapLevel.localY - 6) / 8;
						int maxChunkY = (-1569980231 * MapLevel.localY + 6) / 8;

						// releases the files of regions bordering the loaded area
						for (int chunkX = temp - 1; chunkX <= maxChunkX + 1; ++chunkX) {
							if (interfaceId >= -40738900) throw new IllegalStateException();

							for (int chunkY = innerIndex - 1; chunkY <= 1 + maxChunkY; ++chunkY) {
								// Chunks inside the range are skipped by the continue, so only the
								// one-chunk ring around it loses its m and l files.
								if (chunkX >= temp) {
									if (interfaceId >= -40738900) return;
									if (chunkX <= maxChunkX) {
										if (interfaceId >= -40738900) throw new IllegalStateException();
										if (chunkY >= innerIndex && chunkY <= maxChunkY) {
											continue;
										}
									}
								}
								ResourceStore.archive.release("m" + chunkX + "_" + chunkY, 599246327);
								ResourceStore.archive.release("l" + chunkX + "_" + chunkY, -1230286062);
							}
						}
					}

					ClientConfig.keepAlive(-1064992595);
					ObjectDefinition.clearCache();
					// loadComplete is sent only after every decoding and cleanup step has
					// finished.
					Packet packet = PacketFactory.create(PacketType.loadComplete, client.connection.session, 1378706167);
					client.connection.send(packet, (byte) -60);
					ChatRoute.reset(-1649160296);
					client.menuOpen2 = false;
				}
			}
		} catch (RuntimeException exception) {
			// The tag string marks where the wrapped exception came from.
			throw ExceptionWrapper.wrap(exception, "aw.kg(" + ')');
		}
	}
}
