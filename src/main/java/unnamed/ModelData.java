/*
 * Loads a set of mesh matrices from a PacketBuffer and keeps derived per-mesh data alongside them.
 * It also keeps a chain of frame transforms that can be linked to a parent ModelData. The
 * constructor reads count matrices, each followed by three floats, then fills the positions,
 * origins and normals arrays in one pass over the meshes. Two lazy per-index caches build on the
 * meshes: meshCache holds each mesh multiplied by the parent's cached mesh at the same index, and
 * cachedMeshes holds the inverse of that product. A base frame, set through any of four setters,
 * is combined with the parent chain into mergedFrame and then with an inverted cached mesh into
 * compositeFrame. The dirty and dirtyTarget flags control when those two are recomputed.
 */
package unnamed;

public class ModelData {
    /**
     * Set to true by the constructor and by every base-frame setter, and cleared once mergedFrame
     * has been rebuilt from baseFrame and the parent chain.
     */
    boolean dirty;
    /**
     * Set together with dirty, but cleared only when compositeFrame is rebuilt, so the two results
     * go stale independently.
     */
    boolean dirtyTarget;
    public final int version;
    /**
     * Its length is the count passed to the constructor, and every per-mesh array and cache is
     * sized from it, so indexes must stay below count.
     */
    final Matrix[] meshes;
    /**
     * Lazily filled per index with the inverse of the meshCache entry at that index, and never
     * cleared once set.
     */
    Matrix[] cachedMeshes;
    /**
     * Lazily filled per index with the mesh matrix multiplied by the parent's entry, or by
     * Matrix.IDENTITY when there is no parent, and never cleared once set.
     */
    Matrix[] meshCache;
    /**
     * Per-mesh values taken from a reordered copy of each mesh matrix.
     */
    float[][] positions;
    /**
     * Three floats per mesh, read from the buffer after each mesh matrix.
     */
    float[][] offsets;
    /**
     * Holds the result of getScales on each mesh matrix, one array per mesh.
     */
    float[][] normals;
    /**
     * Elements 12-14 of each mesh matrix.
     */
    float[][] origins;
    /**
     * When non-null, meshCache entries and mergedFrame both pull in this parent's matching values
     * recursively, so the parent needs at least as many meshes as any index used here.
     */
    public ModelData parent;
    /**
     * Written by each frame setter and read by the merged-frame resolvers; getBaseFrame,
     * getDefaultFrame and getBase hand out this same instance rather than a copy.
     */
    Matrix baseFrame;
    /**
     * Caches baseFrame multiplied by the parent's merged frame and is reused while dirty is false.
     */
    Matrix mergedFrame;
    /**
     * Caches an inverted cached mesh multiplied by the merged frame and is reused while
     * dirtyTarget is false.
     */
    Matrix compositeFrame;
    public static final int MAX_BONES = 25;

    /**
     * A negative count fails at the first array allocation and is wrapped by ErrorTrace, like any
     * other RuntimeException thrown while reading.
     */
    public ModelData(int count, PacketBuffer buf, boolean readTrailer) {
        try {
            dirty = true;
            dirtyTarget = true;
            baseFrame = new Matrix();
            mergedFrame = new Matrix();
            compositeFrame = new Matrix();
            // Reads the version before any mesh data, so it must be the first value in the buffer.
            this.version = buf.readInt(1083515973) * 1015466609;
            meshes = new Matrix[count];
            meshCache = new Matrix[meshes.length];
            cachedMeshes = new Matrix[meshes.length];
            offsets = new float[meshes.length][3];
            for (int i = 0; i < meshes.length; i++) {
                // The matrix and its three trailing floats are interleaved in the buffer, so
                // reading them in any other order would misalign every later mesh.
                meshes[i] = new Matrix(buf, readTrailer);
                offsets[i][0] = buf.readFloat(-1398161622);
                offsets[i][1] = buf.readFloat(-671239009);
                offsets[i][2] = buf.readFloat(-524824962);
            }
            // This argument is the only value that passes the guard in rebuildBuffers; any other
            // value throws on the first mesh, but with count 0 the loop never runs and no check
            // happens.
            rebuildBuffers(-673487247);
        } catch (RuntimeException e) {
            // Wraps the failure with a tag naming the method, so the stack trace carries context
            // when it is rethrown.
            throw ErrorTrace.wrap(e, new StringBuilder().append("ff.<init>(").append(')').toString());
        }
    }

