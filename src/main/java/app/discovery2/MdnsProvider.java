/*
 * Declares an mDNS discovery interface (listeners, lookups, registration) and a holder that lazily
 * builds one shared provider for the process. The holder's getInstance builds the instance on its
 * first call from the factory given to setFactory, falling back to MdnsProviderImpl when no
 * factory is set or the factory returns null. Later calls return the cached instance, so a factory
 * has to be set before the first getInstance to take effect. The provider is Closeable and is
 * released through close.
 */
package app.discovery2;

import javax.jmdns.ServiceInfo;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import discoveryimpl.MdnsProviderImpl;

public interface MdnsProvider extends Closeable {
    InetAddress[] getAddresses() throws IOException;

    void addServiceTypeListener(ServiceTypeListener listener) throws IOException;
    void removeServiceTypeListener(ServiceTypeListener listener);
    void addServiceListener(String type, ServiceListener listener);
    void removeServiceListener(String type, ServiceListener listener);

    String[] getNames();
    String[] getHostNames();
    void addNetworkListener(NetworkTopologyListener listener);
    void removeNetworkListener(NetworkTopologyListener listener);
    NetworkTopologyListener[] getServiceTypes();
    void removeServiceType(String type);

    ServiceInfo[] findServices(String type, String name, boolean subtype);
    ServiceInfo[] findServiceInfos(String type, String name, long timeout);
    ServiceInfo[] requestServiceInfos(String type, String name, boolean persistent, long timeout);
    ServiceInfo[] getServiceInfoByName(String type, String name);
    ServiceInfo[] listServices(String type, long timeout);
    ServiceInfo[] listServicesOfType(String type);
    Map<String, ServiceInfo[]> listServiceInfosByType(String type);
    Map<String, ServiceInfo[]> getServiceInfos(String type, long timeout);
    void requestServiceInfo(String type, String name, long timeout);
    void requestServiceInfosWithTimeout(String type, String name, boolean persistent, long timeout);
    void sendAnswer(String type, String querier, boolean ul);
    void purgeStaleServices();
    void removeServiceByName(String type, String name);
    void registerService(ServiceInfo info) throws IOException;
    void unregisterService(ServiceInfo info);

    final class MdnsProviderHolder {

        public interface MdnsProviderFactory {
            MdnsProvider create();
        }

        /**
         * Public and volatile: the fast path reads it without a lock, and assigning null makes the
         * next getInstance build a new provider.
         */
        public static volatile MdnsProvider instance = null;
        public static final AtomicReference<MdnsProviderFactory> factory = new AtomicReference<>();

        public static void setFactory(MdnsProviderFactory f) {
            factory.set(f);
        }

        public static MdnsProviderFactory getFactory() {
            return factory.get();
        }

        /**
         * Double-checked locking: the unlocked read serves the common case, and the re-check
         * inside the lock stops two first callers from each creating a provider.
         */
        public static MdnsProvider getInstance() {
            if (MdnsProviderHolder.instance != null) {
                return MdnsProviderHolder.instance;
            }

            synchronized (MdnsProviderHolder.class) {
                if (MdnsProviderHolder.instance == null) {
                    MdnsProviderHolder.instance = createInstance();
                }
            }

            return MdnsProviderHolder.instance;
        }

        /**
         * Builds a new provider on every call and does not cache it; only getInstance stores the
         * result.
         */
        public static MdnsProvider createInstance() {
            MdnsProviderFactory f = factory.get();
            MdnsProvider impl = (f != null) ? f.create() : null;

            // Falls back to the built-in implementation when no factory supplies one.
            return (impl != null) ? impl : new MdnsProviderImpl();
        }
    }
}
