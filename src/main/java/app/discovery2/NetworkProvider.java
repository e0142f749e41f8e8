package app.discovery2;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.concurrent.atomic.AtomicReference;

import discoveryimpl.NoOpNetworkProvider;

public interface NetworkProvider {
    boolean supportsInterface(NetworkInterface iface, InetAddress src);
    InetAddress[] getLocalAddresses();
    void addLocalAddress(InetAddress address);
    void removeLocalAddress(InetAddress address);

    /**
     * Same lazy caching as the mDNS holder: the factory is read only when an instance is created.
     */
    final class NetworkProviderHolder {

        public interface NetworkProviderFactory {
            NetworkProvider create();
        }

        /**
         * Volatile so the lock-free fast path never sees a partly built provider.
         */
        public static volatile NetworkProvider instance = null;
        public static final AtomicReference<NetworkProviderFactory> factory = new AtomicReference<>();

        public static void setFactory(NetworkProviderFactory f) {
            factory.set(f);
        }

        public static NetworkProviderFactory getFactory() {
            return factory.get();
        }

        public static NetworkProvider getInstance() {
            if (NetworkProviderHolder.instance != null) {
                return NetworkProviderHolder.instance;
            }

            // Rechecked under the lock so that only one racing thread creates the provider.
            synchronized (NetworkProviderHolder.class) {
                if (NetworkProviderHolder.instance == null) {
                    NetworkProviderHolder.instance = createInstance();
                }
            }

            return NetworkProviderHolder.instance;
        }

        /**
         * Returns a new provider on every call; the cached instance is left unchanged.
         */
        public static NetworkProvider createInstance() {
            NetworkProviderFactory f = factory.get();
            NetworkProvider impl = (f != null) ? f.create() : null;

            // Falls back to the built-in implementation when no factory supplies one.
            return impl != null ? impl : new NoOpNetworkProvider();
        }
    }
}
