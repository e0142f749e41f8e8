/*
 * In-memory transport that is always open. write() appends to a growable byte buffer, and read()
 * returns those bytes in order starting at readPosition, so data written through one protocol can
 * be read back through another on the same instance. open() and close() do nothing.
 */
package app.transport;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

import util.MessageBuilder;
import org.apache.thrift.TByteArrayOutputStream;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class MemoryTransport extends TTransport
{
    public TByteArrayOutputStream buffer;
    /**
     * Index of the next unread byte; reads advance it and writes never move it.
     */
    public int readPosition;

    public MemoryTransport(int size)
    {
        buffer = new TByteArrayOutputStream(size);
    }

    @Override
    public void close()
    {
    }

    /**
     * Returns the backing array, which can be longer than the bytes written; buffer.len() gives
     * the valid count.
     */
    @Override
    public byte[] getBuffer()
    {
        return buffer.get();
    }

    public String dumpHex()
    {
        byte data[] = buffer.toByteArray();
        String ret = "";
        for (int n = 0; n < data.length; n++)
        {
            // Marks the next unread byte with "==>" and prints each byte as unpadded hex.
            ret = MessageBuilder.start(ret).append(readPosition == n ? "==>" : "").append(Integer.toHexString(data[n] & 0xff)).append(" ").toString();
        }

        return ret;
    }

    @Override
    public boolean isOpen()
    {
        return true;
    }

    public int getBytesWritten()
    {
        return buffer.size();
    }

    @Override
    public void open() throws TTransportException
    {
    }

    @Override
    public int read(byte[] data, int offset, int length)
    {
        byte all[] = buffer.get();

        // Clamps the request to the unread bytes: with 3 written, readPosition 1 and length 5,
        // only 2 are copied and 2 is returned. When nothing is left, it returns 0.
        if (length > (buffer.len() - readPosition))
            length = buffer.len() - readPosition;

        if (length > 0)
        {
            System.arraycopy(all, readPosition, data, offset, length);
            readPosition += length;
        }

        return length;
    }

    public String toStringWithCharset(String charset) throws UnsupportedEncodingException
    {
        return ((ByteArrayOutputStream)buffer).toString(charset);
    }

    @Override
    public void write(byte[] data, int offset, int length)
    {
    	buffer.write(data, offset, length);
    }

}
