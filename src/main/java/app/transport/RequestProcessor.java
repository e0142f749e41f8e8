/*
 * Single-method callback that handles requests arriving on a given transport.
 */
package app.transport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public interface RequestProcessor
{
    void process(TTransport target) throws TTransportException;
}