    /**
     * Runs the same per-mesh pass as rebuildBuffers, but without the guard value or the exception
     * wrapping.
     */
    void initBuffers() {
        positions = new float[meshes.length][3];
        origins = new float[meshes.length][3];
        normals = new float[meshes.length][3];
        // A scratch matrix is needed because invert works in place, and inverting the stored mesh
        // would corrupt meshes.
        Matrix mtx
            = ValueGroup.create(-506309297);
        for (int idx = 0; idx < meshes.length; idx++) {
            Matrix src = getMesh(idx, (byte) -57);
            mtx.set(src, 2137756848);
            mtx.invert((byte) 3);
            // The translation is taken from the inverted copy, while origins below come straight
            // from the original matrix.
            positions[idx] = mtx.getTranslation(-1765580390);
            origins[idx][0] = src.elements[12];
            origins[idx][1] = src.elements[13];
            origins[idx][2] = src.elements[14];
            normals[idx] = src.getScales(1033540288);
        }
        mtx.release((byte) -24);
    }

    /**
     * The byte argument is not read, and an out-of-range index throws
     * ArrayIndexOutOfBoundsException, which is wrapped.
     */
    Matrix getMesh(int index, byte checkValue) {
        try {
            return meshes[index];
        } catch (RuntimeException e) {
            throw ErrorTrace.wrap(e, new StringBuilder().append("ff.ab(").append(')').toString());
        }
    }

    /**
     * Replaces all three derived arrays with fresh ones, so references handed out earlier by the
     * getters keep pointing at the old data.
     */
    void rebuildBuffers(int checkValue) {
        try {
            positions = new float[meshes.length][3];
            origins = new float[meshes.length][3];
            normals = new float[meshes.length][3];
            Matrix mtx
                = ValueGroup.create(389368929);
            for (int idx = 0; idx < meshes.length; idx++) {
                // Any checkValue other than the constructor's constant throws
                // IllegalStateException, which the catch then wraps.
                if (checkValue != -673487247)
                    throw new IllegalStateException();
                Matrix src = getMesh(idx, (byte) -19);
                mtx.set(src, 1170587637);
                mtx.invert((byte) 3);
                positions[idx] = mtx.getTranslation(1135376259);
                origins[idx][0] = src.elements[12];
                origins[idx][1] = src.elements[13];
                origins[idx][2] = src.elements[14];
                normals[idx] = src.getScales(184922972);
            }
            // The scratch matrix is released only after the loop completes; positions keeps the
            // arrays returned by getTranslation, not the matrix itself.
            mtx.release((byte) -36);
        } catch (RuntimeException e) {
            throw ErrorTrace.wrap(e, new StringBuilder().append("ff.al(").append(')').toString());
        }
    }

    /**
     * The result is computed at most once per index; when the entry is still empty a non-negative
     * checkValue throws, while a cached entry is returned without any check.
     */
    Matrix getCachedMesh(int idx, byte checkValue) {
        try {
            if (meshCache[idx] == null) {
                if (checkValue >= 0)
                    throw new IllegalStateException();
                // Copies the mesh first, so the multiply below changes only the cache entry and
                // leaves meshes untouched.
                meshCache[idx] = new Matrix(getMesh(idx, (byte) -24));
                if (parent != null) {
                    if (checkValue >= 0)
                        throw new IllegalStateException();
                    // Recurses up the parent chain. For a chain A, the parent of B, B's entry at
                    // index 2 becomes B's mesh 2 multiplied by A's entry 2, and A's entry 2
                    // becomes A's mesh 2 multiplied by the identity.
                    meshCache[idx].multiply(parent.getCachedMesh(idx, (byte) -84),
                                          1099355143);
                } else
                    meshCache[idx].multiply(Matrix.IDENTITY, 1423455015);
            }
            return meshCache[idx];
        } catch (RuntimeException e) {
            throw ErrorTrace.wrap(e, new StringBuilder().append("ff.ac(").append(')').toString());
        }
    }

