/*
 * Rasterizes model faces and view-space quads into the shared SpriteTable state while doing mouse
 * picking in the same pass. It also holds two static helpers: a cached model-definition loader and
 * an insert into a growable buffer. Each face path gets screen positions and drops triangles whose
 * signed area is not positive. It then sets the edge-clip flag when any vertex x falls outside
 * zero to the clip width, records a pick hit in the CollisionMap, and chooses a shaded, textured
 * or flat-textured triangle draw. Every draw path first writes SpriteTable.state.alpha to zero and
 * then changes shared SpriteTable and CollisionMap fields.
 */
package unnamed;

/**
 * Subclasses supply the abstract drawing entry points; the concrete methods below hold the shared
 * per-triangle logic.
 */
public abstract class ModelRenderer {
	static final int DEPTH_OFFSET_BITS = 1076101504;

	static Surface rasterBuffer;

	static final int MAX_AREA = 131072;

	abstract void drawShadedFace(CollisionMap collisionmap, FaceAttributes faceattributes, int pickedId, int pickedIndex, int flags, int guard);

	abstract void drawModelFaces(CollisionMap collisionmap, ModelData2 model, int pickedId, int pickedIndex, byte guard);

	abstract void drawSprite(OptionLookup lookup, int x, int y, int z, int orientation, long key);

	abstract void drawModelLines(CollisionMap collisionmap, ModelData2 model, int pickedId, int pickedIndex);

