/*
 * Holds a host string, a port and a flag byte owned by a ValueGroup. The values are filled from a
 * ByteBuffer and handed to a Target as a WidgetItem. The read-side overrides share one layout: a
 * marker byte, then a long when the marker is not 255, then host, port, flag and a second long.
 * Both longs are read and thrown away. Each Target-side override builds a new WidgetItem from the
 * three fields and calls Target.accept, and they differ only in the byte argument. The static
 * methods do not use this state: loadMapRegions fills the shared region tables from a packet and
 * shifts the scene, and replaceEntries refills PendingList and refreshes a rectangle.
 */
package unnamed;

import java.util.ArrayList;

public class HostOption extends ValueBase {

    byte flag;

    int port;

    String host;

    final ValueGroup owner;

    public static final int OPTION_ID = 91;

    static ParticleRenderer renderer;

    static final int MAX_FLAG = 7;

    static final int CODE = 1003;

    static final String BETA_TAG = "beta";

    static final int LIMIT = 30;

    static boolean enabled;

    public static final int BUFFER_SIZE = 4096;

    @Override
    void update(Target target) {
        // A new WidgetItem is built on every call, so no target receives an item already passed to
        // another call.
        WidgetItem item = new WidgetItem();
        item.source = new ByteSource(this.host);
        // port goes out multiplied by one constant, while the read methods store the raw int
        // multiplied by a different one.
        item.port = 1977656941 * this.port;
        item.flag = this.flag;
        target.accept(item, (byte) -21);
    }

