package app.transport;

import app.connection.Description2;
import app.connection.Device2;
import com.zalsalia.cymeren.transport.AuthenticationFeature;
import com.zalsalia.calbedor.thrift.TException;

import java.util.Map;

public interface BridgeService extends discovery.PlatformFeature
{
    CymeRenTransport openBridge(a0.a.a.p.TTransport transport, String remoteDeviceName,
            Description2 remoteDescription, Device2 localDevice, Device2 remoteDevice, String serviceId,
            String clientAppId, String pid, int brigdeType, String connector, String interfaceName, String node)
            throws a0.a.a.p.TTransportException;

    int getDevicePriority(app.connection.Device2 localDevice);

    AuthenticationFeature.a_2 authenticate(a0.a.a.p.TTransport transport, Object token, String accountHint, Map<String, String> authAttributes) throws TException;

    Object decodeToken(Description2 localDescription) throws a0.a.a.p.TTransportException;

    Object createToken(Map<String, String> data);

    String tokenToString(Object token);

    void unregister(String registeredServiceId) throws a0.a.a.p.TTransportException;

    CymeRenServerTransport connect(a0.a.a.p.TServerTransport serverTransport, ServiceResolver processorFactory, String processorProtocol, boolean isSslEnabled, boolean strictProcessorNegotiation);

    Object lookupBridge(Device2 device, app.connection.Description2 description, a0.a.a.p.TTransport transport) throws a0.a.a.p.TTransportException;
}
