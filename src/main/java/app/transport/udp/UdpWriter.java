package app.transport.udp;

import org.apache.thrift.transport.TTransportException;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

import app.auth.StringUtil;

/**
 * Collects written bytes in a 64 KB buffer and sends them to remoteAddress as one datagram on
 * flush.
 */
public class UdpWriter extends UdpTransportBase {
    public static final String TAG5 = "TUdpWriter";

    public final Object lock = new Object();

    public ByteBuffer buffer;
    public InetSocketAddress remoteAddress;

    // Keep the max. Buffer at 64KB by default
    public static final int BUFFER_SIZE = 64 * 1024;

    public UdpWriter(String host, int port) {
        this(host, port, null);
    }

    public UdpWriter(String host, int port, DatagramSocket socket) {
        if (StringUtil.isNullOrEmpty(host)) {
            throw new IllegalArgumentException("Remote host cannot be null");
        }

        remoteAddress = new InetSocketAddress(host, port);
        // The socket may be null here; open() creates one only when none is set.
        super.socket = socket;
        synchronized (lock) {
            buffer = ByteBuffer.wrap(new byte[BUFFER_SIZE]);
        }
    }

    /**
     * Sends the buffered bytes as one datagram to the remote address.
     */
    public void flush() throws TTransportException {
        synchronized (lock) {
            try {
                ((Buffer) buffer).flip();
                byte[] b = new byte[buffer.limit()];
                buffer.get(b, 0, buffer.limit());

                DatagramPacket packet = new DatagramPacket(b, 0, b.length, remoteAddress);
                socket.send(packet);
            } catch (IOException e) {
                throw new TTransportException("Exception when writing data from UDP Socket", e);
            } finally {
                ((Buffer) buffer).clear();
            }
        }
    }

    /**
     * Returns a copy (using ByteBuffer#duplicate()) of the current state of the send buffer.
     */
    public ByteBuffer getBufferSnapshot() {
        synchronized (lock) {
            return buffer.duplicate();
        }
    }

    public int read(byte[] b, int off, int len) throws TTransportException {
        throw new UnsupportedOperationException("Read is not supported on an UDP Client");
    }

    /**
     * Appends the bytes to the send buffer.
     */
    public void write(byte[] buffer, int offset, int length) throws TTransportException {
        synchronized (lock) {
            try {
                // All writes since the last flush share 64 KB. On overflow put copies nothing, and
                // TTransportException is thrown.
                this.buffer.put(buffer, offset, length);
            } catch (BufferOverflowException e) {
                throw new TTransportException("Messages more than " + BUFFER_SIZE + " are not supported. Failed message size :" + length);
            }
        }
    }

}
