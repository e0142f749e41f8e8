/*
 * Wraps another server transport so that each accepted raw connection becomes a CymeRenTransport
 * bound to this channel, resolver and secure flag. Each one is opened with the strict flag before
 * it is returned to the server loop. If opening fails, the new transport is closed and the error
 * is rethrown as the same exception type. Any other unexpected exception closes the wrapped server
 * transport itself and surfaces as a TTransportException. The two shorter constructors pass a null
 * resolver; the first also leaves secure and strict false.
 */
package app.transport;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;
import com.zalsalia.cymeren.util.Log;
import service.error.ServiceErrorException;
import util.MessageBuilder;

public class CymeRenServerTransport extends WrappedServerTransport {

    public ServiceResolver resolver;
    public String channel;
    public boolean strict;
    public boolean secure;
    public static final String TAG = "TCymeRenServerTransport";

    public CymeRenServerTransport(TServerTransport wrapped, String channel) {
        this(wrapped, null, channel, false);
    }

    public CymeRenServerTransport(TServerTransport wrapped, String channel, boolean strict,
            boolean secure) {
        // strict is assigned after delegation because the four-argument constructor has no strict
        // parameter; the resolver is always null on this path.
        this(wrapped, null, channel, secure);
        this.strict = strict;
    }

    public CymeRenServerTransport(TServerTransport wrapped, ServiceResolver resolver,
            String channel, boolean secure) {
        super(wrapped);
        this.resolver = resolver;
        this.channel = channel;
        this.secure = secure;
    }

    @Override
    public TTransport acceptImpl() throws TTransportException {
        Log.fine2(TAG, MessageBuilder.startMessage("WL Transport AcceptImpl chan=").append(channel)
                .toString());

        try {
            // wrapped.accept() blocks until the underlying transport hands over a connection; its
            // failures reach the outer catches below.
            CymeRenTransport transport = new CymeRenTransport(wrapped.accept(), resolver,
                    channel, secure);
            try {
                // Opening happens here, inside accept, so the server never receives a
                // CymeRenTransport whose open step failed.
                transport.openTransport(strict);
            } catch (ServiceErrorException e) {
                Log.errorWithThrowable(TAG,
                        "Fail to open TCymeRenTransport during TCymeRenServerTransport accept",
                        e);
                // The half-opened transport is closed before rethrowing, so the failed connection
                // is released.
                transport.close();
                // A new exception with the original error type is thrown, so callers can still
                // branch on getType().
                throw new ServiceErrorException(e.getType(), e);
            } catch (TTransportException e) {
                Log.errorWithThrowable(TAG,
                        "Fail to open TCymeRenTransport during TCymeRenServerTransport accept",
                        e);
                transport.close();
                throw new TTransportException(e);
            }
            return transport;
        } catch (ServiceErrorException e) {
            // Just rethrow.
            throw e;
        } catch (TTransportException e) {
            // Just rethrow.
            throw e;
        } catch (Exception e) {
            // Only unexpected exceptions reach this point, because the two catches above rethrow
            // service and transport errors unchanged.
            Log.fineWithThrowable(TAG, "Problem accepting connection", e);

            // Try to close resources before letting the exception go.
            try {
                // This closes the wrapped server transport, not just one connection.
                wrapped.close();
            } catch (Exception ex1) {
                // Ignore
            }

            // Let it go.
            throw new TTransportException(e);
        }
    }

    public String getChannel() {
        return channel;
    }
}
