package app.transport;

/**
 * 连接器
 */
public interface BridgeConnector extends Transport
{
    final int DEFAULT_PORT = 0;

    a0.a.a.p.TServerTransport openServerTransport(final String endPoint, int port) throws a0.a.a.p.TTransportException;

    a0.a.a.p.TServerTransport openClientTransport(final String endPoint, int port) throws a0.a.a.p.TTransportException;

    a0.a.a.p.TTransport openProtocol(final String endPoint, int port) throws a0.a.a.p.TTransportException;

    a0.a.a.p.TTransport connectProtocol(final String endPoint, int port)
            throws a0.a.a.p.TTransportException;
}
