/*
 * Declares a transport that can open server-side and client-side listening transports, and
 * connected protocol transports, for a given endpoint and port. Every method reports failure as
 * TTransportException, and extending Transport adds a name, features, start/stop and ordering.
 */
package app.transport;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * 连接器
 */
public interface BridgeConnector extends Transport
{
    final int DEFAULT_PORT = 0;

    TServerTransport openServerTransport(final String endPoint, int port) throws TTransportException;

    TServerTransport openClientTransport(final String endPoint, int port) throws TTransportException;

    TTransport openProtocol(final String endPoint, int port) throws TTransportException;

    TTransport connectProtocol(final String endPoint, int port)
            throws TTransportException;
}
