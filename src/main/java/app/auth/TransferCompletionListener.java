package app.auth;

import app.data.DataRequesterService;
import app.data.ErrorListener;
import com.zalsalia.cymeren.services.WPServer;
import com.zalsalia.cymeren.util.Log;
import session2.Session2;

/**
 * Runs for every completed session. It reports the stored name to the error listener and then
 * stops the server, in that order.
 */
public final class TransferCompletionListener
        implements DataRequesterService.SessionListener {
    private final ErrorListener errorListener;
    private final String name;
    private final WPServer server;

    public TransferCompletionListener(ErrorListener listener,
            final String name, WPServer server)
    {
        // Neither reference is checked here. A null listener or server fails only when a session
        // completes.
        this.errorListener = listener;
        this.name = name;
        this.server = server;
    }

    @Override
    public void onSessionComplete(Session2 session) {
        Log.b("DataTransferUtil", "Transfer complete for session :" + session);

        errorListener.onError(name);

        server.stop();

    }
}