	/**
	 * Draws a quad given as four view-space corners by splitting it into two triangles, corners
	 * 2,3,1 and then 0,1,3. Colors A, B, C belong to the first triangle and D, C, B to the second.
	 * guard must not equal 1836123072, because that value makes the method return or throw part
	 * way through.
	 */
	void drawTexturedQuad(CollisionMap collisionmap, FaceAttributes faceattributes, int pickedId, int pickedIndex, float x0, float x1, float x2, float x3, float y0, float y1, float y2, float y3, float z0, float z1, float z2, float z3, int guard) {
		try {
			// Perspective projection is screen = center + coord * scale / z. For example, centerX
			// 256, scale 512, x0 100 and z0 400 give 256 + 128 = 384. A z of zero gives an
			// infinite or NaN float here, not an exception.
			float screenX0 = SpriteTable.getCenterX() + (x0 * SpriteTable.getScale() / z0);
			float screenY0 = SpriteTable.getCenterY() + (y0 * SpriteTable.getScale() / z0);
			float screenX1 = SpriteTable.getCenterX() + (x1 * SpriteTable.getScale() / z1);
			float screenY1 = SpriteTable.getCenterY() + (y1 * SpriteTable.getScale() / z1);
			float screenX2 = SpriteTable.getCenterX() + (x2 * SpriteTable.getScale() / z2);
			float screenY2 = SpriteTable.getCenterY() + (y2 * SpriteTable.getScale() / z2);
			float screenX3 = SpriteTable.getCenterX() + (x3 * SpriteTable.getScale() / z3);
			float screenY3 = SpriteTable.getCenterY() + (y3 * SpriteTable.getScale() / z3);
			// Each corner's z is converted once by Encoder.toDepth; the rasterizer and the
			// pick-depth interpolation use these converted depths, not the raw z values.
			float depth0 = Encoder.toDepth(z0, -1707907910);
			float depth1 = Encoder.toDepth(z1, -312519904);
			float depth2 = Encoder.toDepth(z2, -956957884);
			float depth3 = Encoder.toDepth(z3, -1636326992);
			// Alpha is reset before any triangle is drawn, so no alpha value left in the shared
			// state by an earlier draw applies to this quad.
			SpriteTable.state.alpha = 0;
			// first triangle of the quad: vertices 2, 3, 1
			if ((screenY1 - screenY3) * (screenX2 - screenX3) - (screenY2 - screenY3) * (screenX1 - screenX3) > 0.0F) {
				// This block runs only when the signed area of corners 2,3,1 is positive, so the
				// other winding and zero-area triangles are skipped. The clip flag starts false
				// and is set when any of the three x values is below zero or above getClipWidth; y
				// is never checked.
				SpriteTable.state.clipEdges = false;
				int clipWidth = SpriteTable.getClipWidth();
				if (screenX2 < 0.0F) {
					SpriteTable.state.clipEdges = true;
				} else {
					if (guard == 1836123072)
						return;
					if (screenX3 < 0.0F) {
						SpriteTable.state.clipEdges = true;
					} else {
						if (guard == 1836123072)
							throw new IllegalStateException();
						if (screenX1 < 0.0F) {
							SpriteTable.state.clipEdges = true;
						} else {
							if (guard == 1836123072)
								throw new IllegalStateException();
							if (screenX2 > clipWidth || screenX3 > clipWidth) {
								SpriteTable.state.clipEdges = true;
							} else {
								if (guard == 1836123072)
									throw new IllegalStateException();
								if (screenX1 > clipWidth) {
									if (guard == 1836123072)
										return;
									SpriteTable.state.clipEdges = true;
								}
							}
						}
					}
				}
				// The pick test uses the truncated integer screen coordinates, with y values
				// passed before x values. On a hit, id, index and interpolated depth are written
				// without comparing depths, so the last triangle drawn that contains the point
				// wins, not the nearest one.
				if (CollisionMap.containsPoint(collisionmap.pickX, collisionmap.pickY, (int)screenY2, (int)screenY3, (int)screenY1, (int)screenX2, (int)screenX3, (int)screenX1)) {
					if (guard == 1836123072)
						throw new IllegalStateException();
					collisionmap.pickedId = pickedId;
					collisionmap.pickedIndex = pickedIndex;
					collisionmap.pickedDepth = WorldType.interpolateDepth(collisionmap.pickX, collisionmap.pickY, (int)screenX2, (int)screenX3, (int)screenX1, (int)screenY2, (int)screenY3, (int)screenY1, depth2, depth3, depth1, -1500828254);
				}
				// The stored field times 503396139 gives the texture id used below. A result of -1
				// means the triangle is untextured and is drawn shaded with colors A, B, C, unless
				// color A equals 12345678, in which case nothing is drawn.
				if (503396139 * faceattributes.textureId == -1) {
					if (guard == 1836123072)
						return;
					if (1086879889 * faceattributes.colorA != 12345678) {
						if (guard == 1836123072)
							throw new IllegalStateException();
						SpriteTable.drawShadedTriangle(screenY2, screenY3, screenY1, screenX2, screenX3, screenX1, depth2, depth3, depth1, faceattributes.colorA * 1086879889, -242187243 * faceattributes.colorB, 1394344111 * faceattributes.colorC);
					}
				} else if (!CollisionMap.flatTextures) {
					if (guard == 1836123072)
						throw new IllegalStateException();
					// With shared mapping, the texture frame comes from corners 0, 1 and 3, which
					// is the same frame the second triangle uses. Otherwise this triangle maps
					// through its own corners 2, 3, 1. View coordinates are truncated to int for
					// the rasterizer.
					if (faceattributes.sharedMapping)
						SpriteTable.drawTexturedTriangle(screenY2, screenY3, screenY1, screenX2, screenX3, screenX1, depth2, depth3, depth1, faceattributes.colorA * 1086879889, faceattributes.colorB * -242187243, 1394344111 * faceattributes.colorC, (int)x0, (int)x1, (int)x3, (int)y0, (int)y1, (int)y3, (int)z0, (int)z1, (int)z3, 503396139 * faceattributes.textureId);
					else
						SpriteTable.drawTexturedTriangle(screenY2, screenY3, screenY1, screenX2, screenX3, screenX1, depth2, depth3, depth1, 1086879889 * faceattributes.colorA, -242187243 * faceattributes.colorB, 1394344111 * faceattributes.colorC, (int)x2, (int)x3, (int)x1, (int)y2, (int)y3, (int)y1, (int)z2, (int)z3, (int)z1, faceattributes.textureId * 503396139);
				} else {
					// When flatTextures is set, the texture is replaced by the one color the
					// texture table reports for this id, blended into each corner color, and the
					// triangle is drawn shaded instead.
					int color = SpriteTable.state.textures.getColor(503396139 * faceattributes.textureId, -391639378);
					SpriteTable.drawShadedTriangle(screenY2, screenY3, screenY1, screenX2, screenX3, screenX1, depth2, depth3, depth1, CollisionMap.blendColor(color, faceattributes.colorA * 1086879889), CollisionMap.blendColor(color, faceattributes.colorB * -242187243), CollisionMap.blendColor(color, 1394344111 * faceattributes.colorC));
				}
			}
			// second triangle of the quad: vertices 0, 1, 3
			if ((screenY3 - screenY1) * (screenX0 - screenX1) - (screenX3 - screenX1) * (screenY0 - screenY1) > 0.0F) {
				// The second triangle repeats the winding test, clip flag and picking of the
				// first. If both triangles contain the pick point, the values written here
				// overwrite those of the first triangle.
				SpriteTable.state.clipEdges = false;
				int clipWidth = SpriteTable.getClipWidth();
				if (screenX0 < 0.0F) {
					SpriteTable.state.clipEdges = true;
				} else {
					if (guard == 1836123072)
						throw new IllegalStateException();
					if (screenX1 < 0.0F) {
						SpriteTable.state.clipEdges = true;
					} else {
						if (guard == 1836123072)
							throw new IllegalStateException();
						if (screenX3 < 0.0F) {
							SpriteTable.state.clipEdges = true;
						} else {
							if (guard == 1836123072)
								throw new IllegalStateException();
							if (screenX0 > clipWidth) {
								SpriteTable.state.clipEdges = true;
							} else {
								if (guard == 1836123072)
									throw new IllegalStateException();
								if (screenX1 > clipWidth || screenX3 > clipWidth)
									SpriteTable.state.clipEdges = true;
							}
						}
					}
				}
				if (CollisionMap.containsPoint(collisionmap.pickX, collisionmap.pickY, (int)screenY0, (int)screenY1, (int)screenY3, (int)screenX0, (int)screenX1, (int)screenX3)) {
					if (guard == 1836123072)
						throw new IllegalStateException();
					collisionmap.pickedId = pickedId;
					collisionmap.pickedIndex = pickedIndex;
					collisionmap.pickedDepth = WorldType.interpolateDepth(collisionmap.pickX, collisionmap.pickY, (int)screenX0, (int)screenX1, (int)screenX3, (int)screenY0, (int)screenY1, (int)screenY3, depth0, depth1, depth3, -1981323685);
				}
				// The untextured second triangle uses colors D, C, B on corners 0, 1, 3 and is
				// skipped when D is 12345678; the first triangle's check on A does not apply here.
				if (-1 == faceattributes.textureId * 503396139) {
					if (guard == 1836123072)
						throw new IllegalStateException();
					if (12345678 != faceattributes.colorD * 838003661) {
						if (guard == 1836123072)
							return;
						SpriteTable.drawShadedTriangle(screenY0, screenY1, screenY3, screenX0, screenX1, screenX3, depth0, depth1, depth3, faceattributes.colorD * 838003661, faceattributes.colorC * 1394344111, -242187243 * faceattributes.colorB);
					}
				} else if (!CollisionMap.flatTextures) {
					if (guard == 1836123072)
						throw new IllegalStateException();
					// The textured second triangle always maps through corners 0, 1, 3, whether or
					// not sharedMapping is set.
					SpriteTable.drawTexturedTriangle(screenY0, screenY1, screenY3, screenX0, screenX1, screenX3, depth0, depth1, depth3, 838003661 * faceattributes.colorD, 1394344111 * faceattributes.colorC, faceattributes.colorB * -242187243, (int)x0, (int)x1, (int)x3, (int)y0, (int)y1, (int)y3, (int)z0, (int)z1, (int)z3, 503396139 * faceattributes.textureId);
				} else {
					int color = SpriteTable.state.textures.getColor(503396139 * faceattributes.textureId, -582076090);
					SpriteTable.drawShadedTriangle(screenY0, screenY1, screenY3, screenX0, screenX1, screenX3, depth0, depth1, depth3, CollisionMap.blendColor(color, 838003661 * faceattributes.colorD), CollisionMap.blendColor(color, faceattributes.colorC * 1394344111), CollisionMap.blendColor(color, -242187243 * faceattributes.colorB));
				}
			}
		} catch (RuntimeException runtimeexception) {
			// Any RuntimeException is passed to ExceptionWrapper.wrap together with a tag string
			// for this method, and the result is thrown.
			throw ExceptionWrapper.wrap(runtimeexception, "jv.ag(" + ')');
		}
	}

