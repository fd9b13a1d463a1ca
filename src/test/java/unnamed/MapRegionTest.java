/*
 * Tests HostOption.loadMapRegions, which reads a map-region packet into the static region tables.
 * A static map yields the 3x3 regions around the base chunk with four keys each, and a dynamic map
 * yields per-slot chunk templates and the regions they name. The index of an archive group named m
 * or l plus x_y becomes that region's primary or secondary file id, with -1 where none exists.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The map-region packet read into the region tables the scene loader reads. */
class MapRegionTest {

	static Archive mapArchive(String... groups) {
		Archive archive = new Archive();
		archive.groupNames.addAll(List.of(groups));
		return archive;
	}

	static void shorts(ByteArrayOutputStream out, int... values) {
		for (int value : values) {
			out.write(value >> 8);
			out.write(value);
		}
	}

	@Test
	void staticRegionsAroundTheBaseAreListed() {
		ResourceStore.archive = mapArchive("m11_11", "l11_11", "m13_12");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Chunk 100,100 spans regions 11 to 13 each way, with ids x << 8 | y, so 2827 is 11,11 and
		// m13_12 is region 7.
		shorts(out, 100, 100, 0, 9);
		// Keys i - 1 give region 0 the keys -1 to 2 and region 8 the keys 31 to 34.
		for (int i = 0; i < 36; i++) {
			shorts(out, i - 1);
		}
		HostOption.loadMapRegions(false, new PacketBuffer(out.toByteArray()), Integer.MAX_VALUE);
		assertFalse(client.dynamicMap);
		assertArrayEquals(new int[] {2827, 2828, 2829, 3083, 3084, 3085, 3339, 3340, 3341}, RegionIds.regionIds);
		assertArrayEquals(new int[] {0, -1, -1, -1, -1, -1, -1, 2, -1}, RegionKeys.primaryFileIds);
		assertArrayEquals(new int[] {1, -1, -1, -1, -1, -1, -1, -1, -1}, NpcInfo.secondaryFileIds);
		assertArrayEquals(new int[] {-1, 0, 1, 2}, RegionIndex.fileKeys[0]);
		assertArrayEquals(new int[] {31, 32, 33, 34}, RegionIndex.fileKeys[8]);
		assertEquals(9, RegionData.primaryFiles.length);
		assertEquals(9, RegionBlobs.secondaryFiles.length);
		// This short packet ends in a wrapped IllegalStateException.
		RuntimeException e = assertThrows(RuntimeException.class,
				() -> HostOption.loadMapRegions(false, new PacketBuffer(new byte[] {0, 100, 0, 100, 0, 0, 2, -91}), Integer.MAX_VALUE));
		assertInstanceOf(IllegalStateException.class, e.getCause());
	}

	@Test
	void dynamicRegionsComeFromTheChunkTemplates() {
		ResourceStore.archive = mapArchive("l50_51", "m50_51");
		// Chunk x 400 and y 408 sit above the low three bits. Both lie in region 50,51, id 12851.
		int template = 400 << 14 | 408 << 3;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.writeBytes(new byte[] {0, 3, 0, 0, 7, 0, 0, 0, 1});
		StringBuilder bits = new StringBuilder();
		for (int slot = 0; slot < 4 * 13 * 13; slot++) {
			// There are 4 planes of 13x13 slots, each a presence bit followed by 26 template bits
			// when set. Slot 14 is plane 0 at 1,1, and slot 200 = 169 + 31 is plane 1 at 2,5.
			bits.append(slot == 14 || slot == 200 ? "1" + String.format("%26s", Integer.toBinaryString(template)).replace(' ', '0') : "0");
		}
		// Padding to a whole byte puts the keys on a byte boundary.
		while (bits.length() % 8 != 0) {
			bits.append('0');
		}
		for (int i = 0; i < bits.length(); i += 8) {
			out.write(Integer.parseInt(bits.substring(i, i + 8), 2));
		}
		shorts(out, 5, 6, 7, 8);
		byte[] packet = out.toByteArray();
		PacketBuffer buffer = new PacketBuffer(packet);
		HostOption.loadMapRegions(true, buffer, Integer.MAX_VALUE);
		assertTrue(client.dynamicMap);
		assertEquals(template, client.chunkTemplates[0][1][1]);
		assertEquals(template, client.chunkTemplates[1][2][5]);
		assertEquals(-1, client.chunkTemplates[0][0][0]);
		assertArrayEquals(new int[] {12851}, RegionIds.regionIds);
		assertArrayEquals(new int[] {1}, RegionKeys.primaryFileIds);
		assertArrayEquals(new int[] {0}, NpcInfo.secondaryFileIds);
		assertArrayEquals(new int[] {5, 6, 7, 8}, RegionIndex.fileKeys[0]);
		// The whole packet is consumed.
		assertEquals(packet.length, buffer.position * -602712499);
	}
}
