package app.bluetooth;

import android.bluetooth.BluetoothSocket;

import a0.a.a.p.f_2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;

/**
 * Bluetooth socket transport with buffered streams.
 */
public class ClientSocket extends ChannelFilter {
    /**
     * Tracks whether a() has closed this socket. It is read and written only under this.
     */
    public boolean open;

    public ClientSocket(BluetoothSocket socket) throws f_2 {
        super(socket);
        open = true;
    }

    @Override
    public void a() {
        synchronized (this) {
            super.a();
            open = false;
        }
    }

    @Override
    public void b() throws f_2 {
        try {
            // Both streams get 1024-byte buffers. If either stream cannot be obtained, the socket
            // is closed and error code 1 is raised.
            this.inputStream_ = new BufferedInputStream(super.socket.getInputStream(), 1024);
            this.outputStream_ = new BufferedOutputStream(super.socket.getOutputStream(), 1024);
        } catch (IOException e) {
            a();
            throw new f_2(1, e);
        }
    }

    @Override
    public void d() throws f_2 {
    }

    @Override
    public boolean c() {
        boolean out;
        synchronized (this) {
            out = open;
        }
        return out;
    }
}
