/*
 * Coordinates the found and lost verifiers behind one start/stop switch. verify throws until start
 * has run. It then rebuilds the found verifier's queue from the given device list, drops its
 * expired confirmations and empties the lost verifier's delayed tasks. Transport removal is
 * forwarded to both verifiers, and the pending count reports the found verifier's confirmation
 * entries.
 */
package connectivity;

import com.zalsalia.cymeren.util.Log;

import app.auth.StringUtil;
import app.connection.Device2;
import discovery2.DiscoveryManager2;
import util.MessageBuilder;

import java.util.List;

public class ConnectivityVerifier {
    public static final String TAG = "ConnectivityVerifier";
    public DeviceFoundVerifier foundVerifier;
    public DeviceLostVerifier lostVerifier;
    public volatile boolean started;

    public ConnectivityVerifier(DiscoveryManager2 discoveryManager) {
        this.lostVerifier = new DeviceLostVerifier(discoveryManager);
        // The found verifier gets the same lost verifier instance, so its failed connection checks
        // can be handed over to it.
        this.foundVerifier = new DeviceFoundVerifier(discoveryManager, this.lostVerifier);
        this.initialize(discoveryManager, this.foundVerifier, this.lostVerifier);
    }

    public ConnectivityVerifier(DiscoveryManager2 discoveryManager, DeviceFoundVerifier foundVerifier, DeviceLostVerifier lostVerifier) {
        this.initialize(discoveryManager, foundVerifier, lostVerifier);
    }

    private void initialize(DiscoveryManager2 discoveryManager, DeviceFoundVerifier foundVerifier, DeviceLostVerifier lostVerifier) {
        this.foundVerifier = foundVerifier;
        this.lostVerifier = lostVerifier;
        this.started = false;
    }

    public boolean verify(List<Device2> devices) {
        if (!this.started) {
            throw new IllegalStateException("Can't check devices before validator is started");
        } else if (devices != null && !devices.isEmpty()) {
            this.foundVerifier.refresh(devices);
            // Expired timers are removed, so those device/channel pairs are admitted again as new
            // when the dispatcher reaches them.
            this.foundVerifier.removeConfirmed();
            this.lostVerifier.clear();
            return true;
        } else {
            Log.info5("ConnectivityVerifier", "No devices to verifiy, return");
            return false;
        }
    }

    public void onTransportRemoved(String transportId) {
        if (StringUtil.isNullOrEmpty(transportId)) {
            throw new IllegalArgumentException(MessageBuilder.concat("Invalid transport id=", transportId));
        } else {
            // Both verifiers drop the entries whose channel equals the given id.
            this.lostVerifier.removeByUuid(transportId);
            this.foundVerifier.removeByUuid(transportId);
        }
    }

    public int getPendingCount() {
        return this.foundVerifier.getPendingCount();
    }

    public boolean isStarted() {
        return this.started;
    }

    public void start() {
        if (this.started) {
            Log.warning2("ConnectivityVerifier", "Already started, don't start again");
        } else {
            // The lost verifier starts first, so it is already running before the found verifier's
            // dispatcher can hand it failed tasks.
            this.lostVerifier.start();
            this.foundVerifier.start();
            this.started = true;
        }
    }

    public void stop() {
        if (!this.started) {
            Log.warning2("ConnectivityVerifier", "Already stopped, don't stop again");
        } else {
            // The flag is cleared before the verifiers stop, so verify starts throwing
            // immediately.
            this.started = false;
            this.lostVerifier.stop();
            this.foundVerifier.stop();
        }
    }
}
