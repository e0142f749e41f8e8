/*
 * register lets a service publish itself through a Registrar client on the given channels, with
 * Thrift errors passed to the caller.
 */
package handle;

import com.zalsalia.cymeren.service.Registrar;
import org.apache.thrift.TException;

import java.util.List;

/**
 * A hosted service registered under its own description for other devices to reach.
 */
public interface RemoteHandle {
    void register(Registrar.Iface registrar, List<String> channels) throws TException;
}