    /**
     * Returns the live array stored in positions, so writes by the caller change the stored data
     * until the next rebuild.
     */
    float[] getPosition(int index) {
        return positions[index];
    }

    float[] getOrigin(int index) {
        return origins[index];
    }

    /**
     * Behaves the same as setFrame, setBase and setTarget: it copies target into baseFrame and
     * marks both the merged and the composite results stale.
     */
    void setFrameTarget(Matrix target) {
        baseFrame.set(target, 1695085446);
        dirty = true;
        dirtyTarget = true;
    }

    void setFrame(Matrix target, int checkValue) {
        try {
            baseFrame.set(target, 1148528832);
            dirty = true;
            dirtyTarget = true;
        } catch (RuntimeException e) {
            throw ErrorTrace.wrap(e, new StringBuilder().append("ff.as(").append(')').toString());
        }
    }

    /**
     * The idx argument only matters when a rebuild happens; while dirtyTarget is false, the
     * earlier composite is returned whatever idx is passed.
     */
    public Matrix getComposite(int idx) {
        if (dirtyTarget) {
            // Copies the inverted mesh into compositeFrame instead of multiplying the cached
            // inverse itself, so the cachedMeshes entry is left intact.
            compositeFrame.set(getFrameCopy(idx, 1850985711), 1466731757);
            compositeFrame.multiply(resolveMergedFrame(1121031429),
                                  745121844);
            dirtyTarget = false;
        }
        return compositeFrame;
    }

    /**
     * Inverts a copy of the parent-combined mesh so the entry in meshCache stays non-inverted;
     * when a new entry has to be built, a checkValue at or below 107796258 throws.
     */
    Matrix getFrameCopy(int idx, int checkValue) {
        try {
            if (cachedMeshes[idx] == null) {
                if (checkValue <= 107796258)
                    throw new IllegalStateException();
                cachedMeshes[idx] = new Matrix(getCachedMesh(idx, (byte) -109));
                cachedMeshes[idx].invert((byte) 3);
            }
            return cachedMeshes[idx];
        } catch (RuntimeException e) {
            throw ErrorTrace.wrap(e, new StringBuilder().append("ff.av(").append(')').toString());
        }
    }

    /**
     * Runs the same per-mesh pass as rebuildBuffers, with no guard value and no exception
     * wrapping.
     */
    void rebuildArrays() {
        positions = new float[meshes.length][3];
        origins = new float[meshes.length][3];
        normals = new float[meshes.length][3];
        Matrix mtx
            = ValueGroup.create(208167749);
        for (int idx = 0; idx < meshes.length; idx++) {
            Matrix src = getMesh(idx, (byte) -12);
            mtx.set(src, 2007367572);
            mtx.invert((byte) 3);
            positions[idx] = mtx.getTranslation(-256294091);
            origins[idx][0] = src.elements[12];
            origins[idx][1] = src.elements[13];
            origins[idx][2] = src.elements[14];
            normals[idx] = src.getScales(924080982);
        }
        mtx.release((byte) -98);
    }

    /**
     * Runs the same per-mesh pass again; it differs from initBuffers and rebuildArrays only in the
     * constants passed along.
     */
    void computeBuffers() {
        positions = new float[meshes.length][3];
        origins = new float[meshes.length][3];
        normals = new float[meshes.length][3];
        Matrix mtx
            = ValueGroup.create(-898349443);
        for (int idx = 0; idx < meshes.length; idx++) {
            Matrix src = getMesh(idx, (byte) -17);
            mtx.set(src, 2048670366);
            mtx.invert((byte) 3);
            positions[idx] = mtx.getTranslation(783842612);
            origins[idx][0] = src.elements[12];
            origins[idx][1] = src.elements[13];
            origins[idx][2] = src.elements[14];
            normals[idx] = src.getScales(1904897521);
        }
        mtx.release((byte) 8);
    }

