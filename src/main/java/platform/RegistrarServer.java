/*
 * Serves the platform's system processors against the in-process registrar. getRegistrar returns
 * the object given at construction whatever connection is passed, openRegistrar returns null and
 * closeRegistrar does nothing, so no registrar connection is ever opened. Registration casts the
 * registrar to RegistrarService.
 */
package platform;

import com.zalsalia.cymeren.service.Registrar;
import com.zalsalia.cymeren.services.WPServer;

import auth.ServiceConnection;

import org.apache.thrift.TException;

import app.connection.Description2;
import discovery2.RegistrarService;

import java.util.List;

public class RegistrarServer extends WPServer {
    /**
     * The registrar supplied by loadSystemServices.
     */
    public Registrar.Iface registrar;

    public RegistrarServer(WPServer.Builder b, Registrar.Iface registrar) {
        super(b);
        this.registrar = registrar;
    }

    @Override
    public Registrar.Iface getRegistrar(ServiceConnection<Registrar.Iface, Registrar.Client> sc) {
        return registrar;
    }

    @Override
    public ServiceConnection<Registrar.Iface, Registrar.Client> openRegistrar() throws TException {
        return null;
    }

    @Override
    public void closeRegistrar(ServiceConnection<Registrar.Iface, Registrar.Client> sc) {

    }

    @Override
    public boolean isSystemServer() {
        return true;
    }

    /** The platform's services register as system services with the local registrar. */
    @Override
    public void registerService(Registrar.Iface registrar, Description2 description, List<String> channels) {
        ((RegistrarService) registrar).registerSystemService(description, channels);
    }


}
