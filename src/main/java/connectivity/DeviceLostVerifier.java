/*
 * Keeps a delay queue of ConfirmTasks for device/channel pairs whose connection check failed.
 * Tasks are released to a single dispatcher thread only when their delay runs out. addTask
 * replaces any queued task for the pair with a fresh one at the base interval. requeue re-adds a
 * failed task with a doubled delay, up to the factor cap. The object's monitor makes the
 * scan-then-modify steps atomic against one another, while takeTask relies on the queue's own
 * locking.
 */
package connectivity;

import com.zalsalia.cymeren.util.Log;

import annotations3.Metadata.Tag;
import app.auth.TaskExecutor;
import app.connection.Device2;
import discovery2.DiscoveryManager2;

import java.util.Iterator;
import java.util.concurrent.DelayQueue;
import java.util.concurrent.TimeUnit;

public class DeviceLostVerifier implements TaskRegistry {
    public static final long WAIT_MS;
    public static final long JOIN_TIMEOUT_MS;
    public static final int DEFAULT_PRIORITY = 1;
    public static final String THREAD_NAME = "DeviceLostVerifier";
    @Tag("this")
    public final DelayQueue<ConfirmTask> pendingTasks;
    public final DiscoveryManager2 deviceRegistry;
    public final TaskExecutor taskQueue;
    public static final long DEFAULT_CONFIRM_INTERVAL_MS;
    public final long confirmInterval;
    @Tag("this")
    public DeviceLostDispatcher dispatcher;

    public DeviceLostVerifier(DiscoveryManager2 deviceRegistry) {
        // The default interval is one minute, so a first retry comes due 60 s after the failure.
        this(deviceRegistry, DEFAULT_CONFIRM_INTERVAL_MS);
    }

    public DeviceLostVerifier(DiscoveryManager2 deviceRegistry, long confirmInterval) {
        this.deviceRegistry = deviceRegistry;
        this.confirmInterval = confirmInterval;
        this.pendingTasks = new DelayQueue<>();
        this.taskQueue = new TaskExecutor("DeviceLostVerifier");
    }

    private boolean hasTask(String uuid, String channel) {
        Iterator<ConfirmTask> tasks = this.pendingTasks.iterator();

        ConfirmTask task;
        // A linear scan over the queue, used by requeue to avoid a second task for the same pair.
        do {
            if (!tasks.hasNext()) {
                return false;
            }

            task = tasks.next();
        } while(!task.matches(uuid, channel));

        return true;
    }

    private boolean isNotCloud(String channel) {
        return !"cloud".equals(channel);
    }

    @Override
    public void removeByUuid(String channel) {
        synchronized (this) {
            Iterator<ConfirmTask> tasks = this.pendingTasks.iterator();

            while(tasks.hasNext()) {
                ConfirmTask task = tasks.next();
                // Compares the argument with each task's channel, which removes the tasks of every
                // device on it.
                if (channel.equals(task.getChannel())) {
                    tasks.remove();
                }
            }
        }
    }

    public void addTask(String uuid, String channel) {
        synchronized (this) {
            // Removing first means a repeated failure restarts the pair at factor 1 instead of
            // stacking a second task.
            this.removeTask(uuid, channel);
            // Cloud failures are not scheduled for a re-check, though any earlier task for the
            // pair is still removed.
            if (this.isNotCloud(channel)) {
                this.pendingTasks.add(new ConfirmTask(this.confirmInterval, uuid, channel));
            }
        }
    }

    public void requeue(ConfirmTask task) {
        synchronized (this) {
            ConfirmTask escalated = task.escalate();
            // A null result means the factor would exceed 4: starting at 60 s, the pair is retried
            // after 120 s and then 240 s, and then it is dropped.
            if (escalated != null) {
                String uuid = escalated.getUuid();
                String channel = escalated.getChannel();
                // If addTask has already queued a fresh task for the pair, the escalated copy is
                // discarded in its favour.
                if (!this.hasTask(uuid, channel)) {
                    this.pendingTasks.add(escalated);
                }
            }
        }
    }

    @Override
    public void clear() {
        synchronized (this) {
            this.pendingTasks.clear();
        }
    }

    public Device2 findDevice(String uuid, String channel) {
        Device2 device = this.deviceRegistry.getDeviceById(uuid);
        if (device != null && device.getRouteCount() != 0) {
            // A device that is known but no longer routes over this channel counts as missing.
            return device.getRoutes().containsKey(channel) ? device : null;
        } else {
            return null;
        }
    }

    public ConfirmTask takeTask() {
        try {
            return this.pendingTasks.take();
        } catch (InterruptedException e) {
            Log.fine2("DeviceLostVerifier", "Interrupted while waiting for next task");
            return null;
        }
    }

    public int size() {
        int size;
        synchronized (this) {
            size = this.pendingTasks.size();
        }

        return size;
    }

    public void removeTask(String uuid, String channel) {
        synchronized (this) {
            Iterator<ConfirmTask> tasks = this.pendingTasks.iterator();

            while(tasks.hasNext()) {
                ConfirmTask task = tasks.next();
                if (task.matches(uuid, channel)) {
                    tasks.remove();
                }
            }
        }
    }

    @Override
    public void start() {
        synchronized (this) {
            // The executor is initialized with 1 before the dispatcher starts, since the
            // dispatcher forwards tasks only while the executor reports initialized.
            this.taskQueue.initialize(1);
            this.dispatcher = new DeviceLostDispatcher(this, this.deviceRegistry, this.taskQueue);
            this.dispatcher.start();
        }
    }

    @Override
    public void stop() {
        synchronized (this) {
            if (this.dispatcher != null) {
                this.dispatcher.interrupt();

                try {
                    // Waits at most 5000 ms for the dispatcher. An interrupt here restores the
                    // caller's flag, and the executor is still shut down.
                    this.dispatcher.join(JOIN_TIMEOUT_MS);
                } catch (InterruptedException e) {
                    Log.warning2("DeviceLostVerifier", "Interrupted while waiting for dispatcher to quit");
                    Thread.currentThread().interrupt();
                }
            }

            this.taskQueue.shutdownAndAwait(WAIT_MS, JOIN_TIMEOUT_MS);
        }
    }

    static {
        WAIT_MS = TimeUnit.SECONDS.toMillis(2L);
        JOIN_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5L);
        DEFAULT_CONFIRM_INTERVAL_MS = TimeUnit.MINUTES.toMillis(1L);
    }
}
