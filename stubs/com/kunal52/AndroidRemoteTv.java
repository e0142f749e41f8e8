// Stand-in for the com.kunal52 Android TV remote library (not served). It keeps one TCP session
// to the TV's remote port 6466 with a line protocol of its own: "CONNECT <name>" answered by "OK",
// then one "KEY <code> <direction>" line per key press. The listener hears the session's stages.
package com.kunal52;

import com.kunal52.remote.Remotemessage.RemoteDirection;
import com.kunal52.remote.Remotemessage.RemoteKeyCode;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class AndroidRemoteTv {
    public static final int PORT = 6466;

    public interface AndroidTvListener {
        void onSessionCreated();

        void onSecretRequested();

        void onPaired();

        void onConnectingToRemote();

        void onConnected();

        void onError(String message);

        /** The session ended; what it held is let go. */
        void release();
    }

    private volatile Socket socket;

    /** Connects on a thread of its own; the listener hears onConnected or onError. */
    public void connect(String host, AndroidTvListener listener) {
        Thread thread = new Thread(() -> {
            try {
                listener.onConnectingToRemote();
                Socket s = new Socket();
                s.connect(new InetSocketAddress(host, PORT), 5000);
                s.getOutputStream().write("CONNECT remote\n".getBytes(StandardCharsets.UTF_8));
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                if (!"OK".equals(in.readLine())) throw new IOException("the TV refused the session");
                socket = s;
                listener.onSessionCreated();
                listener.onConnected();
                while (in.readLine() != null) {
                    // the TV sends nothing else; the loop ends when it closes
                }
                listener.release();
            } catch (IOException e) {
                listener.onError(e.getMessage());
            }
        }, "androidtv-remote");
        thread.setDaemon(true);
        thread.start();
    }

    /** Ends the session; the TV sees the socket close. */
    public void disconnect() {
        Socket s = socket;
        socket = null;
        if (s == null) return;
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    public void sendCommand(RemoteKeyCode keyCode, RemoteDirection direction) {
        Socket s = socket;
        if (s == null) throw new IllegalStateException("not connected");
        try {
            OutputStream out = s.getOutputStream();
            out.write(("KEY " + keyCode.name() + " " + direction.name() + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