    float[] getNormal(int index) {
        return normals[index];
    }

    void setBase(Matrix target) {
        baseFrame.set(target, 1536605009);
        dirty = true;
        dirtyTarget = true;
    }

    /**
     * Works like getFrameCopy without the guard, filling and returning the same cachedMeshes
     * entry.
     */
    Matrix getFrameLazy(int idx) {
        if (cachedMeshes[idx] == null) {
            cachedMeshes[idx] = new Matrix(getCachedMesh(idx, (byte) -27));
            cachedMeshes[idx].invert((byte) 3);
        }
        return cachedMeshes[idx];
    }

    void setTarget(Matrix target) {
        baseFrame.set(target, 1829030360);
        dirty = true;
        dirtyTarget = true;
    }

    float[] getNormalAt(int idx, short checkValue) {
        try {
            return normals[idx];
        } catch (RuntimeException e) {
            throw ErrorTrace.wrap(e, new StringBuilder().append("ff.ag(").append(')').toString());
        }
    }

    /**
     * Works the same as getFrameLazy, and shares its cache.
     */
    Matrix getFrameByIndex(int idx) {
        if (cachedMeshes[idx] == null) {
            cachedMeshes[idx] = new Matrix(getCachedMesh(idx, (byte) -24));
            cachedMeshes[idx].invert((byte) 3);
        }
        return cachedMeshes[idx];
    }

    /**
     * Recomputes only while dirty, and a checkValue at or below -582211746 then throws. The
     * parent's merged frame is resolved recursively and multiplied in, so each ancestor rebuilds
     * only if its own dirty flag is set.
     */
    Matrix resolveMergedFrame(int checkValue) {
        try {
            if (dirty) {
                if (checkValue <= -582211746)
                    throw new IllegalStateException();
                mergedFrame.set(getBaseFrame((byte) 58), 1263453418);
                if (parent != null)
                    mergedFrame.multiply(parent.resolveMergedFrame(-402967107),
                                       -59164134);
                // Clearing dirty here does not clear dirtyTarget, so the composite still rebuilds
                // on its next read.
                dirty = false;
            }
            return mergedFrame;
        } catch (RuntimeException e) {
            throw ErrorTrace.wrap(e, new StringBuilder().append("ff.ah(").append(')').toString());
        }
    }

    /**
     * The byte argument is not read; the live baseFrame instance is returned.
     */
    Matrix getBaseFrame(byte checkValue) {
        try {
            return baseFrame;
        } catch (RuntimeException e) {
            throw ErrorTrace.wrap(e, new StringBuilder().append("ff.au(").append(')').toString());
        }
    }

    Matrix getDefaultFrame() {
        return baseFrame;
    }

    float[] getOriginAt(int idx, int checkValue) {
        try {
            return origins[idx];
        } catch (RuntimeException e) {
            throw ErrorTrace.wrap(e, new StringBuilder().append("ff.aj(").append(')').toString());
        }
    }

    /**
     * Works the same as getComposite, with the same caching rule that ignores idx while
     * dirtyTarget is false.
     */
    public Matrix getCompositeOut(int idx) {
        if (dirtyTarget) {
            compositeFrame.set(getFrameCopy(idx, 1762284723), 2026726617);
            compositeFrame.multiply(resolveMergedFrame(449516397),
                                  868232870);
            dirtyTarget = false;
        }
        return compositeFrame;
    }

    /**
     * Works the same as resolveMergedFrame but without the guard or the wrapping; resolveOutput
     * and resolveTargetAlt repeat it.
     */
    Matrix resolveTarget() {
        if (dirty) {
            mergedFrame.set(getBaseFrame((byte) 22), 1473153841);
            if (parent != null)
                mergedFrame.multiply(parent.resolveMergedFrame(1535083355),
                                   -337645038);
            dirty = false;
        }
        return mergedFrame;
    }

