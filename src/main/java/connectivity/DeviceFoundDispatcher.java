/*
 * Runs as a thread that takes device/channel keys from the found verifier and looks each device up
 * in the registry. When a key passes the verifier's confirmation gate, it hands a connection check
 * to the executor. A ConnectTask that fails clears the key's confirmation and schedules a delayed
 * re-check in the lost verifier. It also releases the device from every explorer registered for
 * that channel.
 */
package connectivity;

import com.zalsalia.cymeren.util.Log;

import app.auth.TaskExecutor;
import app.auth.AsyncExecutor;
import app.auth.CymeRenUtil;
import app.connection.Device2;
import discovery2.DiscoveryManager2;
import discovery2.Explorer;
import org.apache.thrift.TException;
import util.MessageBuilder;

import java.util.Iterator;

public class DeviceFoundDispatcher extends Thread {
    public static final String THREAD_NAME = "DeviceFoundTaskDispatcher";
    public static final int CLOUD_TIMEOUT_MS = 20000;
    public static final int DEFAULT_TIMEOUT_MS = 15000;
    public final DeviceLostVerifier lostVerifier;
    public final DiscoveryManager2 deviceRegistry;
    public final DeviceFoundVerifier verifier;
    public final TaskExecutor taskQueue;

    public DeviceFoundDispatcher(DeviceFoundVerifier verifier, DeviceLostVerifier lostVerifier, TaskExecutor taskQueue, DiscoveryManager2 deviceRegistry) {
        super(AsyncExecutor.getDefaultThreadGroup(), "DeviceFoundTaskDispatcher");
        this.verifier = verifier;
        this.lostVerifier = lostVerifier;
        this.taskQueue = taskQueue;
        this.deviceRegistry = deviceRegistry;
    }

    private int getTimeout(String channel) {
        // Cloud checks get 20000 ms and every other channel gets 15000 ms.
        return "cloud".equals(channel) ? 20000 : 15000;
    }

    private void deliverToChannels(Device2 device, String channel) {
        Iterator explorers = this.deviceRegistry.findExplorersById(channel).iterator();

        while(explorers.hasNext()) {
            Explorer explorer = (Explorer)explorers.next();
            this.deviceRegistry.releaseDevice(explorer, device);
        }

    }

    public boolean tryConnect(Device2 device, String channel) {
        return CymeRenUtil.canConnectDeviceManager(device, channel, this.getTimeout(channel));
    }

    @Override
    public void run() {
        // The loop also ends when nextTask returns null, which happens when stop interrupts the
        // blocking take.
        while(!Thread.currentThread().isInterrupted()) {
            DeviceChannelKey key = this.verifier.nextTask();
            if (key == null) {
                break;
            }

            String uuid = key.getUuid();
            Device2 device = null;

            try {
                device = this.deviceRegistry.getDevice(uuid);
            } catch (TException e) {
                Log.fine2("DeviceFoundTaskDispatcher", "Can't get device with uuid, uuid=" + uuid);
            }

            // isConfirmed runs only for a found device, and it records a timer the first time it
            // sees a key. With the 30 s default, a key seen again 10 s after dispatch is skipped,
            // while one seen 31 s later passes.
            if (device != null && this.verifier.isConfirmed(key) && this.taskQueue.isInitialized()) {
                this.taskQueue.dispatchTask(this.new ConnectTask(device, key.getChannel()));
            }
        }

    }

    public class ConnectTask extends TaskExecutor.ExecutorTask {
        public final Device2 device;
        public final String channel;

        public ConnectTask(Device2 device, String channel) {
            this.device = device;
            this.channel = channel;
        }

        @Override
        public void runRunnable() {
            boolean success = DeviceFoundDispatcher.this.tryConnect(this.device, this.channel);
            Log.fine2("DeviceFoundTaskDispatcher", MessageBuilder.builderOf("device=").append(CymeRenUtil.describeDevice(this.device)).append(", channel=").append(this.channel).append(", success=").append(success).toString());
            String uuid = this.device.getUuid();
            if (!success) {
                // Clearing the confirmation lets the key pass on its next appearance instead of
                // waiting out the interval.
                DeviceFoundDispatcher.this.verifier.removeConfirmation(uuid, this.channel);
                DeviceFoundDispatcher.this.lostVerifier.addTask(uuid, this.channel);
                DeviceFoundDispatcher.this.deliverToChannels(this.device, this.channel);
            }

        }
    }
}
