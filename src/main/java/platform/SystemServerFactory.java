package platform;

import com.zalsalia.cymeren.service.Registrar;

public interface SystemServerFactory {
    /**
     * A null result adds no service, because loadFactoryServices skips null.
     */
    public ServiceConnection createSystemServer(Registrar.Iface registrar);
}
