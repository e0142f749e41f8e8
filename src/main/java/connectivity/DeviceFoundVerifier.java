/*
 * Holds the work for confirming newly seen devices. This is a blocking queue of device/channel
 * keys, rebuilt from each device list, plus a map of timers recording when each key was let
 * through. A dispatcher thread takes keys with nextTask and asks isConfirmed, which admits a key
 * the first time and afterwards only once its timer has expired; removeConfirmed purges expired
 * timers. The object's monitor makes the compound queue and map updates atomic against each other.
 * start must run before the dispatcher can forward work, and stop interrupts it and shuts the
 * executor down.
 */
package connectivity;

import com.zalsalia.cymeren.util.Log;

import annotations3.Metadata.Tag;
import app.auth.TaskExecutor;
import app.auth.CymeRenUtil;
import app.connection.Device2;
import discovery2.DiscoveryManager2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class DeviceFoundVerifier implements TaskRegistry {
    public static final long WAIT_MS;
    public static final long JOIN_TIMEOUT_MS;
    public static final int POOL_SIZE = 6;
    public static final String THREAD_NAME = "DeviceFoundVerifier";
    @Tag("this")
    public final BlockingQueue<DeviceChannelKey> pendingTasks = new LinkedBlockingQueue<>();
    @Tag("this")
    public final Map<DeviceChannelKey, ConfirmTimer> confirmations = new ConcurrentHashMap<>();
    public final DiscoveryManager2 deviceRegistry;
    public final DeviceLostVerifier lostVerifier;
    public final TaskExecutor taskQueue;
    public static final long DEFAULT_CONFIRM_INTERVAL_MS;
    public final long confirmInterval;
    @Tag("this")
    public Thread dispatcher;

    public DeviceFoundVerifier(DiscoveryManager2 deviceRegistry, DeviceLostVerifier lostVerifier) {
        this(deviceRegistry, lostVerifier, DEFAULT_CONFIRM_INTERVAL_MS);
    }

    public DeviceFoundVerifier(DiscoveryManager2 deviceRegistry, DeviceLostVerifier lostVerifier, long confirmInterval) {
        this.confirmInterval = confirmInterval;
        this.deviceRegistry = deviceRegistry;
        this.lostVerifier = lostVerifier;
        this.taskQueue = new TaskExecutor("DeviceFoundVerifier");
    }

    private void removeTasks(String channel) {
        Iterator<DeviceChannelKey> tasks = this.pendingTasks.iterator();

        while(tasks.hasNext()) {
            DeviceChannelKey key = tasks.next();
            // The match is on channel only, so the entry of every device on that channel is
            // dropped.
            if (channel.equals(key.getChannel())) {
                tasks.remove();
            }
        }

    }

    private void removeConfirmations(String channel) {
        Iterator<Map.Entry<DeviceChannelKey, ConfirmTimer>> entries = this.confirmations.entrySet().iterator();

        while(entries.hasNext()) {
            Map.Entry<DeviceChannelKey, ConfirmTimer> entry = entries.next();
            DeviceChannelKey key = entry.getKey();
            if (channel.equals(key.getChannel())) {
                entries.remove();
            }
        }

    }

    private Set<DeviceChannelKey> buildTasks(List<Device2> devices) {
        HashSet<DeviceChannelKey> tasks = new HashSet<>();
        Iterator<Device2> deviceIterator = devices.iterator();

        while(true) {
            while(true) {
                Device2 device;
                do {
                    do {
                        // Keys come from every route of each non-local device that has at least
                        // one route. The set collapses duplicates, so a device listed twice still
                        // yields one key per channel.
                        if (!deviceIterator.hasNext()) {
                            return tasks;
                        }

                        device = deviceIterator.next();
                    } while(CymeRenUtil.isLocalDevice(device));
                } while(device.getRouteCount() == 0);

                Iterator<String> channels = device.getRoutes().keySet().iterator();

                while(channels.hasNext()) {
                    String channel = channels.next();
                    if (this.isAllowedChannel(channel)) {
                        tasks.add(new DeviceChannelKey(device.getUuid(), channel));
                    }
                }
            }
        }
    }

    private boolean isAllowedChannel(String channel) {
        // Keys for the wfd channel are never queued.
        return !"wfd".equals(channel);
    }

    @Override
    public void removeByUuid(String channel) {
        synchronized (this) {
            // The argument is compared with each key's channel, in both the queue and the timer
            // map.
            this.removeTasks(channel);
            this.removeConfirmations(channel);
        }
    }

    public DeviceChannelKey nextTask() {
        try {
            // Blocks until a key is available; an interrupt is turned into null so the dispatcher
            // loop can end.
            return this.pendingTasks.take();
        } catch (InterruptedException e) {
            Log.fine2("DeviceFoundVerifier", "Interrupted while waiting for next task");
            return null;
        }
    }

    public void addConfirmation(DeviceChannelKey key) {
        // Replaces any earlier timer, which restarts its interval from now.
        this.confirmations.put(key, new ConfirmTimer(this.confirmInterval));
    }

    @Override
    public void clear() {
        synchronized (this) {
            this.pendingTasks.clear();
            this.confirmations.clear();
        }
    }

    public int getPendingCount() {
        // Counts timer entries, not keys still waiting in the queue.
        return this.confirmations.size();
    }

    public int getQueueSize() {
        return this.pendingTasks.size();
    }

    public boolean isConfirmed(DeviceChannelKey key) {
        synchronized (this) {
            ConfirmTimer timer = this.confirmations.get(key);
            if (timer != null) {
                boolean expired = timer.isExpired();
                return expired;
            }

            // No timer means the key has not been let through yet. A timer is created and the key
            // is admitted, so the next call within the interval returns false.
            this.addConfirmation(key);
        }

        return true;
    }

    public void removeConfirmed() {
        synchronized (this) {
            Iterator<Map.Entry<DeviceChannelKey, ConfirmTimer>> entries = this.confirmations.entrySet().iterator();

            while(entries.hasNext()) {
                Map.Entry<DeviceChannelKey, ConfirmTimer> entry = entries.next();
                // isExpired also resets a timer whose clock went backwards and reports it expired,
                // so such a timer is removed too.
                if (entry.getValue().isExpired()) {
                    entries.remove();
                }
            }
        }
    }

    public void removeConfirmation(String uuid, String channel) {
        synchronized (this) {
            this.confirmations.remove(new DeviceChannelKey(uuid, channel));
        }
    }

    public void refresh(List<Device2> devices) {
        synchronized (this) {
            // A null list leaves the queue untouched, while an empty list empties it.
            if (devices == null) {
                return;
            }

            Set<DeviceChannelKey> tasks = this.buildTasks(devices);
            // The queue is replaced, not merged: keys from an earlier list that the dispatcher has
            // not taken yet are dropped.
            this.pendingTasks.clear();
            this.pendingTasks.addAll(tasks);
        }
    }

    @Override
    public void start() {
        synchronized (this) {
            // The executor is initialized before the dispatcher exists, because the dispatcher
            // forwards keys only while isInitialized reports true.
            this.taskQueue.initialize(6);
            this.dispatcher = new DeviceFoundDispatcher(this, this.lostVerifier, this.taskQueue, this.deviceRegistry);
            this.dispatcher.start();
        }
    }

    @Override
    public void stop() {
        synchronized (this) {
            if (this.dispatcher != null) {
                this.dispatcher.interrupt();

                try {
                    // Waits at most JOIN_TIMEOUT_MS (5000 ms). If this thread is interrupted while
                    // waiting, its interrupt flag is restored and shutdown still proceeds.
                    this.dispatcher.join(JOIN_TIMEOUT_MS);
                } catch (InterruptedException e) {
                    Log.warning2("DeviceFoundVerifier", "Interrupted while waiting for dispatcher to quit");
                    Thread.currentThread().interrupt();
                }
            }

            this.taskQueue.shutdownAndAwait(WAIT_MS, JOIN_TIMEOUT_MS);
        }
    }

    static {
        WAIT_MS = TimeUnit.SECONDS.toMillis(2L);
        JOIN_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5L);
        DEFAULT_CONFIRM_INTERVAL_MS = TimeUnit.SECONDS.toMillis(30L);
    }
}
