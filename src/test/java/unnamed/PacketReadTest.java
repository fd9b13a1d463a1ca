/*
 * Covers the keyed parameter table built by HttpDateFormat.readEntries and its two siblings, GMT
 * date formatting, the widget hidden flag, TextReader's length-prefixed strings, and
 * CallableTask's deferred reads and field selectors. bytes() keeps the low eight bits of each int,
 * so values from 128 to 255 can be written as plain numbers. OptionRecordTest reuses it. The date
 * test loads compiled classes from target/classes, so it relies on a build having put them there.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/** Jobs that read packets: the keyed parameter table, strings, deferred resolves; and the HTTP date. */
class PacketReadTest {

	static byte[] bytes(int... values) {
		byte[] out = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			out[i] = (byte) values[i];
		}
		return out;
	}

	static final byte[] TABLE = bytes(2, 0, 0, 0, 5, 0, 0, 0, 42, 1, 1, 2, 3, 'h', 'i', 0);

	@Test
	void keyedParameterTableIsReadAndLookedUp() {
		ModelRef table = HttpDateFormat.readEntries(new PacketBuffer(TABLE), null);
		assertEquals(42, HttpDateFormat.getIntOrDefault(table, 5, -1));
		assertEquals("hi", HttpDateFormat.getStringOrDefault(table, 0x010203, "none"));
		assertEquals(-7, HttpDateFormat.getIntOrDefault(table, 9, -7));
		assertEquals("none", HttpDateFormat.getStringOrDefault(table, 9, "none"));
		// A null table yields the default for both lookups.
		assertEquals(-7, HttpDateFormat.getIntOrDefault(null, 5, -7));
		assertEquals("none", HttpDateFormat.getStringOrDefault(null, 5, "none"));
		ModelRef same = new ModelRef(1);
		// readEntriesAlt fills the table it is given and returns that same instance.
		assertSame(same, HttpDateFormat.readEntriesAlt(new PacketBuffer(TABLE), same));
		assertEquals("hi", HttpDateFormat.getStringOrDefault(same, 0x010203, "none"));
		ModelRef third = HttpDateFormat.readEntriesAltTwo(new PacketBuffer(TABLE), null);
		assertEquals(42, HttpDateFormat.getIntOrDefault(third, 5, -1));
		assertTrue(HttpDateFormat.readEntries(new PacketBuffer(bytes(0)), null).nodes.isEmpty());
		byte[] many = new byte[1 + 200 * 8];
		many[0] = (byte) 200;
		for (int i = 0; i < 200; i++) {
			many[4 + 8 * i] = many[8 + 8 * i] = (byte) i;
		}
		// Each of the 200 entries is eight bytes: a zero type byte, a three-byte key and a
		// four-byte int, with key and value set to i in their low bytes. Finding key 199 shows the
		// count byte (byte) 200 is read as unsigned.
		assertEquals(199, HttpDateFormat.getIntOrDefault(HttpDateFormat.readEntries(new PacketBuffer(many), null), 199, -1));
	}

	@Test
	void httpDateIsFormattedInGmt() throws Exception {
		assertEquals("Thu, 01-Jan-1970 00:00:00 GMT", HttpDateFormat.formatHttpDate(0));
		assertEquals("Tue, 14-Nov-2023 22:13:20 GMT", HttpDateFormat.formatHttpDate(1700000000000L));
		// The year stays Gregorian when the client's classes first load under a Thai default locale.
		Locale locale = Locale.getDefault();
		Locale.setDefault(new Locale("th", "TH"));
		// A loader with no parent loads HttpDateFormat anew, so its static setup runs under the
		// Thai default. The finally block restores the locale for later tests.
		try (URLClassLoader fresh = new URLClassLoader(new URL[] {Path.of("target/classes").toUri().toURL()}, null)) {
			Method format = fresh.loadClass("unnamed.HttpDateFormat").getMethod("formatHttpDate", long.class);
			assertEquals("Tue, 29-Feb-2000 00:00:00 GMT", format.invoke(null, 951782400000L));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	void widgetHiddenFlagIsRead() {
		Scene2 widget = new Scene2();
		assertFalse(HttpDateFormat.isHidden(widget, 0));
		widget.hidden = true;
		assertTrue(HttpDateFormat.isHidden(widget, 0));
	}

	@Test
	void lengthPrefixedStringIsReadClampedOrFallsBack() {
		PacketBuffer buffer = new PacketBuffer(bytes(0, 2, 'h', 'i', 9));
		// A two-byte length precedes the text, and reading stops right after it, so 9 is the next
		// byte.
		assertEquals("hi", TextReader.readString(buffer, 80, 0));
		assertEquals(9, buffer.readUnsignedByte((byte) 5));
		byte[] longer = bytes(0, 5, 'a', 'b', 'c', 'd', 'e');
		// Length 5 exceeds the limit 3, so the last argument decides: 1253027938 cuts the text to
		// "abc", while 0 returns "Cabbage". A length longer than the buffer also gives "Cabbage".
		assertEquals("abc", TextReader.readString(new PacketBuffer(longer), 3, 1253027938));
		assertEquals("Cabbage", TextReader.readString(new PacketBuffer(longer), 3, 0));
		assertEquals("Cabbage", TextReader.readString(new PacketBuffer(bytes(0, 9, 'a')), 80, 0));
	}

	@Test
	void deferredResolveAndFieldDecoding() {
		PacketBuffer source = new PacketBuffer(bytes(0, 0, 0, 1, 0, 0, 0, 2, 0, 0, 0, 3, 0, 0, 0, 4));
		CallableTask task = new CallableTask(null, source, buffer -> buffer.readInt(0));
		// All four methods run the same reader on the shared buffer, so successive calls return
		// the ints 1 to 4 in turn.
		assertEquals(1, task.call());
		assertEquals(2, task.resolve());
		assertEquals(3, task.evaluate());
		assertEquals(4, task.compute());

		PacketBuffer fields = new PacketBuffer(bytes(7, 0, 9, 0, 0, 1, 0));
		byte selectors = (byte) 0b11_10_01_00;
		// Two bits of the selector byte, picked by the shift, choose the field width. 00 reads
		// nothing and gives 0, 01 reads one byte (7), 10 reads two bytes (9) and 11 reads four
		// bytes (0, 0, 1, 0 = 256).
		assertEquals(0, CallableTask.readVariant(fields, selectors, 0, (byte) 4));
		assertEquals(7, CallableTask.readVariant(fields, selectors, 2, (byte) 4));
		assertEquals(9, CallableTask.readVariant(fields, selectors, 4, (byte) 4));
		assertEquals(256, CallableTask.readVariant(fields, selectors, 6, (byte) 4));
		// With last argument 0 the read throws, with an IllegalStateException as its cause.
		RuntimeException e = assertThrows(RuntimeException.class, () -> CallableTask.readVariant(fields, selectors, 6, (byte) 0));
		assertInstanceOf(IllegalStateException.class, e.getCause());

		// 4096 gives π/2, and inputs 0x4000 apart give the same angle, so the input wraps at
		// 16384.
		assertEquals((float) (Math.PI / 2), CallableTask.toAngle(4096, 0), 1e-6f);
		assertEquals(CallableTask.toAngle(4096, 0), CallableTask.toAngle(0x4000 + 4096, 0));
	}
}
