/*
 * Checks bone records decoded by ModelData and their pose composition through a parent chain. It
 * also covers script opcodes that set handler arrays on a component, size definitions loaded from
 * archives, the renderer's per-face loops with pointer picking, and inserting one integer list
 * into another. bone() builds a version-7 record per given translation, and face() fills the
 * static screen-space arrays that ModelData2 reads, so each must run before the code it feeds.
 * Many tests loop over sibling methods and demand the same result from each, so a change to one
 * must be carried to its siblings. Script stacks, caches and the SpriteTable call log are static
 * and are reset where each test uses them.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.Function;
import org.junit.jupiter.api.Test;

/** Bones and poses, component handlers, size definitions, and the face loops of the model renderer. */
class ModelsTest {

	/** A bone record: version 7, then per matrix the translation (x, y, z) as 12 floats, then the floats 1, 2, 3. */
	static ModelData bone(float... translations) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(7);
		for (int i = 0; i < translations.length; i += 3) {
			// Each matrix is written as a 3x3 identity followed by the translation, twelve floats
			// in all. The trailing 1, 2, 3 come back as offsets[0].
			for (float f : new float[] {1, 0, 0, 0, 1, 0, 0, 0, 1, translations[i], translations[i + 1], translations[i + 2]}) {
				out.writeFloat(f);
			}
			out.writeFloat(1);
			out.writeFloat(2);
			out.writeFloat(3);
		}
		// The bone count passed in is one per three translation values.
		return new ModelData(translations.length / 3, new PacketBuffer(bytes.toByteArray()), false);
	}

	/**
	 * Only elements 12, 13 and 14 are set, and these are the three that getTranslation(0) returns
	 * as (x, y, z) in these tests.
	 */
	static Matrix translate(float x, float y, float z) {
		Matrix m = new Matrix();
		m.elements[12] = x;
		m.elements[13] = y;
		m.elements[14] = z;
		return m;
	}

	static float[] translation(Matrix m) {
		return m.getTranslation(0);
	}

	@Test
	void decodesOneBoneWithItsPerIndexData() throws IOException {
		ModelData bone = bone(0, 5, 0);
		assertEquals(7, bone.version * -286542191);
		assertArrayEquals(new float[] {1, 2, 3}, bone.offsets[0], 1e-5f);
		// The origin is the stored translation (0, 5, 0). getPosition returns its negation, and
		// getNormal gives (1, 1, 1) for this record.
		assertArrayEquals(new float[] {0, 5, 0}, bone.getOrigin(0), 1e-5f);
		assertArrayEquals(new float[] {0, -5, 0}, bone.getPosition(0), 1e-5f);
		assertArrayEquals(new float[] {1, 1, 1}, bone.getNormal(0), 1e-5f);
		assertSame(bone.getMesh(0, (byte) 0), bone.getMeshRaw(0));
		// Each of the three rebuild methods must leave the indexed getters agreeing with the
		// single-bone values above.
		for (Runnable rebuild : List.<Runnable>of(bone::initBuffers, bone::rebuildArrays, bone::computeBuffers)) {
			rebuild.run();
			assertArrayEquals(new float[] {0, -5, 0}, bone.getPositionAt(0, 0), 1e-5f);
			assertArrayEquals(new float[] {0, 5, 0}, bone.getOriginAt(0, 0), 1e-5f);
			assertArrayEquals(new float[] {1, 1, 1}, bone.getNormalAt(0, (short) 0), 1e-5f);
		}
		// rebuildBuffers with argument 0 throws, unlike the three rebuilds in the loop.
		assertThrows(RuntimeException.class, () -> bone.rebuildBuffers(0));
	}

	@Test
	void combinesAPoseThroughTheParentChain() throws IOException {
		List<Function<ModelData, Matrix>> composites = List.of(b -> b.getComposite(0), b -> b.getCompositeOut(0), b -> b.resolveComposite(0, 0));
		for (Function<ModelData, Matrix> composite : composites) {
			ModelData root = bone(10, 0, 0);
			ModelData child = bone(0, 5, 0);
			child.parent = root;
			root.setBase(translate(11, 0, 0));
			child.setFrame(translate(0, 5, 0), 0);
			// The expected x of 1 equals the root base's 11 minus the root origin's 10. The
			// child's frame and origin both hold y 5, so y comes out 0.
			assertArrayEquals(new float[] {1, 0, 0}, translation(composite.apply(child)), 1e-5f);
			// The cached mesh holds the sum of the root and child origins, (10, 0, 0) plus (0, 5,
			// 0).
			assertArrayEquals(new float[] {10, 5, 0}, translation(child.getCachedMesh(0, (byte) -1)), 1e-5f);
			// getMeshLazy and getMeshCopy hand back the same instance, as do getFrameByIndex and
			// getFrameCopy further down, so a caller changing one changes the other.
			assertSame(child.getMeshLazy(0), child.getMeshCopy(0));
			// The lazy frame is the negated cached mesh translation.
			assertArrayEquals(new float[] {-10, -5, 0}, translation(child.getFrameLazy(0)), 1e-5f);
			assertSame(child.getFrameByIndex(0), child.getFrameCopy(0, Integer.MAX_VALUE));
		}
		for (Function<ModelData, Matrix> merged : List.<Function<ModelData, Matrix>>of(ModelData::resolveTarget, ModelData::resolveOutput, ModelData::resolveTargetAlt, b -> b.resolveMergedFrame(0))) {
			ModelData root = bone(10, 0, 0);
			ModelData child = bone(0, 5, 0);
			child.parent = root;
			root.setTarget(translate(11, 0, 0));
			child.setFrameTarget(translate(0, 5, 0));
			// Each merged resolver adds the root target (11, 0, 0) and the child frame target (0,
			// 5, 0), giving (11, 5, 0).
			assertArrayEquals(new float[] {11, 5, 0}, translation(merged.apply(child)), 1e-5f);
			assertSame(child.getBase(), child.getDefaultFrame());
		}
	}

	/** Puts the ints and objects on the script stacks, bottom first. */
	static void stacks(int[] ints, Object... objects) {
		System.arraycopy(ints, 0, HostConfig.intStack, 0, ints.length);
		System.arraycopy(objects, 0, HostConfig.objectStack, 0, objects.length);
		// Both sizes are written as products with a fixed multiplier, and tests read them with a
		// second multiplier that yields the plain count, as the zero checks after runScript do.
		StackState.intStackSize = ints.length * -286155393;
		AuthRelay.objectStackSize = objects.length * -1011261633;
	}

	@Test
	void setsAComponentsHandlersFromScriptOpcodes() {
		Scene2 widget = new Scene2();
		ScriptContext.activeScene = widget;
		// Opcode 1407 consumes every value on both stacks, since both sizes end at 0. It leaves
		// 77, 5 and "x" as the handler and 100, 200 as the keys.
		stacks(new int[] {77, 5, 100, 200, 2}, "x", "isY");
		assertEquals(1, ModelData.runScript(1407, null, true, 0));
		assertArrayEquals(new Object[] {77, 5, "x"}, widget.tickHandlerC);
		assertArrayEquals(new int[] {100, 200}, widget.tickKeysA);
		assertTrue(widget.handlersChanged);
		assertEquals(0, StackState.intStackSize * -1396170113);
		assertEquals(0, AuthRelay.objectStackSize * -1950216001);

		Scene2 target = new Scene2();
		// Widgets are stored under a packed id with 3 in the high 16 bits and 4 in the low, the
		// same id that opcode 2400 pops to find its target.
		Caches.widgets.widgets.put(3 << 16 | 4, target);
		stacks(new int[] {9, 3 << 16 | 4}, "");
		assertEquals(1, ModelData.runScript(2400, null, false, 0));
		assertArrayEquals(new Object[] {9}, target.clickHandler);
		stacks(new int[] {-1}, "");
		HostConfig.currentScene = target;
		// Opcode 1400 with -1 acts on HostConfig.currentScene and clears its click handler to
		// null.
		assertEquals(1, ModelData.runScript(1400, null, false, 0));
		assertNull(target.clickHandler);
		stacks(new int[] {8}, "");
		// Opcode 1413 returns 2, not 1.
		assertEquals(2, ModelData.runScript(1413, null, false, 0));
		target.entry = new ScriptEntry();
		stacks(new int[] {6}, "");
		// Opcode 1437 writes into target.entry, so the entry must exist beforehand.
		assertEquals(1, ModelData.runScript(1437, null, false, 0));
		assertArrayEquals(new Object[] {6}, target.entry.handler1437);

		// clearCaches resets the default loc definition exactly once per call.
		ModelData.clearCaches(0);
		assertEquals(1, LocDefinition2.defaults.resets);
		assertArrayEquals(new CursorType[] {CursorType.FIRST, CursorType.SECOND, CursorType.THIRD, CursorType.FOURTH, CursorType.FIFTH}, ModelData.getKinds((byte) 0));
	}

	@Test
	void loadsASizeDefinitionById() {
		Archive archive = new Archive();
		byte[] record = {1, 0x01, 0x2C, 20, 40, 0};
		// Archive files are keyed with 14 in the high 32 bits and the id 5 in the low, the slot
		// getDefinition(5) reads once setLoader points at this archive.
		archive.files.put(14L << 32 | 5, record);
		ModelDefinition.clearCache();
		ModelDefinition.setLoader(archive);
		ModelDefinition definition = ModelDefinition.getDefinition(5);
		assertEquals(List.of(300, 20, 40), List.of(definition.width * 1142076203, definition.height * -1838225857, definition.depth * -1324654765));
		// The second lookup of id 5 returns the cached instance.
		assertSame(definition, ModelDefinition.getDefinition(5));
		// An id with no file gives a definition with width 0, not null.
		assertEquals(0, ModelDefinition.getDefinition(6).width);
		Archive.configs = new Archive();
		// loadModelDefinition reads Archive.configs under 16 in the high half instead of 14.
		Archive.configs.files.put(16L << 32 | 7, record);
		assertEquals(300, ModelRenderer.loadModelDefinition(7, (byte) 1).width * 1142076203);
		for (java.util.function.BiConsumer<ModelDefinition, PacketBuffer> decode : List.<java.util.function.BiConsumer<ModelDefinition, PacketBuffer>>of(ModelDefinition::decodeLoop, ModelDefinition::decodeAll)) {
			ModelDefinition copy = new ModelDefinition();
			decode.accept(copy, new PacketBuffer(record));
			assertEquals(40, copy.depth * -1324654765);
		}
		// decodeBlock with argument 0 throws, while decodeLoop and decodeAll both read the record
		// fully.
		assertThrows(RuntimeException.class, () -> new ModelDefinition().decodeBlock(new PacketBuffer(record), 0));

		client.sessionKey = null;
		byte[] key = new byte[26];
		for (int i = 0; i < key.length; i++) {
			key[i] = (byte) i;
		}
		// The copy starts at source index 2, so sessionKey[0] holds 2 and sessionKey[23] holds the
		// last source byte, 25.
		ModelDefinition.copyKey(key, 2, -400000000);
		assertEquals(2, client.sessionKey[0]);
		assertEquals(25, client.sessionKey[23]);

		Scene scene = new Scene(5, 8, 8, 0, null);
		// The tag key is level, x, y and layer joined by commas. The tag holds the object id above
		// bit 17, and its info holds the type in the low six bits and the rotation above them.
		scene.collisionMap.tags.put("1,10,20,2", 1234L << 17);
		scene.collisionMap.tagInfo.put(1234L << 17, 10 | 3 << 6);
		ObjectSpawn spawn = new ObjectSpawn();
		spawn.layer = 2 * -1206968855;
		spawn.level = 1 * 883792943;
		spawn.x = 10 * -557722605;
		spawn.y = 20 * -655218849;
		ModelDefinition.resolveTile(scene, spawn, 0);
		// 1234L << 17 yields object id 1234, and 10 | 3 << 6 yields type 10 and rotation 3.
		assertEquals(List.of(1234, 10, 3), List.of(spawn.objectId * 1476764137, spawn.objectType * 1732958357, spawn.rotation * -921770871));
		spawn.y = 21 * -655218849;
		ModelDefinition.resolveTile(scene, spawn, 0);
		// Tile y 21 has no tag, so objectId becomes -1.
		assertEquals(-1, spawn.objectId * 1476764137);
	}

	/** A renderer with the abstract draws left empty. */
	static ModelRenderer renderer() {
		return new ModelRenderer() {
			void drawShadedFace(CollisionMap c, FaceAttributes f, int a, int b, int flags, int guard) {}
			void drawModelFaces(CollisionMap c, ModelData2 m, int a, int b, byte guard) {}
			void drawSprite(OptionLookup l, int x, int y, int z, int o, long key) {}
			void drawModelLines(CollisionMap c, ModelData2 m, int a, int b) {}
			void drawSpriteAt(OptionLookup l, int x, int y, int z, int o, long key) {}
			void drawSpriteScaled(OptionLookup l, int x, int y, int z, int o, long key) {}
			void drawSpriteTinted(OptionLookup l, int x, int y, int z, int o, long key) {}
			void drawFace(CollisionMap c, FaceAttributes f, int a, int b, int guard) {}
			void drawModelOutline(CollisionMap c, ModelData2 m, int a, int b) {}
			void drawModelWire(CollisionMap c, ModelData2 m, int a, int b) {}
		};
	}

	/** One face over the screen vertices (0,0), (0,10), (10,0) at depth 3, shades 5, 6, 7 and the given texture. */
	static ModelData2 face(int colorA, int[] textures) {
		ModelData2.screenX = new float[] {0, 0, 10};
		ModelData2.screenY = new float[] {0, 10, 0};
		ModelData2.depths = new float[] {3, 3, 3};
		ModelData2.viewX = ModelData2.viewY = ModelData2.viewZ = new int[] {0, 0, 0, 0};
		ModelData2 model = new ModelData2();
		model.indicesA = new int[] {0};
		model.indicesB = new int[] {1};
		model.indicesC = new int[] {2};
		model.colorsA = new int[] {colorA};
		model.colorsB = new int[] {6};
		model.colorsC = new int[] {7};
		model.faceTextures = textures;
		return model;
	}

	@Test
	void drawsFacesAndPicksTheOneUnderThePointer() {
		ModelRenderer renderer = renderer();
		// pickX and pickY give the pointer, and a face drawn over it records its id, index and
		// depth in the picked fields.
		CollisionMap picks = new CollisionMap(0, 4, 8, 8, 0, null, null);
		List<java.util.function.BiConsumer<ModelData2, Integer>> loops = List.of(
				(m, id) -> renderer.drawFlatFaces(picks, m, id, 7), (m, id) -> renderer.drawIndexedFaces(picks, m, id, 7, Integer.MAX_VALUE),
				(m, id) -> renderer.drawGouraudFaces(picks, m, id, 7), (m, id) -> renderer.drawTexturedFaces(picks, m, id, 7));
		for (java.util.function.BiConsumer<ModelData2, Integer> loop : loops) {
			SpriteTable.calls.clear();
			picks.pickX = 2;
			picks.pickY = 2;
			// Point (2, 2) lies inside the triangle, so id 42, index 7 and depth 3 are recorded.
			loop.accept(face(5, null), 42);
			assertEquals(List.of(42, 7, 3f), List.of(picks.pickedId, picks.pickedIndex, picks.pickedDepth));
			// The colour 12345678 with texture -1 adds no draw call. The face with texture 9 is
			// drawn textured and becomes the pick. At pickX 20 the point lies outside, so face 45
			// is drawn but leaves 44 picked.
			loop.accept(face(12345678, new int[] {-1}), 43);
			loop.accept(face(5, new int[] {9}), 44);
			picks.pickX = 20;
			loop.accept(face(5, null), 45);
			assertEquals(44, picks.pickedId);
			assertEquals(List.of("shaded 0,0,10 5,6,7", "textured 0,0,10 9", "shaded 0,0,10 5,6,7"), SpriteTable.calls);
		}

		SpriteTable.calls.clear();
		FaceAttributes quad = new FaceAttributes();
		quad.textureId = -1 * 718262147;
		quad.colorA = 1 * -923121551;
		quad.colorB = 2 * 1679633213;
		quad.colorC = 3 * -835758513;
		quad.colorD = 4 * 1770256645;
		picks.pickX = 2;
		picks.pickY = 8;
		// The quad is drawn as two shaded triangles, first with colours A, B, C and then D, C, B,
		// and the pointer at (2, 8) picks id 5 and index 6.
		renderer.drawTexturedQuad(picks, quad, 5, 6, 0, 0, 10, 10, 0, 10, 10, 0, 1, 1, 1, 1, 0);
		assertEquals(List.of(5, 6), List.of(picks.pickedId, picks.pickedIndex));
		assertEquals(List.of("shaded 10,10,0 1,2,3", "shaded 0,0,10 4,3,2"), SpriteTable.calls);
		SpriteTable.calls.clear();
		// With the first four coordinates reordered, neither triangle is drawn.
		renderer.drawTexturedQuad(picks, quad, 5, 6, 10, 10, 0, 0, 0, 10, 10, 0, 1, 1, 1, 1, 0);
		assertEquals(List.of(), SpriteTable.calls);
	}

	@Test
	void insertsOneListIntoAnother() {
		ParamValue target = new ParamValue(ParamType.integer, new int[] {1, 2, 3, 4, 5});
		// Inserting [8, 9] at 3 shifts 4 and 5 up. The backing array may be longer than the size,
		// so only the first size(0) values are compared.
		ModelRenderer.insertBuffer(target, new ParamValue(ParamType.integer, new int[] {8, 9}), 3, 1740574118);
		assertEquals(7, target.size(0));
		assertArrayEquals(new int[] {1, 2, 3, 8, 9, 4, 5}, java.util.Arrays.copyOf(target.intValues(0), 7));
		ModelRenderer.insertBuffer(target, new ParamValue(ParamType.integer, new int[0]), 0, 1740574118);
		assertEquals(7, target.size(0));
		// A position past the size throws, and so does a list whose type is not ParamType.integer.
		assertThrows(RuntimeException.class, () -> ModelRenderer.insertBuffer(target, new ParamValue(ParamType.integer, new int[] {1}), 8, 1740574118));
		assertThrows(RuntimeException.class, () -> ModelRenderer.insertBuffer(target, new ParamValue(new ParamType(), new Object[] {"a"}), 0, 1740574118));
	}
}
