package app.transport;

import a0.a.a.p.c_2;
import a0.a.a.p.e_2;
import a0.a.a.p.f_2;

public class CacheServerTransport extends c_2 {

    @Override
    public void c() throws f_2 {
        // Nothing to do. This is a dummy transport
    }

    @Override
    public e_2 a() throws f_2 {
        // Always throws; this transport never yields connections.
        throw new f_2("Can't accept connections with this transport.");
    }

    @Override
    public void b() {
        // Nothing to clean up
    }
}
