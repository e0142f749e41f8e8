/*
 * Explorer for incoming-connection transports, built by create from a fixed transport-to-interface
 * table. start stores the discovery listener and registrar binding. stop, which onNetworkChanged
 * also calls when the network is not Wi-Fi or Ethernet, passes those two fields to
 * DiscoveryUtil.handleLostDevices, so start must run before stop.
 */
package discovery2;

import com.zalsalia.cymeren.service.Registrar;
import com.zalsalia.cymeren.util.NotSupportedException;
import app.auth.NetworkStateSnapshot;
import discovery3.DiscoveryUtil;

import java.util.HashMap;
import java.util.Map;

public class IncomingConnectionExplorer extends DeviceListenerAdapter {
    public static final String TAG = "IncomingConnectionExplorer";
    /**
     * Only "inet" and "cloud" are keys. The static block fills the map once, and create reads it.
     */
    public static final Map<String, String> TRANSPORT_MAP = new HashMap<String, String>();
    static {
        TRANSPORT_MAP.put("inet", "icinet");
        TRANSPORT_MAP.put("cloud", "ictcomm");
    }
    public final String transport;
    public final String interfaceName;
    public DeviceExplorer explorerListener;
    public Registrar.Iface registrarBinding;

    public IncomingConnectionExplorer(String transport, String interfaceName) {
        this.transport = transport;
        this.interfaceName = interfaceName;
    }

    /**
     * For example, create("inet") gives interface "icinet", while any transport missing from
     * TRANSPORT_MAP gives null.
     */
    public static IncomingConnectionExplorer create(String transport) {
        String interfaceName = TRANSPORT_MAP.get(transport);
        if (interfaceName != null) {
            return new IncomingConnectionExplorer(transport, interfaceName);
        }
        return null;
    }

    @Override
    public String getInterfaceName() {
        return interfaceName;
    }

    @Override
    public String getTransportName() {
        return transport;
    }

    @Override
    public void onNetworkChanged(NetworkStateSnapshot state) {
        if (state.isWifiEth()) {
            ensureStarted();
        } else {
            // The false flag is not read by stop.
            stop(false);
        }
    }

    private void ensureStarted() {

    }

    @Override
    public void stop(boolean stop) {
        // Called before start, both the listener and the binding are still null.
        DiscoveryUtil.handleLostDevices(this, explorerListener, registrarBinding);
    }

    @Override
    public void start(DeviceExplorer listener, Registrar.Iface binding, ChangeSet changeSet) throws NotSupportedException {
        explorerListener = listener;
        registrarBinding = binding;
        ensureStarted();
    }
}
