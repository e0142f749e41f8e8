/*
 * Defines the abstract mDNS service API: registering and unregistering ServiceInfo records,
 * managing listeners, and blocking or non-blocking lookups. Static factories each build a new
 * JmDNSImpl, and they differ only in which of the bound address and name they pass; any missing
 * argument is given as null. A ServicesListener held by the service is handed the service and the
 * resolved ServiceInfo records. Callers close the service through Closeable when done.
 */
package app.discovery2;

import javax.jmdns.ServiceInfo;
import javax.jmdns.impl.JmDNSImpl;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Collection;
import java.util.Map;

/**
 * Base class for mDNS service discovery.
 */
public abstract class MdnsService implements Closeable {
    public static final String VERSION = "3.4.1";
    /**
     * Label placed between a subtype and its base service type in DNS service-discovery names.
     */
    public static final String SUBTYPE_LABEL = "._sub.";
    /**
     * Leading character of service and protocol labels in DNS service-discovery type names, as in
     * _http._tcp.
     */
    public static final char SERVICE_SEPARATOR = '_';

    /**
     * Every call opens a new JmDNSImpl, which must be assignable to this class for these return
     * types to compile; the caller owns it and closes it.
     */
    public static MdnsService createDefault() throws IOException                {return new JmDNSImpl(null, null);}
    public static MdnsService createForName(String name) throws IOException     {return new JmDNSImpl(null, name);}
    public static MdnsService createForAddress(InetAddress ia) throws IOException {return new JmDNSImpl(ia, null);}
    public static MdnsService createForAddressName(InetAddress ia, String name) throws IOException {
        return new JmDNSImpl(ia, name);
    }

    public abstract String getLocalName();
    public abstract String getHostName();
    public abstract ServicesListener getListener();
    public abstract ServicesListener replaceListener(ServicesListener newListener);
    public abstract InetAddress getInetAddress() throws IOException;

    public abstract void registerService(ServiceInfo info) throws IOException;
    public abstract void unregisterService(ServiceInfo info);
    public abstract void registerServiceType(String type, String domain, String application);
    public abstract void addServiceTypeListener(ServiceTypeListener listener) throws IOException;
    public abstract void removeServiceTypeListener(ServiceTypeListener listener);
    public abstract void addServiceListener(String type, ServiceListener listener);
    public abstract void removeServiceListener(String type, ServiceListener listener);
    public abstract void removeServiceByName(String type, String name);

    public abstract void dispose();
    public abstract void sendAnswer(String type, String querier, boolean ul);

    public abstract boolean hasServiceType(String type);
    public abstract ServiceInfo getServiceInfo(String type, String name);
    public abstract Map<String, ServiceInfo[]> getServiceInfos(String type, long timeout);
    public abstract void requestServiceInfo(String type, String name, long timeout);
    public abstract ServiceInfo[] listServices(String type, long timeout);
    public abstract void purgeStaleServices();
    public abstract void requestServiceInfos(String type, String name, boolean persistent, long timeout);
    public abstract ServiceInfo getServiceInfoWithTimeout(String type, String name, long timeout);
    public abstract ServiceInfo getServiceInfoNoWait(String type, String name, boolean persistent);
    public abstract ServiceInfo getServiceInfoWaiting(String type, String name, boolean persistent, long timeout);
    public abstract ServiceInfo[] listServicesOfType(String type);
    public abstract Map<String, ServiceInfo[]> listServiceInfosByType(String type);

    @Deprecated
    public abstract void refreshCache();

    /**
     * Callback returned by getListener and swapped through replaceListener; it receives the
     * service and the resolved ServiceInfo records.
     */
    public interface ServicesListener {
        void onServicesResolved(MdnsService service, Collection<ServiceInfo> services);
    }
}