    Matrix resolveOutput() {
        if (dirty) {
            mergedFrame.set(getBaseFrame((byte) 120), 1293524892);
            if (parent != null)
                mergedFrame.multiply(parent.resolveMergedFrame(-500278236),
                                   -446045718);
            dirty = false;
        }
        return mergedFrame;
    }

    /**
     * Returns the mesh matrix at the given index.
     *
     * @param index the mesh index in this model.
     * @return the mesh matrix.
     */
    Matrix getMeshRaw(int index) {
        return meshes[index];
    }

    float[] getPositionRaw(int index) {
        return positions[index];
    }

    /**
     * Works the same as getCachedMesh without the guard; it shares meshCache, so whichever runs
     * first decides the stored entry.
     */
    Matrix getMeshLazy(int idx) {
        if (meshCache[idx] == null) {
            meshCache[idx] = new Matrix(getMesh(idx, (byte) -105));
            if (parent != null)
                meshCache[idx].multiply(parent.getCachedMesh(idx, (byte) -105),
                                      837074174);
            else
                meshCache[idx].multiply(Matrix.IDENTITY, 117417106);
        }
        return meshCache[idx];
    }

    float[] getPositionAt(int index, int checkValue) {
        try {
            return positions[index];
        } catch (RuntimeException e) {
            throw ErrorTrace.wrap(e, new StringBuilder().append("ff.am(").append(')').toString());
        }
    }

    float[] getNormalRaw(int index) {
        return normals[index];
    }

    float[] getNormalOut(int idx) {
        return normals[idx];
    }

    Matrix getBase() {
        return baseFrame;
    }

    /**
     * Works the same as getMeshLazy and fills the same cache slot.
     */
    Matrix getMeshCopy(int idx) {
        if (meshCache[idx] == null) {
            meshCache[idx] = new Matrix(getMesh(idx, (byte) 22));
            if (parent != null)
                meshCache[idx].multiply(parent.getCachedMesh(idx, (byte) -37),
                                      1705856323);
            else
                meshCache[idx].multiply(Matrix.IDENTITY, 93394147);
        }
        return meshCache[idx];
    }

    Matrix getMeshRef(int index) {
        return meshes[index];
    }

    float[] getPositionRef(int index) {
        return positions[index];
    }

    Matrix resolveTargetAlt() {
        if (dirty) {
            mergedFrame.set(getBaseFrame((byte) 111), 1447113175);
            if (parent != null)
                mergedFrame.multiply(parent.resolveMergedFrame(1394088258),
                                   1303693280);
            dirty = false;
        }
        return mergedFrame;
    }

    /**
     * Works like getComposite, but while dirtyTarget is set a checkValue of 1044267949 or more
     * throws before anything is rebuilt.
     */
    public Matrix resolveComposite(int idx, int checkValue) {
        try {
            if (dirtyTarget) {
                if (checkValue >= 1044267949)
                    throw new IllegalStateException();
                compositeFrame.set(getFrameCopy(idx, 150306050), 1060888892);
                compositeFrame.multiply(resolveMergedFrame(123032595),
                                      1214280693);
                dirtyTarget = false;
            }
            return compositeFrame;
        } catch (RuntimeException e) {
            throw ErrorTrace.wrap(e, new StringBuilder().append("ff.ap(").append(')').toString());
        }
    }

    /**
     * Resets the shared LocDefinition2.defaults instance; the int argument is not read.
     */
    public static void clearCaches(int checkValue) {
        try {
            LocDefinition2.defaults.reset();
        } catch (RuntimeException e) {
            throw ErrorTrace.wrap(e, new StringBuilder().append("ff.au(").append(')').toString());
        }
    }