    @Override
    void read(ByteBuffer buffer, int check) {
        try {
            // The marker works as in FileRecord, but the long that follows is only consumed, never
            // stored.
            if (buffer.readUnsignedByte((byte) 5) != 255) {
                buffer.position -= 944624261;
                buffer.readLong((byte) 8);
            }

            this.host = buffer.readString((byte) 16);
            this.port = buffer.readInt(694320102) * 1195999857;
            this.flag = buffer.readByte(2034909272);
            // This trailing long is always read and dropped, which moves the position past it for
            // whatever is read next.
            buffer.readLong((byte) 8);
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, new StringBuilder().append("gh.al(").append(')').toString());
        }
    }

    @Override
    void apply(Target target, byte check) {
        try {
            WidgetItem item = new WidgetItem();
            item.source = new ByteSource(this.host);
            item.port = 1977656941 * this.port;
            item.flag = this.flag;
            target.accept(item, (byte) -54);
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, new StringBuilder().append("gh.ab(").append(')').toString());
        }
    }

    @Override
    void decode(ByteBuffer buffer) {
        if (buffer.readUnsignedByte((byte) 5) != 255) {
            buffer.position -= 944624261;
            buffer.readLong((byte) 8);
        }

        this.host = buffer.readString((byte) -50);
        this.port = buffer.readInt(1664365063) * 1195999857;
        this.flag = buffer.readByte(1554771722);
        buffer.readLong((byte) 8);
    }

    @Override
    void load(ByteBuffer buffer) {
        if (buffer.readUnsignedByte((byte) 5) != 255) {
            buffer.position -= 944624261;
            buffer.readLong((byte) 8);
        }

        this.host = buffer.readString((byte) -25);
        this.port = buffer.readInt(1020216334) * 1195999857;
        this.flag = buffer.readByte(1910689728);
        buffer.readLong((byte) 8);
    }

    @Override
    void parse(ByteBuffer buffer) {
        if (buffer.readUnsignedByte((byte) 5) != 255) {
            buffer.position -= 944624261;
            buffer.readLong((byte) 8);
        }

        this.host = buffer.readString((byte) -17);
        this.port = buffer.readInt(-118510620) * 1195999857;
        this.flag = buffer.readByte(2055708347);
        buffer.readLong((byte) 8);
    }

    @Override
    void assign(Target target) {
        WidgetItem item = new WidgetItem();
        item.source = new ByteSource(this.host);
        item.port = 1977656941 * this.port;
        item.flag = this.flag;
        target.accept(item, (byte) -126);
    }

    @Override
    void copyTo(Target target) {
        WidgetItem item = new WidgetItem();
        item.source = new ByteSource(this.host);
        item.port = 1977656941 * this.port;
        item.flag = this.flag;
        target.accept(item, (byte) -101);
    }

    HostOption(ValueGroup owner) {
        try {
            this.owner = owner;
            // port and flag keep Java's default of zero until a read method sets them.
            this.host = null;
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, new StringBuilder().append("gh.<init>(").append(')').toString());
        }
    }

    static SettingsTable getDisplaySettings(int check) {
        try {
            // Returns the shared client.displaySettings reference itself, not a copy.
            return client.displaySettings;
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, new StringBuilder().append("gh.ha(").append(')').toString());
        }
    }

    @Override
    void applyTo(Target target) {
        WidgetItem item = new WidgetItem();
        item.source = new ByteSource(this.host);
        item.port = 1977656941 * this.port;
        item.flag = this.flag;
        target.accept(item, (byte) -75);
    }

    /**
     * Reads the scene's region list from a packet. Regions come from around a base position when
     * dynamic is false, and from chunk templates when it is true. The per-region tables are
     * reset, map and landscape names are loaded, and then the scene is shifted.
     */
    static final void loadMapRegions(boolean dynamic, PacketBuffer buf, int check) {
        try {
            // dynamicMap is set before anything is read, so it stays set even when a check guard
            // exits early.
            client.dynamicMap = dynamic;
            int count;
            if (!client.dynamicMap) {
                // In the static branch, a check of 627832145 or less returns before any packet
                // data is read.
                if (check <= 627832145) {
                    return;
                }

                buf.beginBitAccess((byte) 0);

                int baseX = buf.readRegionX((byte) 80);
                int baseY = buf.readRegionY(-142057745);
                count = buf.readInt(727452840);
                // count must lie in 0..676, one slot per cell of the 4 by 13 by 13 chunk grid; any
                // other value throws IllegalStateException before an array is sized by it.
                if (count < 0 || count > 4 * 13 * 13) {
                    throw new IllegalStateException();
                }
                // Four shorts are read per region, in region order, into fileKeys.
                RegionIndex.fileKeys = new int[count][4];
                for (int i = 0; i < count; i++) {
                    if (check <= 627832145) {
                        throw new IllegalStateException();
                    }

                    for (int j = 0; j < 4; j++) {
                        if (check <= 627832145) {
                            throw new IllegalStateException();
                        }

                        RegionIndex.fileKeys[i][j] = buf.readShort((byte) 5);
                    }
                }

                // All five per-region tables are replaced by new arrays of length count, which
                // drops the previous scene's data. Both byte tables start with null entries.
                RegionIds.regionIds = new int[count];
                RegionKeys.primaryFileIds = new int[count];
                NpcInfo.secondaryFileIds = new int[count];
                RegionData.primaryFiles = new byte[count][];
                RegionBlobs.secondaryFiles = new byte[count][];

                // load surrounding region data
                int n = 0;
                // Each axis runs from (base - 6) / 8 to (base + 6) / 8. For baseX 3200 that is
                // 3194 / 8 = 399 up to 3206 / 8 = 400, giving two columns. count must cover every
                // region visited here, because each visit writes index n.
                for (int regionX = (baseX - 6) / 8; regionX <= (baseX + 6) / 8; regionX++) {
                    if (check <= 627832145) {
                        throw new IllegalStateException();
                    }

                    for (int regionY = (baseY - 6) / 8; regionY <= (baseY + 6) / 8; regionY++) {
                        if (check <= 627832145) {
                            throw new IllegalStateException();
                        }

                        // A region id puts regionX above the low 8 bits and regionY in them, so
                        // regionX 50 and regionY 50 give 12800 + 50 = 12850.
                        RegionIds.regionIds[n] = regionY + (regionX << 8);
                        // The map group name is "m" followed by x_y, and the landscape group name
                        // is "l" followed by x_y. getGroupId looks up both in
                        // ResourceStore.archive.
                        RegionKeys.primaryFileIds[n] = ResourceStore.archive.getGroupId("m" + regionX + "_" + regionY, (byte) -90);
                        NpcInfo.secondaryFileIds[n] = ResourceStore.archive.getGroupId("l" + regionX + "_" + regionY, (byte) -111);
                        ++n;
                    }
                }

                // shiftScene runs only after every table is filled, with true passed for the
                // static layout.
                client.shiftScene(baseX, baseY, true, -740676801);
            } else {
                // The dynamic packet gives plane, rotate byte, baseY and count in that order, and
                // only then switches to bit access.
                int plane = buf.readPlaneBase(557599954);
                int rotate;
                // Only a byte of exactly 1 sets rotate. Every other value leaves it 0.
                if (buf.readUnsignedByte((byte) 5) == 1) {
                    if (check <= 627832145) {
                        throw new IllegalStateException();
                    }

                    rotate = 1;
                } else {
                    rotate = 0;
                }
                int baseY = buf.readRegionY(2105780778);
                count = buf.readInt(-221298847);
                if (count < 0 || count > 4 * 13 * 13) {
                    throw new IllegalStateException();
                }

                buf.beginBitAccess((byte) 1);
                for (int p = 0; p < 4; ++p) {
                    for (int x = 0; x < 13; ++x) {
                        if (check <= 627832145) {
                            throw new IllegalStateException();
                        }

                        for (int y = 0; y < 13; ++y) {
                            // Each cell of the 4 by 13 by 13 grid takes one presence bit. When the
                            // bit is set, a 26-bit template follows; otherwise the cell holds -1,
                            // which the collection loop below treats as empty.
                            if (1 == buf.readBits(1, -1353201154)) {
                                if (check <= 627832145) {
                                    throw new IllegalStateException();
                                }

                                client.chunkTemplates[p][x][y] = buf.readBits(26, 764756658);
                            } else {
                                client.chunkTemplates[p][x][y] = -1;
                            }
                        }
                    }
                }

                // Bit access ends here, before the file keys are read as shorts.
                buf.endBits((byte) 6);

                RegionIndex.fileKeys = new int[count][4];
                for (int i = 0; i < count; ++i) {
                    if (check <= 627832145) {
                        throw new IllegalStateException();
                    }

                    for (int j = 0; j < 4; ++j) {
                        if (check <= 627832145) {
                            throw new IllegalStateException();
                        }

                        RegionIndex.fileKeys[i][j] = buf.readShort((byte) 5);
                    }
                }

                RegionIds.regionIds = new int[count];
                RegionKeys.primaryFileIds = new int[count];
                NpcInfo.secondaryFileIds = new int[count];
                RegionData.primaryFiles = new byte[count][];
                RegionBlobs.secondaryFiles = new byte[count][];

                // collect each region referenced by the chunk templates once
                int n = 0;
                // A check of 627832145 or less can return from inside this loop, leaving the
                // tables only partly filled.
                for (int p = 0; p < 4; ++p) {
                    if (check <= 627832145) {
                        return;
                    }

                    for (int x = 0; x < 13; ++x) {
                        if (check <= 627832145) {
                            throw new IllegalStateException();
                        }

                        for (int y = 0; y < 13; ++y) {
                            if (check <= 627832145) {
                                throw new IllegalStateException();
                            }

                            int chunkData = client.chunkTemplates[p][x][y];
                            if (chunkData != -1) {
                                if (check <= 627832145) {
                                    throw new IllegalStateException();
                                }

                                int chunkX = MinimapRenderer.templateChunkX(chunkData, -1310062891);
                                int chunkY = OptionBase.templateChunkY(chunkData, (byte) 34);
                                // Despite its name, regionX holds a packed region id built from
                                // the chunk coordinates divided by 8. chunkX 400 and chunkY 400
                                // give (50 << 8) + 50 = 12850.
                                int regionX = chunkY / 8 + (chunkX / 8 << 8);
                                // A linear search over the ids collected so far marks a repeat as
                                // -1, so each region is stored once and n counts distinct regions.
                                for (int i = 0; i < n; ++i) {
                                    if (regionX == RegionIds.regionIds[i]) {
                                        if (check <= 627832145) {
                                            return;
                                        }

                                        regionX = -1;
                                        break;
                                    }
                                }

                                if (regionX != -1) {
                                    if (check <= 627832145) {
                                        return;
                                    }

                                    RegionIds.regionIds[n] = regionX;
                                    // The packed id is split back into its high and low bytes to
                                    // build the group names.
                                    int regionXActual = regionX >> 8 & 255;
                                    int regionYActual = regionX & 255;
                                    RegionKeys.primaryFileIds[n] = ResourceStore.archive.getGroupId("m" + regionXActual + "_" + regionYActual, (byte) 8);
                                    NpcInfo.secondaryFileIds[n] = ResourceStore.archive.getGroupId("l" + regionXActual + "_" + regionYActual, (byte) -24);
                                    ++n;
                                }
                            }
                        }
                    }
                }

                boolean reload;
                // reload is true only when rotate is 0, that is, when the rotate byte was anything
                // but 1.
                if (rotate == 0) {
                    if (check <= 627832145) {
                        throw new IllegalStateException();
                    }

                    reload = true;
                } else {
                    reload = false;
                }
                // This call passes the baseY and plane values read above, where the static branch
                // passes base coordinates.
                client.shiftScene(baseY, plane, reload, -740676801);
            }
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, new StringBuilder().append("gh.kd(").append(')').toString());
        }

    }

    public static void replaceEntries(ArrayList list, int x, int y, int width, int height, byte check) {
        try {
            // After the clear and addAll, PendingList.entries holds exactly the elements of list,
            // in list order, before the given rectangle is refreshed.
            PendingList.entries.clear();
            PendingList.entries.addAll(list);
            ValueGroup.refresh(x, y, width, height, 2037226903);
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, new StringBuilder().append("gh.ai(").append(')').toString());
        }
    }

    @Override
    void fill(Target target) {
        WidgetItem item = new WidgetItem();
        item.source = new ByteSource(this.host);
        item.port = 1977656941 * this.port;
        item.flag = this.flag;
        target.accept(item, (byte) -112);
    }
}
