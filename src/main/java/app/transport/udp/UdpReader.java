package app.transport.udp;

import org.apache.thrift.transport.TTransportException;

import com.zalsalia.cymeren.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

import app.auth.TaskExecutor;

/**
 * Receives datagrams on a background task into one 64 KB buffer. Bytes from readPosition up to the
 * buffer position are unread, and read() consumes them.
 */
public class UdpReader extends UdpTransportBase {
    public static final String TAG4 = "TUdpReader";

    public static final long THREAD_JOIN_TIMEOUT = 2000;
    public static final long THREAD_STOP_TIMEOUT = 5000;
    public static final int THREAD_COUNT = 1;

    public static final int BUFFER_SIZE = 64 * 1024; // Max. Buffer 64Kb
    public final Object lock = new Object();
    public ByteBuffer buffer;
    /**
     * Guarded by lock: readPosition <= buffer.position(), and the bytes in between are unread.
     */
    public int readPosition;

    public TaskExecutor workerThread = new TaskExecutor(TAG4);

    public UdpReader() {
        synchronized (lock) {
            buffer = ByteBuffer.wrap(new byte[BUFFER_SIZE]);
            readPosition = buffer.position();
        }
    }

    @Override
    public void close() {
        super.close();

        // The socket is closed first so the blocked receive fails and the task can end before
        // shutdown waits on it.
        workerThread.shutdownAndAwait(THREAD_JOIN_TIMEOUT, THREAD_STOP_TIMEOUT);
    }

    /**
     * Opens the socket and starts the receive thread.
     */
    @Override
    public void open() throws TTransportException {
        super.open();

        // One worker, for the single receive task.
        workerThread.initialize(THREAD_COUNT);

        workerThread.dispatchTask(new ReceiveThread());
    }

    public void ensureOpen() throws TTransportException {
        // no-op
    }

    /**
     * Returns the number of unread bytes in the receive buffer.
     */
    public int available() {
        synchronized (lock) {
            return buffer.position() - readPosition;
        }
    }

    /**
     * Returns a copy (using ByteBuffer#duplicate()) of the current state of the receive buffer.
     */
    public ByteBuffer getBufferSnapshot() {
        synchronized (lock) {
            return buffer.duplicate();
        }
    }

    /**
     * Returns the current read position within the buffer.
     */
    public int getReadPosition() {
        return readPosition;
    }

    /**
     * To get the local port the socket is currently bound to
     *
     * @return the port number to which the socket is bound, -1 if the socket is closed
     */
    public int getLocalPort() {
        return socket.getLocalPort();
    }

    public DatagramSocket getSocket() {
        return socket;
    }

    public class ReceiveThread extends TaskExecutor.ExecutorTask {
        public volatile boolean stopped = false;

        public ReceiveThread() {
            super(TAG4 + "-Receive");
        }

        @Override
        public void runRunnable() {
            byte[] data = new byte[BUFFER_SIZE];
            while (!stopped) {
                DatagramPacket packet = new DatagramPacket(data, BUFFER_SIZE);
                try {
                    // This blocks until a datagram arrives. Every packet reuses the same data
                    // array, so its bytes are copied under the lock before the next receive.
                    socket.receive(packet);

                    if (packet.getLength() <= 0) {
                        continue;
                    }

                    synchronized (lock) {
                        int curPos = buffer.position();
                        // Compaction moves unread bytes to the front. For example, readPosition
                        // 60000 and position 65000 move the 5000 unread bytes to 0..5000, and
                        // position becomes 5000.
                        if (packet.getLength() > buffer.remaining()) {
                            ((Buffer) buffer).limit(buffer.position());
                            ((Buffer) buffer).position(readPosition);
                            buffer.compact();
                            readPosition = 0;
                        }

                        // At this point the incoming packet should definitely be smaller than the buffer.
                        if (packet.getLength() > buffer.remaining()) {
                            Log.d(TAG4, "Discarding UDP packet as the size is larger than buffer. Buffer Size :" + BUFFER_SIZE + ". Received Packet Size :" + packet.getLength());
                        }

                        try {
                            buffer.put(packet.getData(), 0, packet.getLength());
                        } catch (BufferOverflowException e) {
                            Log.d(TAG4, "BufferOverflow: Discarding UDP packet as the size is larger than buffer. Buffer Size :" + BUFFER_SIZE + ". Received Packet Size :" + packet.getLength());
                        }

                        // Readers are woken only when bytes were actually appended.
                        if (curPos != buffer.position()) {
                            lock.notifyAll();
                        }
                    }
                } catch (Exception e) {
                    // A receive failure after close ends the loop. While the socket is open, the
                    // failure is logged and receiving continues.
                    if (!isOpen()) {
                        stopped = true;
                        Log.b(TAG4, "Socket closed already. Stopping continuous receive thread");
                    } else {
                        Log.e(TAG4, "Exception when reading data from UDP Socket", e);
                    }
                }
            }

            synchronized (lock) {
                // Wake up any reader still waiting
                lock.notifyAll();
            }
        }

        @Override
        public void cancel() {
            stopped = true;
            // Closing the socket makes the blocked receive() throw, which ends the loop.
            socket.close();
        }
    }

    /**
     * Waits once for data if none is available, then copies up to len unread bytes into b.
     *
     * @return the number of bytes copied, 0 if still no data is available
     */
    public int read(byte[] b, int off, int len) throws TTransportException {
        synchronized (lock) {
            // Waits only once. A wakeup without data, such as the final notify at shutdown,
            // returns 0 instead of waiting again.
            if (available() <= 0) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    Log.b(TAG4, "Exception when waiting for the data to become available");
                }

                if (available() <= 0) {
                    return 0;
                }
            }

            int availableLen = available();
            int currentPosition = buffer.position();
            ((Buffer) buffer).position(readPosition);
            int readLength = len;
            if (readLength > availableLen) {
                readLength = availableLen;
            }
            buffer.get(b, off, readLength);
            readPosition = buffer.position();
            ((Buffer) buffer).position(currentPosition);

            return readLength;
        }
    }

    public void write(byte[] buffer, int offset, int length) throws TTransportException {
        throw new UnsupportedOperationException("Write operation is not supported on an UDP Server Socket");
    }
}
