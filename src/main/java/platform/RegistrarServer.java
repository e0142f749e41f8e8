package platform;

import com.zalsalia.cymeren.service.Registrar;
import com.zalsalia.cymeren.services.WPServer;

import app.auth.Connection;

import org.apache.thrift.TException;

/**
 * Hands out the one registrar given at construction.
 */
public class RegistrarServer extends WPServer {
    public Registrar.Iface registrar;

    public RegistrarServer(WPServer.c_2 b, Registrar.Iface registrar) {
        super(b);
        this.registrar = registrar;
    }

    @Override
    public Registrar.Iface R(Connection<Registrar.Iface, Registrar.Client> sc) {
        return registrar;
    }

    @Override
    public Connection<Registrar.Iface, Registrar.Client> V() throws TException {
        return null;
    }

    @Override
    public void D(Connection<Registrar.Iface, Registrar.Client> sc) {

    }

    @Override
    public boolean Z() {
        return true;
    }


}
