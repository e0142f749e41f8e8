/*
 * Manages the single DatagramSocket used by the UDP reader and writer transports. open creates a
 * socket on any free local port only when the field is null, and sets its traffic class. close
 * closes the socket and nulls the field, so a later open builds a fresh one. isOpen requires the
 * field to be set and the socket not to be closed.
 */
package app.transport.udp;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import com.zalsalia.cymeren.util.Log;

import java.net.DatagramSocket;
import java.net.SocketException;

public abstract class UdpTransportBase extends TTransport {

    public static final int PRIORITY_LEVEL = 2;
    public static final int TRAFFIC_CLASS = 16;
    public static final int IPTOS_RELIABILITY = 4;
    public static final int IPTOS_THROUGHPUT = 8;

    // Logging Constants
    public static final String TAG = "TUdpBase";

    /**
     * Volatile so a receiving thread that calls isOpen sees the null written by close.
     */
    public volatile DatagramSocket socket = null;

    /**
     * Closes the Datagram Socket
     */
    public void close() {
        if(socket != null) {
            socket.close();
            socket = null;
            Log.b(TAG, "Closing the Datagram socket");
        }
    }

    public boolean isOpen() {
        return socket != null && !socket.isClosed();
    }

    /**
     * Opens the socket to send messages.
     */
    public void open() throws TTransportException {
        //Create Datagram Socket
        if (socket == null) {
            try {
                socket = new DatagramSocket();
                socket.setTrafficClass(TRAFFIC_CLASS);
            } catch (SocketException e) {
                throw new TTransportException("Could not open a datagram socket");
            }
        }
    }
}