	abstract void drawSpriteAt(OptionLookup lookup, int x, int y, int z, int orientation, long key);

	/**
	 * Draws each triangle of the model by index. Face i uses vertices indicesA[i], indicesB[i] and
	 * indicesC[i], and their screen x, y and depth are read from the static ModelData2 arrays, so
	 * those arrays must already hold this model's projected vertices. An empty index array draws
	 * nothing.
	 */
	void drawFlatFaces(CollisionMap collisionmap, ModelData2 model, int pickedId, int pickedIndex) {
		SpriteTable.state.alpha = 0;
		int count = model.indicesA.length;
		for (int face = 0; face < count; face++) {
			int a = model.indicesA[face];
			int b = model.indicesB[face];
			int c = model.indicesC[face];
			float x0 = ModelData2.screenX[a];
			float x1 = ModelData2.screenX[b];
			float x2 = ModelData2.screenX[c];
			float y0 = ModelData2.screenY[a];
			float y1 = ModelData2.screenY[b];
			float y2 = ModelData2.screenY[c];
			float z0 = ModelData2.depths[a];
			float z1 = ModelData2.depths[b];
			float z2 = ModelData2.depths[c];
			// Signed-area test example: points (0,0), (0,10), (10,0) give (0-10)*(0-0) -
			// (10-0)*(0-10) = 100 and are drawn, while (0,0), (10,0), (0,10) give -100 and are
			// skipped.
			if ((y2 - y1) * (x0 - x1) - (x2 - x1) * (y0 - y1) > 0.0F) {
				SpriteTable.state.clipEdges = false;
				int clipWidth = SpriteTable.getClipWidth();
				// Example: with a clip width of 512 and x values 10, 600 and 20, the value 600
				// sets the clip flag; a triangle lying fully inside the range leaves it false.
				if (x0 < 0.0F || x1 < 0.0F || x2 < 0.0F || x0 > clipWidth || x1 > clipWidth || x2 > clipWidth)
					SpriteTable.state.clipEdges = true;
				// On a hit, the pick result is overwritten without a depth comparison, so the last
				// face drawn over the pick point is the one recorded.
				if (CollisionMap.containsPoint(collisionmap.pickX, collisionmap.pickY, (int)y0, (int)y1, (int)y2, (int)x0, (int)x1, (int)x2)) {
					collisionmap.pickedId = pickedId;
					collisionmap.pickedIndex = pickedIndex;
					collisionmap.pickedDepth = WorldType.interpolateDepth(collisionmap.pickX, collisionmap.pickY, (int)x0, (int)x1, (int)x2, (int)y0, (int)y1, (int)y2, z0, z1, z2, -1894206628);
				}
				// A face is textured only when the model has a faceTextures array and the face's
				// entry is not -1; otherwise it goes to the plain shaded path.
				if (model.faceTextures != null && -1 != model.faceTextures[face]) {
					if (CollisionMap.flatTextures) {
						int color = SpriteTable.state.textures.getColor(model.faceTextures[face], -243803722);
						SpriteTable.drawShadedTriangle(y0, y1, y2, x0, x1, x2, z0, z1, z2, CollisionMap.blendColor(color, model.colorsA[face]), CollisionMap.blendColor(color, model.colorsB[face]), CollisionMap.blendColor(color, model.colorsC[face]));
					} else if (model.sharedMapping)
						SpriteTable.drawTexturedTriangle(y0, y1, y2, x0, x1, x2, z0, z1, z2, model.colorsA[face], model.colorsB[face], model.colorsC[face], ModelData2.viewX[0], ModelData2.viewX[1], ModelData2.viewX[3], ModelData2.viewY[0], ModelData2.viewY[1], ModelData2.viewY[3], ModelData2.viewZ[0], ModelData2.viewZ[1], ModelData2.viewZ[3], model.faceTextures[face]);
					else
						SpriteTable.drawTexturedTriangle(y0, y1, y2, x0, x1, x2, z0, z1, z2, model.colorsA[face], model.colorsB[face], model.colorsC[face], ModelData2.viewX[a], ModelData2.viewX[b], ModelData2.viewX[c], ModelData2.viewY[a], ModelData2.viewY[b], ModelData2.viewY[c], ModelData2.viewZ[a], ModelData2.viewZ[b], ModelData2.viewZ[c], model.faceTextures[face]);
				} else if (model.colorsA[face] != 12345678)
					SpriteTable.drawShadedTriangle(y0, y1, y2, x0, x1, x2, z0, z1, z2, model.colorsA[face], model.colorsB[face], model.colorsC[face]);
			}
		}
	}

