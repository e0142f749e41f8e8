/*
 * Platform feature that builds bridge connections and handles the token-based authentication
 * around them. openBridge turns an already open transport into a CymeRenTransport, using remote
 * and local device, description and service details. connect wraps a server transport together
 * with a ServiceResolver. The token methods decode a token from a Description2, create one from a
 * map, turn one into a string, and authenticate a transport with it.
 */
package app.transport;

import app.connection.Description2;
import app.connection.Device2;
import com.zalsalia.cymeren.transport.AuthenticationFeature;
import org.apache.thrift.TException;

import java.util.Map;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public interface BridgeService extends discovery.PlatformFeature
{
    CymeRenTransport openBridge(TTransport transport, String remoteDeviceName,
            Description2 remoteDescription, Device2 localDevice, Device2 remoteDevice, String serviceId,
            String clientAppId, String pid, int brigdeType, String connector, String interfaceName, String node)
            throws TTransportException;

    int getDevicePriority(app.connection.Device2 localDevice);

    AuthenticationFeature.AuthResult authenticate(TTransport transport, Object token, String accountHint, Map<String, String> authAttributes) throws TException;

    Object decodeToken(Description2 localDescription) throws TTransportException;

    Object createToken(Map<String, String> data);

    String tokenToString(Object token);

    void unregister(String registeredServiceId) throws TTransportException;

    CymeRenServerTransport connect(TServerTransport serverTransport, ServiceResolver processorFactory, String processorProtocol, boolean isSslEnabled, boolean strictProcessorNegotiation);

    Object lookupBridge(Device2 device, app.connection.Description2 description, TTransport transport) throws TTransportException;
}
