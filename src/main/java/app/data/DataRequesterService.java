package app.data;

import com.zalsalia.cymeren.service.data.DataRequester;
import com.zalsalia.cymeren.util.Log;

import java.io.IOException;

import org.apache.thrift.TProcessor;
import org.apache.thrift.TException;
import app.auth.AsyncExecutor;
import util.MessageBuilder;
import session2.Session2;
import callback.BaseCallback;

public class DataRequesterService extends BaseCallback implements DataRequester.Iface {

    /**
     * Log tag
     */
    public static final String TAG = "DataRequesterService";

    /**
     * The session associated with the incoming data.
     */
    public Session2 session;
    public DataWriter writer;
    /**
     * Sum of fragment lengths, compared with session.totalBytes to detect completion or overrun.
     */
    public long bytesReceived;
    /**
     * Once set, receiveData drops every further fragment.
     */
    public boolean complete;
    public SessionListener listener;

    public DataRequesterService(DataWriter writer) {
        this.writer = writer;
        bytesReceived = 0;
        complete = false;
    }

    @Override
    public TProcessor createCallback() {
        return new DataRequester.Processor<>(this);
    }

    /**
     * @param s the session whose data is received.
     */
    public void setSession(Session2 s) {
        session = s;
        checkProgress();
    }

    /**
     * Check if all data has been received
     */
    private void checkProgress() {
        // An overrun is only logged; it never triggers completion, since completion needs an exact
        // match.
        if (isOverLimit()) {
            Log.o(TAG, MessageBuilder.start("Transfer for session :").append(session).append
                    (" has exceeded. Total received :").append(bytesReceived).toString());
        }
        if (isTransferComplete()) {
            finishTransfer();
        }
    }

    /**
     * @return true if more data has been received than expected
     */
    private boolean isOverLimit() {
        return session != null && bytesReceived > session.totalBytes;
    }

    /**
     * Complete the transfer
     */
    private void finishTransfer() {
        Log.b(TAG, MessageBuilder.start("Transfer complete for session :").append(session).toString());
        try {
            writer.close();
        } catch (IOException e) {
            Log.e(TAG, "Exception when closing writer", e);
        }
        // Set even when close failed, so data arriving later is still ignored.
        complete = true;
        if (listener != null) {
            // The listener runs on a named pooled thread, not on the thread delivering data.
            AsyncExecutor.executeInPoolNamed("DataRequesterService_init", new Runnable() {
                @Override
                public void run() {
                    listener.onSessionComplete(session);
                }
            });
        }
    }

    /**
     * Check if all expected data is received.
     *
     * @return true if all expected data is received, false otherwise.
     */
    private boolean isTransferComplete() {
        // Exact equality: a count that jumps past totalBytes never completes, e.g. 100 expected,
        // 60 then 60 received.
        return session != null && (session.totalBytes == bytesReceived);
    }

    @Override
    public void receiveData(Session2 s, long startByte, byte[] bytes) throws TException {
        Log.b(TAG, "Receiving data for session :" + s + ": start byte :" + startByte);
        // startByte is only logged; fragments are appended in arrival order, not placed by offset.
        if (complete) {
            Log.o(TAG, "Transfer for session :" + s + " has completed. Ignoring data received after completion");
            return;
        }

        // A null fragment is skipped and not counted.
        if (bytes == null) {
            Log.d(TAG, "data fragment did not have enough bytes");
            return;
        }

        Log.b(TAG, MessageBuilder.start("Bytes length :").append(bytes.length).toString());
        try {
            writer.write(bytes);
        } catch (IOException e) {
            Log.e(TAG, "Exception when writing bytes", e);
        }
        // Counted even when the write threw, so progress tracks bytes delivered rather than bytes
        // stored.
        bytesReceived = bytesReceived + bytes.length;
        Log.b(TAG, MessageBuilder.start("Bytes received so far :").append(bytesReceived).toString());
        checkProgress();
    }

    @Override
    public Object getSelf() {
        return this;
    }

    /**
     * Set the session listener
     *
     * @param listener the listener to listen for changes in sessions.
     */
    public void setListener(SessionListener listener) {
        this.listener = listener;
    }

    /**
     * Interface for the {@link Session2} complete callbacks
     */
    public interface SessionListener {
        /**
         * Called when a session has finished transferring data
         */
        void onSessionComplete(Session2 s);
    }
}