	abstract void drawSpriteScaled(OptionLookup lookup, int x, int y, int z, int orientation, long key);

	abstract void drawSpriteTinted(OptionLookup lookup, int x, int y, int z, int orientation, long key);

	abstract void drawFace(CollisionMap collisionmap, FaceAttributes faceattributes, int pickedId, int pickedIndex, int guard);

	/**
	 * Performs no setup, so subclasses get no initialized state from this constructor.
	 */
	ModelRenderer() {
		try {
			return;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "jv.<init>(" + ')');
		}
	}

	abstract void drawModelOutline(CollisionMap collisionmap, ModelData2 model, int pickedId, int pickedIndex);

	/**
	 * Runs the same per-face path as drawFlatFaces but also checks guard, which must be greater
	 * than 1566956134. If it is not, the first face throws or returns before anything is drawn,
	 * after alpha has already been reset. A model with no faces never reaches the check.
	 */
	void drawIndexedFaces(CollisionMap collisionmap, ModelData2 model, int pickedId, int pickedIndex, int guard) {
		try {
			SpriteTable.state.alpha = 0;
			int count = model.indicesA.length;
			for (int face = 0; face < count; face++) {
				if (guard <= 1566956134)
					throw new IllegalStateException();
				int a = model.indicesA[face];
				int b = model.indicesB[face];
				int c = model.indicesC[face];
				float x0 = ModelData2.screenX[a];
				float x1 = ModelData2.screenX[b];
				float x2 = ModelData2.screenX[c];
				float y0 = ModelData2.screenY[a];
				float y1 = ModelData2.screenY[b];
				float y2 = ModelData2.screenY[c];
				float z0 = ModelData2.depths[a];
				float z1 = ModelData2.depths[b];
				float z2 = ModelData2.depths[c];
				if ((y2 - y1) * (x0 - x1) - (x2 - x1) * (y0 - y1) > 0.0F) {
					if (guard <= 1566956134)
						throw new IllegalStateException();
					SpriteTable.state.clipEdges = false;
					int clipWidth = SpriteTable.getClipWidth();
					if (x0 < 0.0F) {
						SpriteTable.state.clipEdges = true;
					} else {
						if (guard <= 1566956134)
							throw new IllegalStateException();
						if (x1 < 0.0F) {
							SpriteTable.state.clipEdges = true;
						} else {
							if (guard <= 1566956134)
								throw new IllegalStateException();
							if (x2 < 0.0F) {
								SpriteTable.state.clipEdges = true;
							} else {
								if (guard <= 1566956134)
									return;
								if (x0 > clipWidth) {
									SpriteTable.state.clipEdges = true;
								} else {
									if (guard <= 1566956134)
										throw new IllegalStateException();
									if (x1 > clipWidth) {
										SpriteTable.state.clipEdges = true;
									} else if (x2 > clipWidth) {
										if (guard <= 1566956134)
											return;
										SpriteTable.state.clipEdges = true;
									}
								}
							}
						}
					}
					if (CollisionMap.containsPoint(collisionmap.pickX, collisionmap.pickY, (int)y0, (int)y1, (int)y2, (int)x0, (int)x1, (int)x2)) {
						if (guard <= 1566956134)
							throw new IllegalStateException();
						collisionmap.pickedId = pickedId;
						collisionmap.pickedIndex = pickedIndex;
						collisionmap.pickedDepth = WorldType.interpolateDepth(collisionmap.pickX, collisionmap.pickY, (int)x0, (int)x1, (int)x2, (int)y0, (int)y1, (int)y2, z0, z1, z2, -1975432458);
					}
					// Here the texture test is split into two steps: a non-null array whose entry
					// is -1 falls through to the shaded-color test below, which gives the same
					// result as the combined test in the other face loops.
					if (model.faceTextures != null) {
						if (guard <= 1566956134)
							return;
						if (-1 != model.faceTextures[face]) {
							if (!CollisionMap.flatTextures) {
								if (guard <= 1566956134)
									throw new IllegalStateException();
								if (model.sharedMapping) {
									if (guard <= 1566956134)
										throw new IllegalStateException();
									SpriteTable.drawTexturedTriangle(y0, y1, y2, x0, x1, x2, z0, z1, z2, model.colorsA[face], model.colorsB[face], model.colorsC[face], ModelData2.viewX[0], ModelData2.viewX[1], ModelData2.viewX[3], ModelData2.viewY[0], ModelData2.viewY[1], ModelData2.viewY[3], ModelData2.viewZ[0], ModelData2.viewZ[1], ModelData2.viewZ[3], model.faceTextures[face]);
									// continue skips the plain-color draw for a face that has
									// already been drawn textured.
									continue;
								}
								SpriteTable.drawTexturedTriangle(y0, y1, y2, x0, x1, x2, z0, z1, z2, model.colorsA[face], model.colorsB[face], model.colorsC[face], ModelData2.viewX[a], ModelData2.viewX[b], ModelData2.viewX[c], ModelData2.viewY[a], ModelData2.viewY[b], ModelData2.viewY[c], ModelData2.viewZ[a], ModelData2.viewZ[b], ModelData2.viewZ[c], model.faceTextures[face]);
								continue;
							}
							// flatTextures path: the texture's single color is blended into each
							// of the three corner colors.
							int color = SpriteTable.state.textures.getColor(model.faceTextures[face], -1327895064);
							SpriteTable.drawShadedTriangle(y0, y1, y2, x0, x1, x2, z0, z1, z2, CollisionMap.blendColor(color, model.colorsA[face]), CollisionMap.blendColor(color, model.colorsB[face]), CollisionMap.blendColor(color, model.colorsC[face]));
							continue;
						}
						if (guard <= 1566956134)
							throw new IllegalStateException();
					}
					// Reached only by untextured faces; a face whose first color is 12345678 is
					// skipped.
					if (12345678 != model.colorsA[face])
						SpriteTable.drawShadedTriangle(y0, y1, y2, x0, x1, x2, z0, z1, z2, model.colorsA[face], model.colorsB[face], model.colorsC[face]);
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "jv.ay(" + ')');
		}
	}

	/**
	 * Uses the same per-face logic as drawFlatFaces, with the same texture, flat-texture and
	 * 12345678 rules; only the last argument passed to interpolateDepth differs.
	 */
	void drawGouraudFaces(CollisionMap collisionmap, ModelData2 model, int pickedId, int pickedIndex) {
		SpriteTable.state.alpha = 0;
		int count = model.indicesA.length;
		for (int face = 0; face < count; face++) {
			int a = model.indicesA[face];
			int b = model.indicesB[face];
			int c = model.indicesC[face];
			float x0 = ModelData2.screenX[a];
			float x1 = ModelData2.screenX[b];
			float x2 = ModelData2.screenX[c];
			float y0 = ModelData2.screenY[a];
			float y1 = ModelData2.screenY[b];
			float y2 = ModelData2.screenY[c];
			float z0 = ModelData2.depths[a];
			float z1 = ModelData2.depths[b];
			float z2 = ModelData2.depths[c];
			if ((y2 - y1) * (x0 - x1) - (x2 - x1) * (y0 - y1) > 0.0F) {
				SpriteTable.state.clipEdges = false;
				int clipWidth = SpriteTable.getClipWidth();
				if (x0 < 0.0F || x1 < 0.0F || x2 < 0.0F || x0 > clipWidth || x1 > clipWidth || x2 > clipWidth)
					SpriteTable.state.clipEdges = true;
				if (CollisionMap.containsPoint(collisionmap.pickX, collisionmap.pickY, (int)y0, (int)y1, (int)y2, (int)x0, (int)x1, (int)x2)) {
					collisionmap.pickedId = pickedId;
					collisionmap.pickedIndex = pickedIndex;
					collisionmap.pickedDepth = WorldType.interpolateDepth(collisionmap.pickX, collisionmap.pickY, (int)x0, (int)x1, (int)x2, (int)y0, (int)y1, (int)y2, z0, z1, z2, 322106245);
				}
				if (model.faceTextures != null && -1 != model.faceTextures[face]) {
					if (CollisionMap.flatTextures) {
						int color = SpriteTable.state.textures.getColor(model.faceTextures[face], -433916699);
						SpriteTable.drawShadedTriangle(y0, y1, y2, x0, x1, x2, z0, z1, z2, CollisionMap.blendColor(color, model.colorsA[face]), CollisionMap.blendColor(color, model.colorsB[face]), CollisionMap.blendColor(color, model.colorsC[face]));
					} else if (model.sharedMapping)
						SpriteTable.drawTexturedTriangle(y0, y1, y2, x0, x1, x2, z0, z1, z2, model.colorsA[face], model.colorsB[face], model.colorsC[face], ModelData2.viewX[0], ModelData2.viewX[1], ModelData2.viewX[3], ModelData2.viewY[0], ModelData2.viewY[1], ModelData2.viewY[3], ModelData2.viewZ[0], ModelData2.viewZ[1], ModelData2.viewZ[3], model.faceTextures[face]);
					else
						SpriteTable.drawTexturedTriangle(y0, y1, y2, x0, x1, x2, z0, z1, z2, model.colorsA[face], model.colorsB[face], model.colorsC[face], ModelData2.viewX[a], ModelData2.viewX[b], ModelData2.viewX[c], ModelData2.viewY[a], ModelData2.viewY[b], ModelData2.viewY[c], ModelData2.viewZ[a], ModelData2.viewZ[b], ModelData2.viewZ[c], model.faceTextures[face]);
				} else if (12345678 != model.colorsA[face])
					SpriteTable.drawShadedTriangle(y0, y1, y2, x0, x1, x2, z0, z1, z2, model.colorsA[face], model.colorsB[face], model.colorsC[face]);
			}
		}
	}

	/**
	 * Also matches drawFlatFaces face for face; only the last argument passed to interpolateDepth
	 * differs.
	 */
	void drawTexturedFaces(CollisionMap collisionmap, ModelData2 model, int pickedId, int pickedIndex) {
		SpriteTable.state.alpha = 0;
		int count = model.indicesA.length;
		for (int face = 0; face < count; face++) {
			int a = model.indicesA[face];
			int b = model.indicesB[face];
			int c = model.indicesC[face];
			float x0 = ModelData2.screenX[a];
			float x1 = ModelData2.screenX[b];
			float x2 = ModelData2.screenX[c];
			float y0 = ModelData2.screenY[a];
			float y1 = ModelData2.screenY[b];
			float y2 = ModelData2.screenY[c];
			float z0 = ModelData2.depths[a];
			float z1 = ModelData2.depths[b];
			float z2 = ModelData2.depths[c];
			if ((y2 - y1) * (x0 - x1) - (x2 - x1) * (y0 - y1) > 0.0F) {
				SpriteTable.state.clipEdges = false;
				int clipWidth = SpriteTable.getClipWidth();
				if (x0 < 0.0F || x1 < 0.0F || x2 < 0.0F || x0 > clipWidth || x1 > clipWidth || x2 > clipWidth)
					SpriteTable.state.clipEdges = true;
				if (CollisionMap.containsPoint(collisionmap.pickX, collisionmap.pickY, (int)y0, (int)y1, (int)y2, (int)x0, (int)x1, (int)x2)) {
					collisionmap.pickedId = pickedId;
					collisionmap.pickedIndex = pickedIndex;
					collisionmap.pickedDepth = WorldType.interpolateDepth(collisionmap.pickX, collisionmap.pickY, (int)x0, (int)x1, (int)x2, (int)y0, (int)y1, (int)y2, z0, z1, z2, 519318262);
				}
				if (model.faceTextures != null && -1 != model.faceTextures[face]) {
					if (CollisionMap.flatTextures) {
						int color = SpriteTable.state.textures.getColor(model.faceTextures[face], -2101267287);
						SpriteTable.drawShadedTriangle(y0, y1, y2, x0, x1, x2, z0, z1, z2, CollisionMap.blendColor(color, model.colorsA[face]), CollisionMap.blendColor(color, model.colorsB[face]), CollisionMap.blendColor(color, model.colorsC[face]));
					} else if (model.sharedMapping)
						SpriteTable.drawTexturedTriangle(y0, y1, y2, x0, x1, x2, z0, z1, z2, model.colorsA[face], model.colorsB[face], model.colorsC[face], ModelData2.viewX[0], ModelData2.viewX[1], ModelData2.viewX[3], ModelData2.viewY[0], ModelData2.viewY[1], ModelData2.viewY[3], ModelData2.viewZ[0], ModelData2.viewZ[1], ModelData2.viewZ[3], model.faceTextures[face]);
					else
						SpriteTable.drawTexturedTriangle(y0, y1, y2, x0, x1, x2, z0, z1, z2, model.colorsA[face], model.colorsB[face], model.colorsC[face], ModelData2.viewX[a], ModelData2.viewX[b], ModelData2.viewX[c], ModelData2.viewY[a], ModelData2.viewY[b], ModelData2.viewY[c], ModelData2.viewZ[a], ModelData2.viewZ[b], ModelData2.viewZ[c], model.faceTextures[face]);
				} else if (model.colorsA[face] != 12345678)
					SpriteTable.drawShadedTriangle(y0, y1, y2, x0, x1, x2, z0, z1, z2, model.colorsA[face], model.colorsB[face], model.colorsC[face]);
			}
		}
	}

	abstract void drawModelWire(CollisionMap collisionmap, ModelData2 model, int pickedId, int pickedIndex);

	/**
	 * Returns the ModelDefinition for id, taken from ModelDefinition.cache if present, otherwise
	 * decoded from entry 16 of Archive.configs and then cached. flags must be positive; a zero or
	 * negative value throws on a cache hit or when bytes are found.
	 */
	public static ModelDefinition loadModelDefinition(int id, byte flags) {
		try {
			ModelDefinition cached = (ModelDefinition) ModelDefinition.cache.get(id);
			if (cached != null) {
				if (flags <= 0)
					throw new IllegalStateException();
				return cached;
			}
			byte[] bytes = Archive.configs.getFile(16, id, 572646925);
			ModelDefinition def = new ModelDefinition();
			// When no bytes exist for id, a default undecoded definition is still cached and
			// returned, so a missing id is not read again and the method never returns null.
			if (bytes != null) {
				if (flags <= 0)
					throw new IllegalStateException();
				def.decodeBlock(new PacketBuffer(bytes), 870629607);
			}
			// cache.put takes the value first and the key second.
			ModelDefinition.cache.put(def, id);
			return def;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "jv.al(" + ')');
		}
	}

	/**
	 * Inserts all of source into target at offset and shifts target's existing elements from
	 * offset onward to the right. The stored length fields are read as length * -519676011 to get
	 * element counts.
	 */
	public static void insertBuffer(ParamValue target, ParamValue source, int offset, int guard) {
		try {
			// prepare and verify run before the argument checks, so they take effect even when
			// offset or guard is then rejected.
			BufferUtil.prepare(target, null, true, (short) 16617);
			ArrayHelper.verify(source, target.values, -2133134481);
			// offset must lie between 0 and the element count inclusive, where an offset equal to
			// the count appends. guard must equal 1740574118.
			if (offset < 0)
				throw new RuntimeException();
			if (guard != 1740574118)
				throw new IllegalStateException();
			if (offset > target.length * -519676011)
				throw new RuntimeException();
			// An empty source returns here, leaving target's length unchanged.
			if (source.length * -519676011 == 0) {
				if (guard != 1740574118)
					throw new IllegalStateException();
				return;
			}
			// Capacity is raised to the combined count before any copying, so both copies below
			// fit.
			target.ensureCapacity(-519676011 * source.length + -519676011 * target.length, -1029796652);
			// Example: target count 5, offset 2 and source count 3 give a capacity of 8. Elements
			// 2..4 move to 5..7 (5 - 2 = 3 elements), then source fills 2..4. When offset equals
			// the count there is nothing to shift. The shift must come before the source copy or
			// the tail would be overwritten.
			if (offset < -519676011 * target.length) {
				if (guard != 1740574118)
					return;
				ArrayUtil.copy(target, offset, target, source.length * -519676011 + offset, -519676011 * target.length - offset, 1624864079);
			}
			ArrayUtil.copy(source, 0, target, offset, -519676011 * source.length, 1917722455);
			// Adding the raw stored fields gives the stored form of the summed count, because
			// multiplying by the same constant distributes over addition in 32-bit int arithmetic.
			target.length += source.length * 1;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "jv.az(" + ')');
		}
	}
}
