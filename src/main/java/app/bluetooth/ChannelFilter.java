/*
 * Lets Thrift protocols run over a Bluetooth socket by filling the stream fields that
 * TIOStreamTransport reads and writes through. open must succeed before any read or write, and
 * isOpen follows the socket's connection state rather than the streams.
 */
package app.bluetooth;

import android.bluetooth.BluetoothSocket;

import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TTransportException;

import java.io.IOException;

/**
 * A Thrift transport over an RFCOMM Bluetooth socket: open connects the socket and takes its
 * streams, close closes both.
 */
public class ChannelFilter extends TIOStreamTransport {
    public final BluetoothSocket socket;

    public ChannelFilter(BluetoothSocket socket) {
        this.socket = socket;
    }

    @Override
    public boolean isOpen() {
        return socket.isConnected();
    }

    @Override
    public void open() throws TTransportException {
        try {
            // connect is skipped when the socket is already connected, so calling open twice does
            // not connect twice.
            if (!socket.isConnected()) {
                socket.connect();
            }
            this.inputStream_ = socket.getInputStream();
            this.outputStream_ = socket.getOutputStream();
        } catch (IOException e) {
            // Closing first releases the socket and any stream already taken, so a failed open
            // leaves nothing half-open before the error surfaces as NOT_OPEN.
            close();
            throw new TTransportException(TTransportException.NOT_OPEN, e);
        }
    }

    @Override
    public void close() {
        // The inherited close shuts the streams first, and the socket itself is closed after them.
        super.close();
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
