package app.transport;

public interface RequestProcessor
{
    void process(a0.a.a.p.TTransport target) throws a0.a.a.p.TTransportException;
}
