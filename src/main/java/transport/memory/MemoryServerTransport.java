/*
 * Server side of the in-memory transport: listen opens and registers it, clients arrive through
 * enqueue into a bounded queue, and acceptImpl takes one at a time and opens it. close
 * unregisters, clears the open flag and offers a sentinel so a blocked acceptImpl wakes and
 * returns null.
 */
package transport.memory;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import com.zalsalia.cymeren.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class MemoryServerTransport extends TServerTransport {
    public static final String TAG = "TWpMemoryServerTransport";

    public static final int QUEUE_CAPACITY = 200;
    public static final long OFFER_TIMEOUT_MS = 1000;
    /**
     * Sentinel compared by identity in acceptImpl, which never opens or returns it.
     */
    public static final MemoryTransport POISON = new MemoryTransport(null, "poison", 0, false);
    
    public final MemoryRegistry registry;
    public final String serviceId;
    public int timeoutMs;
    public volatile boolean open = false;
    /**
     * Holds at most 200 waiting connections; enqueue waits up to OFFER_TIMEOUT_MS for room.
     */
    public BlockingQueue<MemoryTransport> pending = new LinkedBlockingQueue<>(QUEUE_CAPACITY);

    public MemoryServerTransport(MemoryRegistry registry, String id, int to) {
        this.registry = registry;
        this.serviceId = id;
        this.timeoutMs = to;
    }

    public TTransport acceptImpl() throws TTransportException {
        if (!open) {
            throw new TTransportException(6, "Can't accept while TWpMemoryServerTransport closed! ");
        }
        try {
            MemoryTransport mt = pending.take(); // blocks until a pending connection arrives.
            // A transport taken after close, or the sentinel itself, is not handed out; the queue
            // is cleared and null is returned.
            if (open && mt != POISON) {
                // Returned due to a real connection
                mt.setTimeout(timeoutMs);
                // Client-built peers have autoPair off, so this only sets their opened flag
                // without pairing again.
                mt.open();
                return mt;
            }
            pending.clear();
        } catch (InterruptedException ie) {
            Log.info(TAG, "Server socket interrupted");
        }
        return null;
    }

    /**
     * Insert an item into the pending queue.
     * @throws TTransportException
     *      If the server is not running or the queue stays full
     */
    public void enqueue(MemoryTransport mt) throws TTransportException {
        if (!open) {
            throw new TTransportException(1, "Server socket is not running");
        }
        try {
            // offer throws NullPointerException for a null transport; the catch below turns that
            // into TTransportException.
            boolean inserted = pending.offer(mt, OFFER_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            if (!inserted) {
                // Example: with 200 connections already waiting and none taken within 1000 ms, the
                // client's open fails here.
                throw new TTransportException("Connection failed. Server transport is busy.");
            }
        } catch (InterruptedException ie) {
            throw new TTransportException("Interrupted when making connection");
        } catch (NullPointerException npe) {
            throw new TTransportException("Transport is null");
        }
    }

    public void close() {
        if (open) {
            Log.debug(TAG, "Closing server transport " + serviceId);
            registry.unregister(this);
            // Clearing the flag before the sentinel goes in means acceptImpl sees the server
            // closed and returns null.
            open = false;
            // Wakes up a blocked accept
            pending.offer(POISON);
        }
    }

    public String getServiceId() {
        return serviceId;
    }

    public void interrupt() {
        close();
    }

    /**
    * Open up the TWpMemoryServerTransport for business.
    */
    public void listen() {
        // Set before registering so a client routed in right after registration is not rejected by
        // enqueue.
        open = true;
        registry.register(this);
    }

}
