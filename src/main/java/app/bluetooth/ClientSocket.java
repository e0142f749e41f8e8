/*
 * Adds an open flag and 1024-byte buffered streams to ChannelFilter for sockets accepted by
 * BluetoothServerSocketWrapper; the flag is read and written under this object's lock.
 */
package app.bluetooth;

import android.bluetooth.BluetoothSocket;

import org.apache.thrift.transport.TTransportException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;

/**
 * Bluetooth socket transport with buffered streams.
 */
public class ClientSocket extends ChannelFilter {
    public boolean open;

    /**
     * Starts as open because the wrapped socket comes from accept and is already connected.
     */
    public ClientSocket(BluetoothSocket socket) throws TTransportException {
        super(socket);
        open = true;
    }

    @Override
    public void close() {
        synchronized (this) {
            super.close();
            open = false;
        }
    }

    @Override
    public void open() throws TTransportException {
        // On failure the socket is closed before throwing with code 1, so isOpen turns false.
        try {
            this.inputStream_ = new BufferedInputStream(super.socket.getInputStream(), 1024);
            this.outputStream_ = new BufferedOutputStream(super.socket.getOutputStream(), 1024);
        } catch (IOException e) {
            close();
            throw new TTransportException(1, e);
        }
    }

    @Override
    public boolean isOpen() {
        boolean out;
        synchronized (this) {
            out = open;
        }
        return out;
    }
}
