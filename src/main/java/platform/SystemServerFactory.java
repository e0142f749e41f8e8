/*
 * Plugin hook: builds an extra server from the registrar; loadFactoryServices skips null results.
 */
package platform;

import com.zalsalia.cymeren.service.Registrar;
import com.zalsalia.cymeren.services.WPServer;

public interface SystemServerFactory {
    public WPServer createSystemServer(Registrar.Iface registrar);
}