    /**
     * Pops a handler's arguments from the script stacks and stores them on the
     * target for the given opcode. Returns 2 for opcodes it does not handle.
     */
    static int runScript(int opcode, ObjectDefinition locType,
                         boolean activeClient, int checkValue) {
        try {
            Scene2 ui;
            // Opcodes of 2000 and above address a widget by id popped from the int stack, and 1000
            // is then subtracted, so 2403 is handled as 1403.
            if (opcode >= 2000) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                opcode -= 1000;
                // The widget id is popped before the signature, so it must have been pushed after
                // all the handler arguments.
                ui = Caches.widgets.getById(HostConfig.intStack[(StackState.intStackSize -= -286155393)
                                                    * -1396170113],
                                  -98187641);
            } else {
                if (activeClient) {
                    if (checkValue <= -1112966636)
                        throw new IllegalStateException();
                    // Below 2000, activeClient chooses between the script's active scene and the
                    // host's current scene, and nothing extra is popped.
                    ui = ScriptContext.activeScene;
                } else
                    ui = HostConfig.currentScene;
            }
            // The signature string describes the argument types, and its characters are consumed
            // from last to first below.
            String signature = (String) HostConfig.objectStack[(AuthRelay.objectStackSize -= -1011261633)
                                               * -1950216001];
            int[] extArgs = null;
            if (!signature.isEmpty()) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                // A trailing 'Y' means an int count follows, then that many extra ints; a count of
                // zero or less pops nothing more and leaves extArgs null.
                if (signature.charAt(signature.length() - 1) == 'Y') {
                    if (checkValue <= -1112966636)
                        throw new IllegalStateException();
                    int size = HostConfig.intStack[(StackState.intStackSize -= -286155393)
                                                 * -1396170113];
                    if (size > 0) {
                        if (checkValue <= -1112966636)
                            throw new IllegalStateException();
                        extArgs = new int[size];
                        // Fills extArgs from the end, so values come out in the order they were
                        // pushed.
                        while (size-- > 0) {
                            if (checkValue <= -1112966636)
                                throw new IllegalStateException();
                            extArgs[size]
                                = HostConfig.intStack[(StackState.intStackSize -= -286155393)
                                                    * -1396170113];
                        }
                    }
                    // The 'Y' is removed so it does not become a handler argument.
                    signature = signature.substring(0, signature.length() - 1);
                }
            }
            // Slot 0 is kept for the handler script id. For example, the signature "is" gives
            // three slots: slot 2 takes an object popped for 's', and then slot 1 takes a popped
            // int.
            Object[] args = new Object[signature.length() + 1];
            for (int i = args.length - 1; i >= 1; i--) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                // 'W', 'X' and 's' take their value from the object stack; every other character
                // is boxed from the int stack.
                switch (signature.charAt(i - 1)) {
                    case 'W':
                    case 'X':
                    case 's':
                        args[i] = (HostConfig.objectStack[(AuthRelay.objectStackSize -= -1011261633)
                                                     * -1950216001]);
                        break;
                    default:
                        args[i] = (new Integer
                                   (HostConfig.intStack[((StackState.intStackSize -= -286155393)
                                                   * -1396170113)]));
                        break;
                }
            }
            // The script id sits below all the arguments, so it is popped last; -1 sets args to
            // null, which clears the handler being assigned.
            int handlerScriptId = (HostConfig.intStack[(StackState.intStackSize -= -286155393) * -1396170113]);
            if (-1 != handlerScriptId)
                args[0] = new Integer(handlerScriptId);
            else
                args = null;
            // Each opcode from 1400 to 1431, plus 1434 and 1435, stores args into one fixed
            // handler field on ui.
            if (opcode == 1400)
                ui.clickHandler = args;
            else if (1401 == opcode) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.wheelHandler = args;
            } else if (1402 == opcode) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.dragStartHandler = args;
            } else if (opcode == 1403) {
                ui.dragHandler = args;
            } else if (opcode == 1404) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.dragEndHandler = args;
            } else if (opcode == 1405) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.dragHandler2 = args;
            } else if (1406 == opcode) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.hoverStartHandler = args;
            } else if (1407 == opcode) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                // Opcodes 1407, 1414 and 1415 also store the extra ints read after a 'Y'
                // signature, or null when there were none.
                ui.tickHandlerC = args;
                ui.tickKeysA = extArgs;
            } else if (1408 == opcode) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.hoverHandler = args;
            } else if (1409 == opcode) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.hoverEndHandler = args;
            } else if (opcode == 1410) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.keyHandler = args;
            } else if (opcode == 1411) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.handlerC = args;
            } else if (1412 == opcode) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.handlerD = args;
            } else if (opcode == 1414) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.tickHandlerD = args;
                ui.tickKeysC = extArgs;
            } else if (1415 == opcode) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.tickHandlerE = args;
                ui.tickKeysB = extArgs;
            } else if (1416 == opcode) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.handlerE = args;
            } else if (opcode == 1417) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.handlerF = args;
            } else if (1418 == opcode) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.handlerG = args;
            } else if (1419 == opcode) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.handlerH = args;
            } else if (1420 == opcode) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.handlerI = args;
            } else if (1421 == opcode) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.handlerJ = args;
            } else if (opcode == 1422) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.keyTypedHandler = args;
            } else if (1423 == opcode) {
                ui.keyPressHandler = args;
            } else if (opcode == 1424) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.keyReleaseHandler = args;
            } else if (opcode == 1425) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.handler1425 = args;
            } else if (opcode == 1426) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.handler1426 = args;
            } else if (1427 == opcode) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.handler1427 = args;
            } else if (1428 == opcode) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.handler1428 = args;
            } else if (opcode == 1429) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.handler1429 = args;
            } else if (opcode == 1430) {
                ui.handler1430 = args;
            } else if (opcode == 1431) {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.handler1431 = args;
            } else if (1434 == opcode) {
                ui.handler1434 = args;
            } else if (opcode != 1435) {
                // Opcodes below 1400, 1432, 1433 and those above 1439 return 2, but only after
                // their arguments have already been popped.
                if (opcode < 1436)
                    return 2;
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                if (opcode > 1439)
                    return 2;
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                // Opcodes 1436 to 1439 store into the widget's script entry instead; if there is
                // none, nothing is stored but the method still returns 1.
                ScriptEntry entry = ui.scriptEntry((byte) 105);
                if (null != entry) {
                    if (checkValue <= -1112966636)
                        throw new IllegalStateException();
                    if (1436 == opcode) {
                        if (checkValue <= -1112966636)
                            throw new IllegalStateException();
                        entry.handler1436 = args;
                    } else if (1437 == opcode) {
                        if (checkValue <= -1112966636)
                            throw new IllegalStateException();
                        entry.handler1437 = args;
                    } else if (1438 == opcode) {
                        if (checkValue <= -1112966636)
                            throw new IllegalStateException();
                        entry.handler1438 = args;
                    } else if (1439 == opcode) {
                        if (checkValue <= -1112966636)
                            throw new IllegalStateException();
                        entry.handler1439 = args;
                    }
                }
            } else {
                if (checkValue <= -1112966636)
                    throw new IllegalStateException();
                ui.handler1435 = args;
            }
            // Every handled opcode reaches this point and marks the widget's handlers as changed.
            ui.handlersChanged = true;
            return 1;
        } catch (RuntimeException e) {
            throw ErrorTrace.wrap(e, new StringBuilder().append("ff.ax(").append(')').toString());
        }
    }

    /**
     * Builds a new array of five constants on each call, so callers may change it without
     * affecting each other.
     */
    static CursorType[] getKinds(byte checkValue) {
        try {
            return new CursorType[] { CursorType.FIRST, CursorType.SECOND,
                                          CursorType.THIRD, CursorType.FOURTH,
                                          CursorType.FIFTH };
        } catch (RuntimeException e) {
            throw ErrorTrace.wrap(e, new StringBuilder().append("ff.al(").append(')').toString());
        }
    }
}
