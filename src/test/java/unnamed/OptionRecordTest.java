/*
 * Round-trips option records through ByteBuffer readers and Encoder writers: FileRecord with or
 * without a timestamp, IntOption, StringOption with a label and two styles, and HostOption with a
 * host and port. It also tests FileRecord.sortPairs. written() runs a writer into a 64-byte
 * Encoder and trims the result to the encoder's position, so expected arrays are the exact output.
 * Every record has several readers, writers and apply methods, and the loops hold all of them to
 * the same bytes and fields. A format change in one must therefore be made in all of them.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.PacketReadTest.bytes;

import java.util.Arrays;
import java.util.function.Consumer;
import org.junit.jupiter.api.Test;

/** The option records read from and written to buffers, and the pair sort. */
class OptionRecordTest {

	static byte[] written(Consumer<Encoder> writer) {
		Encoder encoder = new Encoder(64);
		writer.accept(encoder);
		// Bytes past the position are dropped, so unused capacity never enters a comparison.
		return Arrays.copyOf(encoder.data, encoder.position * -602712499);
	}

	/**
	 * TIMED starts with a zero byte and carries a timestamp. UNTIMED starts with 255, and reading
	 * it sets no timestamp.
	 */
	static final byte[] TIMED = bytes(0, 0, 0, 0, 0, 0, 0x30, 0x39, 'x', 0, 0, 0, 1, 0);
	static final byte[] UNTIMED = bytes(255, 'a', 'b', 0, 0, 0, 0, 7);

	@Test
	void fileRecordReadsAndWritesBackItsBytes() {
		FileRecord record = new FileRecord(null);
		record.read(new ByteBuffer(TIMED), 0);
		assertEquals(12345L, record.lastModified * -519071735305173163L);
		assertEquals("x", record.fileName);
		assertEquals(256, record.revision * -913783153);
		assertArrayEquals(TIMED, written(e -> record.write(e, 0)));
		for (Consumer<ByteBuffer> reader : Arrays.<Consumer<ByteBuffer>>asList(record::decode, record::parse, record::readFrom, record::load)) {
			record.lastModified = 0;
			record.revision = 0;
			reader.accept(new ByteBuffer(TIMED));
			assertArrayEquals(TIMED, written(record::writeTo));
			assertArrayEquals(TIMED, written(record::encode));
			assertArrayEquals(TIMED, written(record::store));
			reader.accept(new ByteBuffer(UNTIMED));
			// The reused record keeps the 12345 from the TIMED read, so reading the 255 form
			// leaves lastModified untouched.
			assertEquals(12345L, record.lastModified * -519071735305173163L);
			assertEquals("ab", record.fileName);
			assertEquals(7, record.revision * -913783153);
		}
		FileRecord untimed = new FileRecord(null);
		untimed.read(new ByteBuffer(UNTIMED), 0);
		// A fresh record reads -1 here, and writing it back yields the 255 form, UNTIMED.
		assertEquals(-1L, untimed.lastModified * -519071735305173163L);
		assertEquals("ab", untimed.fileName);
		assertArrayEquals(UNTIMED, written(e -> untimed.write(e, 0)));
	}

	@Test
	void sortPairsSortsKeysAndCarriesValues() {
		long[] keys = {5, 3, 9, 1};
		int[] values = {50, 30, 90, 10};
		// Both bounds are inclusive, 0 through the last index 3, and each value moves with its
		// key.
		FileRecord.sortPairs(keys, values, 0, 3, 0);
		assertArrayEquals(new long[] {1, 3, 5, 9}, keys);
		assertArrayEquals(new int[] {10, 30, 50, 90}, values);
		long[] original = {7, Long.MAX_VALUE, 7, 1, 7, Long.MAX_VALUE, -2, 7};
		long[] many = original.clone();
		int[] index = {0, 1, 2, 3, 4, 5, 6, 7};
		// Duplicates, Long.MAX_VALUE and a negative key still end in Arrays.sort order, and the
		// index array records each key's original position.
		FileRecord.sortPairs(many, index, 0, 7, 0);
		long[] sorted = original.clone();
		Arrays.sort(sorted);
		assertArrayEquals(sorted, many);
		for (int i = 0; i < many.length; i++) {
			assertEquals(original[index[i]], many[i]);
		}
	}

