/*
 * One end of an in-process pipe pair used as a Thrift stream transport. Opening an auto-pairing
 * transport builds a peer whose piped streams cross-connect with this one's and routes it through
 * the registry to the server listening on the same service id. Reads and writes run on an executor
 * so blocking pipe calls are bounded by timeoutMs; close flushes, closes both streams and stops
 * the executor.
 */
package transport.memory;

import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TTransportException;

import com.zalsalia.cymeren.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class MemoryTransport extends TIOStreamTransport {
    public static final String TAG = "TWpMemoryTransport";

    public final MemoryRegistry registry;
    public int timeoutMs;
    public final String serviceId;
    /**
     * Thread count of the executor; with two threads a blocked read does not hold up a write.
     */
    public final int queueSize = 2;
    public final ExecutorService executor;
    /**
     * True for transports a client opens, false for the peer built here and for the server's
     * sentinel.
     */
    public boolean autoPair = true;
    public volatile boolean opened = false;

    public MemoryTransport(MemoryRegistry registry, String id, int timeoutMs, boolean autoPair) {
        this.registry = registry;
        outputStream_ = new PipedOutputStream(); // The input side is connected when paired
        this.timeoutMs = timeoutMs;
        this.serviceId = id;
        this.autoPair = autoPair;
        this.executor = Executors.newFixedThreadPool(queueSize);
    }

    public static InputStream inputStreamOf(MemoryTransport mt) {
        return mt.inputStream_;
    }

    public static OutputStream outputStreamOf(MemoryTransport mt) {
        return mt.outputStream_;
    }

    private void pairWithPeer() throws TTransportException {
        final MemoryTransport peer = createPeer(); // Peer whose streams are piped to this one's.
        // Fails if no server is registered for serviceId or its queue stays full past the offer
        // timeout.
        registry.routeIncoming(serviceId, peer);
    }

    private MemoryTransport createPeer() throws TTransportException {
        final MemoryTransport peer = new MemoryTransport(this.registry, serviceId, this.timeoutMs, false);
        try {
            peer.connectPipe(outputStream_);
            // Crossed wiring: bytes written here are read by the peer, and the peer's output is
            // read here.
            connectPipe(peer.outputStream_);
        } catch (IOException ioe) {
            throw new TTransportException(0, "Error paring transport streams", ioe);
        }
        return peer;
    }

    private void connectPipe(final OutputStream out) throws IOException {
        // PipedInputStream's constructor connects to the given output and throws IOException if
        // that output is already connected.
        inputStream_ = new PipedInputStream((PipedOutputStream) out);
    }

    public void close() {
        // Unopened or already closed transports return at once, so a repeated close does nothing.
        if (!opened) {
            return;
        }
        try {
            flush();
        } catch (TTransportException ex) {
            Log.debug(TAG, "Error when flushing");
        }
        // Closes both piped streams; the peer then sees end of stream once it has drained what is
        // buffered.
        super.close();
        opened = false;
        // After shutdown, submitted reads and writes are rejected and surface as type 4 errors.
        executor.shutdown();
    }

    public String getServiceId() {
        return serviceId;
    }

    public boolean isOpen() {
        return opened;
    }

    public void open() throws TTransportException {
        if (!opened) {
            super.open();
            opened = true;
            if (autoPair) {
                try {
                    pairWithPeer();
                } catch (TTransportException ex) {
                    // Undo on failure: the old output stream is already connected to the discarded
                    // peer's input and cannot be connected again, so a fresh one lets a later open
                    // retry pairing.
                    opened = false;
                    outputStream_ = new PipedOutputStream();
                    inputStream_ = null;
                    throw ex;
                }
            }
        }
    }

    /**
     * Returns what PipedInputStream.read returns: the count read, or -1 once the peer's output is
     * closed and the buffer drained.
     */
    public int read(final byte[] buffer, final int offset, final int length) throws TTransportException {
        if (!opened) {
            throw new TTransportException(1, "Transport is not open");
        }
        try {
            Callable<Integer> reader = new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    return inputStreamOf(MemoryTransport.this).read(buffer, offset, length);
                }
            };
            final Future<Integer> future = executor.submit(reader);
            try {
                // Example: with timeoutMs 1000 and nothing written by the peer within a second,
                // the read is cancelled with interruption and type 3 is thrown.
                return future.get(timeoutMs, TimeUnit.MILLISECONDS);
            } catch (TimeoutException ex) {
                future.cancel(true);
                throw ex;
            }
        } catch (InterruptedException ex) {
            throw new TTransportException(0, "Interrupted when reading", ex);
        } catch (ExecutionException ex) {
            throw new TTransportException(0, "Execution exception when reading", ex);
        } catch (TimeoutException ex) {
            throw new TTransportException(3, "Timed out when reading", ex);
        } catch (Exception ex) {
            throw new TTransportException(4, "Exception when reading", ex);
        }
    }

    public void setTimeout(int ms) {
        this.timeoutMs = ms;
    }

    /**
     * Blocks until the pipe buffer has taken every byte or timeoutMs elapses; a timeout maps to
     * type 3.
     */
    public void write(final byte[] buffer, final int offset, final int length) throws TTransportException {
        if (!opened) {
            throw new TTransportException(1, "Transport is not open");
        }
        try {
            Callable<Integer> writer = new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    outputStreamOf(MemoryTransport.this).write(buffer, offset, length);
                    return 0;
                }
            };
            executor.submit(writer).get(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ex) {
            throw new TTransportException(0, "Interrupted when writing", ex);
        } catch (ExecutionException ex) {
            throw new TTransportException(0, "Execution exception when writing", ex);
        } catch (TimeoutException ex) {
            throw new TTransportException(3, "Timed out when writing", ex);
        } catch (Exception ex) {
            throw new TTransportException(4, "Exception when writing", ex);
        }
    }
}
