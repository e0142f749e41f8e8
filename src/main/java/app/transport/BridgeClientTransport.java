/*
 * Wraps a Thrift transport and runs a one-time device handshake when it is opened. In client mode,
 * open() connects the underlying transport if needed, then writes a flag byte and, when a device
 * is set, the local Device2. In server mode, the transport arrives already accepted, so open()
 * reads that flag and Device2 from the peer and makes the device available through getDevice().
 * The deviceWritten and deviceRead flags make later open() calls skip a handshake that has already
 * succeeded.
 */
package app.transport;

import app.connection.Device2;
import com.zalsalia.cymeren.util.Log;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class BridgeClientTransport extends WrappedTransport
{
    public final static String TAG = "TBridgeTransport";

    /**
     * Holds the device sent in client mode, or the peer's device after a server-mode handshake; it
     * stays null if the peer's flag was false.
     */
    public Device2 device;

    public boolean serverMode;

    /**
     * Each flag is set only after a handshake succeeds, so a failed attempt is retried on the next
     * open().
     */
    public boolean deviceWritten;
    public boolean deviceRead;

    /**
     * Server-side form used for accepted connections: it has no device of its own, and open()
     * reads the peer's handshake.
     */
    public BridgeClientTransport(TTransport target)
    {
        this(target, null, true);
    }

    /**
     * 创建基于指定设备的连接工具实例（设置为客户端模式）。
     */
    public BridgeClientTransport(TTransport target,
            Device2 device)
    {
        this(target, device, false);
    }

    /**
     * 创建基于指定设备的连接工具实例
     */
    public BridgeClientTransport(TTransport target,
            Device2 device, boolean isServer)
    {
        super(target);
        this.device = device;
        this.serverMode = isServer;
    }

    private void writeHandshake() throws TTransportException
    {
        if (!deviceWritten)
        {
            try
            {
                final TBinaryProtocol p = new TBinaryProtocol(wrapped);
                // TBinaryProtocol encodes booleans as a 0 or 1 byte, so the peer's readBool()
                // decodes this byte; a 1 means a Device2 struct follows.
                p.writeByte((byte)(device == null ? 0 : 1));
                if (device != null)
                    device.write(p);
                deviceWritten = true;
            }
            catch (TException e)
            {
                Log.e(TAG, "Open Client Error:", e);
                throw new TTransportException("Bad write of Device", e);
            }

        }
    }

    private void readHandshake() throws TTransportException
    {
        if (!deviceRead)
        {
            try
            {
                final TBinaryProtocol p = new TBinaryProtocol(wrapped);
                boolean deviceExists = p.readBool();
                if (deviceExists) {
                    device = new Device2();
                    device.read(p);
                }
                deviceRead = true;
            }
            catch (TException e)
            {
                Log.e(TAG, "Open Server Error:", e);
                throw new TTransportException("Bad read of Device", e);
            }
        }
    }

    @Override
    public void open() throws TTransportException
    {
        // Server-mode transports come from an accept and are already connected, so only the client
        // opens the underlying transport.
        if (!wrapped.isOpen() && !serverMode)
            wrapped.open();

        if (serverMode)
            readHandshake();
        else
            writeHandshake();
    }

    public Device2 getDevice()
    {
        return device;
    }

}
