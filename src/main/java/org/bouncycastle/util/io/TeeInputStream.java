/*
 * Wraps an input stream so that every byte read through it is also written to a second output
 * stream, letting a caller keep a copy of whatever data it consumes. Each read method forwards to
 * the wrapped input and echoes only what was actually returned, and close shuts the input first,
 * then the output.
 */
package org.bouncycastle.util.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TeeInputStream
    extends InputStream
{
    final InputStream input;
    final OutputStream output;

    public OutputStream getOutputStream()
    {
        return output;
    }

    public int read(byte[] buf) throws IOException
    {
        return read(buf, 0, buf.length);
    }

    public int read(byte[] buf, int off, int len) throws IOException
    {
        int size = input.read(buf, off, len);
        // A result of -1 at end of stream, or 0 for an empty request, writes nothing, so the copy
        // holds exactly the bytes handed back.
        if (size > 0)
        {
            output.write(buf, off, size);
        }
        return size;
    }

    public void close() throws IOException
    {
        input.close();
        output.close();
    }

    public int read() throws IOException
    {
        int b = input.read();
        if (b >= 0)
        {
            output.write(b);
        }
        return b;
    }


    public TeeInputStream(InputStream input, OutputStream output)
    {
        this.input = input;
        this.output = output;
    }
}
