/*
 * Runs as a thread that takes due ConfirmTasks from the lost verifier's delay queue and hands each
 * to the executor as a DisconnectTask. The task looks the device up again. If the device or its
 * route on the channel is gone, the pending task is dropped. A successful connection check reports
 * the device as found to every explorer of that channel, and a failed one is re-queued with a
 * doubled delay.
 */
package connectivity;

import com.zalsalia.cymeren.util.Log;

import app.auth.TaskExecutor;
import app.auth.AsyncExecutor;
import app.auth.CymeRenUtil;
import app.connection.Device2;
import discovery2.DiscoveryManager2;
import discovery2.Explorer;
import util.MessageBuilder;

import java.util.Iterator;

public class DeviceLostDispatcher extends Thread {
    public static final String THREAD_NAME = "DeviceLostTaskDispatcher";
    public static final int TIMEOUT_MS = 30000;
    public final DeviceLostVerifier lostVerifier;
    public final DiscoveryManager2 deviceRegistry;
    public final TaskExecutor taskQueue;

    public DeviceLostDispatcher(DeviceLostVerifier lostVerifier, DiscoveryManager2 deviceRegistry, TaskExecutor taskQueue) {
        super(AsyncExecutor.getDefaultThreadGroup(), "DeviceLostTaskDispatcher");
        this.lostVerifier = lostVerifier;
        this.deviceRegistry = deviceRegistry;
        this.taskQueue = taskQueue;
    }

    private void deliverToChannels(Device2 device, String channel) {
        Iterator explorers = this.deviceRegistry.findExplorersById(channel).iterator();

        while(explorers.hasNext()) {
            Explorer explorer = (Explorer)explorers.next();
            this.deviceRegistry.onDeviceFound(explorer, device);
        }

    }

    public boolean tryDisconnect(Device2 device, String channel) {
        // Uses a fixed 30000 ms timeout, longer than the found-side checks.
        return CymeRenUtil.canConnectDeviceManager(device, channel, 30000);
    }

    @Override
    public void run() {
        while(!Thread.currentThread().isInterrupted()) {
            // Blocks until the earliest task's delay runs out; a null after an interrupt ends the
            // loop.
            ConfirmTask task = this.lostVerifier.takeTask();
            if (task == null) {
                break;
            }

            // Tasks taken while the executor is not initialized are discarded, not put back.
            if (this.taskQueue.isInitialized()) {
                this.taskQueue.dispatchTask(this.new DisconnectTask(task));
            }
        }

    }

    public class DisconnectTask extends TaskExecutor.ExecutorTask {
        public final ConfirmTask task;

        public DisconnectTask(ConfirmTask task) {
            this.task = task;
        }

        @Override
        public void runRunnable() {
            String uuid = this.task.getUuid();
            String channel = this.task.getChannel();
            Device2 device = DeviceLostDispatcher.this.lostVerifier.findDevice(uuid, channel);
            if (device == null) {
                // Clears any other queued task for the same pair, so nothing is retried for a
                // device that no longer has this route.
                DeviceLostDispatcher.this.lostVerifier.removeTask(uuid, channel);
            } else {
                boolean success = DeviceLostDispatcher.this.tryDisconnect(device, channel);
                Log.fine2("DeviceLostTaskDispatcher", MessageBuilder.builderOf("device=").append(CymeRenUtil.describeDevice(device)).append(", channel=").append(channel).append(", success=").append(success).toString());
                if (success) {
                    DeviceLostDispatcher.this.deliverToChannels(device, channel);
                } else {
                    // requeue drops the task once its factor would pass 4, so a pair is retried at
                    // factors 2 and 4 at most.
                    DeviceLostDispatcher.this.lostVerifier.requeue(this.task);
                }
            }

        }
    }
}
