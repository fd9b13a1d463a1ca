/*
 * Checks that Bouncy Castle's TeeInputStream copies to the output exactly the bytes its
 * single-byte and array reads return, and nothing once the end is reached.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.bouncycastle.util.io.TeeInputStream;
import org.junit.jupiter.api.Test;

class TeeInputStreamTest {

	@Test
	void everyByteReadIsCopiedToTheOutput() throws Exception {
		ByteArrayOutputStream copy = new ByteArrayOutputStream();
		TeeInputStream in = new TeeInputStream(new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5}), copy);
		assertEquals(1, in.read());
		byte[] buf = new byte[8];
		// Only four bytes remain, so asking for six at offset 1 returns four.
		assertEquals(4, in.read(buf, 1, 6));
		assertEquals(-1, in.read(buf));
		assertEquals(-1, in.read());
		assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, copy.toByteArray());
	}
}
