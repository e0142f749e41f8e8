/*
 * Listens on one server transport and relays each accepted connection to an internal service
 * channel, looked up by the service id the connection carries. open starts listening, and serve
 * then blocks while accepting. Each connection is routed on the task pool: one pool task copies
 * service to client while the routing task copies client to service. stop sets the volatile flag
 * and closes the transport, which unblocks accept so serve returns quietly.
 */
package registrar;

import app.auth.TaskExecutor;
import app.transport.CymeRenServerTransport;
import app.transport.CymeRenTransport;
import com.zalsalia.cymeren.util.Log;
import discovery2.RegistrarService;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * Serves one external channel (secure or plain) for the platform: each connection that arrives on
 * the channel's server transport names the service it wants, and the router joins it to that
 * service's internal channel (Registrar.getInternalChannel), copying bytes both ways until either
 * side closes.
 */
public class ChannelRouter {
    public static final String TAG = "ChannelRouter";
    public static final int BUFFER_SIZE = 4096;

    public TServerTransport transport;
    public final RegistrarService registrar;
    public final boolean secure;
    public final TaskExecutor pool;
    public final String channelName;
    /**
     * Volatile because stop runs on a different thread from the serve loop that polls it.
     */
    public volatile boolean stopped;

    public ChannelRouter(TServerTransport transport, RegistrarService registrar, boolean secure, TaskExecutor pool, String channelName) {
        this.transport = transport;
        this.registrar = registrar;
        this.secure = secure;
        this.pool = pool;
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }

    public boolean isSecure() {
        return secure;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isCymeRenTransport() {
        return transport instanceof CymeRenServerTransport;
    }

    public synchronized void setDelegateTransport(TServerTransport transport) {
        this.transport = transport;
    }

    public void open() throws TTransportException {
        this.stopped = false;
        this.transport.listen();
    }

    /** Accepts connections until stop; each is routed on the pool. */
    public void serve() throws TTransportException {
        while (!stopped) {
            final TTransport client;
            try {
                client = transport.accept();
            } catch (TTransportException e) {
                // An accept failure after stop is the expected result of closing the transport, so
                // serve returns. Any other failure propagates and ends the loop.
                if (stopped) {
                    return;
                }
                throw e;
            }
            // Routing runs off the accept thread, so a slow lookup or a long relay never delays
            // accepting the next connection.
            pool.executeNamed(TAG + "_" + channelName, new Runnable() {
                @Override
                public void run() {
                    route(client);
                }
            });
        }
    }

    public void stop() {
        this.stopped = true;
        this.transport.close();
    }

    private void route(final TTransport client) {
        // Only CymeRen transports carry a service uuid. Any other client gets a null sid and is
        // closed as having no service.
        String sid = client instanceof CymeRenTransport ? ((CymeRenTransport) client).getServiceUuid() : null;
        final TTransport service;
        try {
            service = sid == null ? null : registrar.getInternalChannel(sid, 0);
            if (service == null) {
                Log.warning(TAG, "No service to route to: " + sid);
                client.close();
                return;
            }
            // The channel may come back unopened, so it is opened here before any relaying starts.
            if (!service.isOpen()) {
                service.open();
            }
            // answers the caller's connect handshake before the bytes are relayed
            client.flush();
        } catch (TTransportException e) {
            Log.warning(TAG, "Couldn't reach service " + sid + ": " + e.getMessage());
            client.close();
            return;
        }
        // Two copies run at once, one for each direction. Each closes both transports when its
        // source ends, so whichever side finishes first also stops the other copy's reads.
        pool.executeNamed(TAG + "_reply_" + sid, new Runnable() {
            @Override
            public void run() {
                copy(service, client);
            }
        });
        copy(client, service);
    }

    /** Copies until from ends, then closes both sides. */
    private static void copy(TTransport from, TTransport to) {
        byte[] buffer = new byte[BUFFER_SIZE];
        try {
            while (true) {
                int read = from.read(buffer, 0, buffer.length);
                // A read of zero or less is treated as the end of the stream.
                if (read <= 0) {
                    break;
                }
                to.write(buffer, 0, read);
                to.flush();
            }
        } catch (TTransportException e) {
            // one side closed
        } finally {
            from.close();
            to.close();
        }
    }
}