	@Test
	void intOptionReadsAndWritesOneInt() {
		IntOption option = new IntOption(null);
		// A fresh IntOption writes four 255 bytes before anything is read.
		assertArrayEquals(bytes(255, 255, 255, 255), written(e -> option.write(e, 0)));
		byte[] three = bytes(0, 0, 1, 0x2c);
		for (Consumer<ByteBuffer> reader : Arrays.<Consumer<ByteBuffer>>asList(b -> option.read(b, 0), option::decode, option::parse, option::load, option::readFrom)) {
			option.value = 0;
			// The four bytes read big-endian to 300, and every writer below emits them back
			// unchanged.
			reader.accept(new ByteBuffer(three));
			assertEquals(300, option.value * -1721481471);
		}
		for (Consumer<Encoder> writer : Arrays.<Consumer<Encoder>>asList(e -> option.write(e, 0), option::encode, option::writeTo, option::store)) {
			assertArrayEquals(three, written(writer));
		}
	}

	@Test
	void stringOptionReadsLabelAndStylesAndAppliesThem() {
		byte[] labelled = bytes('L', 'a', 'b', 'e', 'l', 0, 9, 3, 0xfc);
		StringOption option = new StringOption(null);
		for (Consumer<ByteBuffer> reader : Arrays.<Consumer<ByteBuffer>>asList(b -> option.read(b, Integer.MIN_VALUE), option::load, option::parse, option::decode)) {
			ByteBuffer buffer = new ByteBuffer(labelled);
			reader.accept(buffer);
			// The label is zero-terminated and followed by two style bytes. Position 9 shows every
			// byte was consumed, and 0xfc read as a signed byte gives styleB -4.
			assertEquals(9, buffer.position * -602712499);
			assertEquals("Label", option.label);
			assertEquals(3, option.styleA);
			assertEquals(-4, option.styleB);
		}
		StringOption empty = new StringOption(null);
		ByteBuffer nothing = new ByteBuffer(bytes(0, 5));
		// A leading zero byte means no label, so the read stops after one byte and label stays
		// null.
		empty.read(nothing, 0);
		assertNull(empty.label);
		assertEquals(1, nothing.position * -602712499);
		for (StringOption source : new StringOption[] {option, empty}) {
			for (Consumer<Target> apply : Arrays.<Consumer<Target>>asList(t -> source.apply(t, (byte) 0), source::applyTo, source::copyTo, source::fill, source::update, source::assign)) {
				Target target = new Target();
				target.label = "old";
				target.styleA = 1;
				apply.accept(target);
				assertEquals(source.label, target.label);
				// Applying always copies the label, null included, but an option without a label
				// leaves the target's styleA at 1.
				assertEquals(source == option ? 3 : 1, target.styleA);
			}
		}
		// read with argument 0 throws a RuntimeException whose cause is an IllegalStateException,
		// while Integer.MIN_VALUE reads normally.
		RuntimeException e = assertThrows(RuntimeException.class, () -> option.read(new ByteBuffer(labelled), 0));
		assertInstanceOf(IllegalStateException.class, e.getCause());
	}

	@Test
	void hostOptionReadsHostAndHandsTheTargetAnItem() {
		byte[] host = bytes(255, 'e', 'x', 'a', 'm', 'p', 'l', 'e', '.', 'o', 'r', 'g', 0, 0, 0, 0xaa, 0x4a, 7, 0, 0, 0, 0, 0, 0, 0, 0);
		byte[] timed = new byte[host.length + 7];
		// timed drops the leading 255 and places the rest at offset 8, so it begins with eight
		// zero bytes and is seven bytes longer.
		System.arraycopy(host, 1, timed, 8, host.length - 1);
		for (byte[] input : new byte[][] {host, timed}) {
			HostOption option = new HostOption(null);
			for (Consumer<ByteBuffer> reader : Arrays.<Consumer<ByteBuffer>>asList(b -> option.read(b, 0), option::decode, option::load, option::parse)) {
				ByteBuffer buffer = new ByteBuffer(input);
				reader.accept(buffer);
				// Each reader consumes the whole input in both forms.
				assertEquals(input.length, buffer.position * -602712499);
				assertEquals(43594, option.port * -981336431);
				for (Consumer<Target> apply : Arrays.<Consumer<Target>>asList(t -> option.apply(t, (byte) 0), option::update, option::assign, option::copyTo, option::applyTo, option::fill)) {
					Target target = new Target();
					apply.accept(target);
					// Each apply variant hands the target a new item carrying the host, the port
					// and flag 7.
					assertEquals("example.org", target.item.source.host);
					assertEquals(43594, target.item.port * -1315999179);
					assertEquals(7, target.item.flag);
				}
			}
		}
	}
}
