package platform;

import com.zalsalia.cymeren.service.Registrar;
import com.zalsalia.cymeren.services.WPServer;

import app.auth.Connection;

import a0.a.a.h_2;

/**
 * Hands out the one registrar given at construction.
 */
public class RegistrarServer extends WPServer {
    public Registrar.b_2 registrar;

    public RegistrarServer(WPServer.c_2 b, Registrar.b_2 registrar) {
        super(b);
        this.registrar = registrar;
    }

    @Override
    public Registrar.b_2 R(Connection<Registrar.b_2, Registrar.a_2> sc) {
        return registrar;
    }

    @Override
    public Connection<Registrar.b_2, Registrar.a_2> V() throws h_2 {
        return null;
    }

    @Override
    public void D(Connection<Registrar.b_2, Registrar.a_2> sc) {

    }

    @Override
    public boolean Z() {
        return true;
    }


}
