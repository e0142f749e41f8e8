/*
 * Discovers nearby Bluetooth devices and reports each one, with its services, to the
 * DeviceExplorer listener. BluetoothManager callbacks feed found devices into DiscoveryQueue.
 * After five quiet seconds, or when discovery finishes, a worker thread cancels the scan and
 * fetches each device's services through DiscoveryUtil; failed fetches are retried. Local service
 * additions and removals are pushed on background threads to every known peer that has a "bt"
 * route. The listener field is set only by start, so the callbacks that use it depend on start
 * having run first.
 */
package bluetooth.explorer;

import android.bluetooth.BluetoothDevice;

import app.bluetooth.BluetoothManager;
import app.bluetooth.BluetoothSocketFactory;

import com.zalsalia.cymeren.service.DeviceManager;
import com.zalsalia.cymeren.service.Registrar;
import com.zalsalia.cymeren.util.Log;
import com.zalsalia.cymeren.util.NotSupportedException;

import app.connection.Description2;
import connection.Device;
import app.connection.DeviceServices2;
import connection.Route;

import app.device.AddressInfoFactory;

import discovery2.ChangeSet;
import discovery2.DeviceExplorer;
import discovery2.Explorer;
import discovery2.RegistrarService;

import discovery3.DiscoveryUtil;

import platform.PlatformManager;

import org.apache.thrift.TException;

import app.auth.NetworkStateSnapshot;
import app.auth.RouteTypes;
import auth.ServiceConnection;
import app.auth.CymeRenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class BluetoothExplorer implements Explorer, BluetoothManager.Listener {
    public static final String TAG = "AndroidBluetoothExplorer";
    /**
     * Used as the lock for every adapter query and for listener registration, so those calls never
     * interleave.
     */
    public BluetoothManager bluetoothAdapter;
    public DeviceExplorer listener;
    /**
     * Guards start and stop so this explorer is added to or removed from the BluetoothManager
     * listener list at most once per cycle.
     */
    public boolean started;
    public DiscoveryQueue discoveryQueue = new DiscoveryQueue();

    /**
     * Pairs a device whose service fetch failed with the number of failed fetches so far.
     */
    public static class DeviceRetry {
        public final BluetoothDevice device;
        public int localAttempts;

        public DeviceRetry(BluetoothDevice device, int localAttempts) {
            this.device = device;
            this.localAttempts = localAttempts;
        }

        public BluetoothDevice getDevice() {
            return this.device;
        }

        public int getAttempts() {
            return this.localAttempts;
        }

        public void incrementAttempts() {
            this.localAttempts++;
        }

        @Override
        public int hashCode() {
            if (this.device != null) {
                return this.device.hashCode();
            }
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof DeviceRetry)) {
                return false;
            }
            DeviceRetry ref = (DeviceRetry) obj;
            if (this.device != null && ref.device != null && this.device.getAddress() != null && this.device.getAddress().equals(ref.device.getAddress())) {
                return true;
            }
            if (this.device == null && ref.device == null) {
                return true;
            }
            return false;
        }
    }

    /**
     * Holds three lists behind this object's monitor. pendingDevices is the FIFO of devices still
     * to fetch, seenDevices stops a device being queued twice within one discovery, and
     * retryDevices holds devices whose fetch failed.
     */
    public class DiscoveryQueue implements Runnable {
        public static final int DELAY_MS = 5000;
        public static final int MAX_ATTEMPTS = 3;
        public List<BluetoothDevice> pendingDevices;
        public volatile boolean running;
        public List<DeviceRetry> retryDevices;
        public TimerTask scheduledTask;
        public List<BluetoothDevice> seenDevices;
        private Thread worker;
        public static final long SLEEP_MS = 1000;
        /**
         * One timer per queue runs the delayed start task that enqueueDevice schedules.
         */
        public Timer timer;

        public DiscoveryQueue() {
            this.pendingDevices = new ArrayList();
            this.seenDevices = new ArrayList();
            this.retryDevices = new ArrayList();
            this.running = false;
            this.scheduledTask = null;
            this.timer = new Timer();
        }

        /**
         * Adds a device only if it is absent from seenDevices, where BluetoothDevice equality is
         * by address. Each accepted device pushes the queue start 5 s later: devices found at 0 s
         * and 3 s start the queue at 8 s. A repeat device leaves the timer alone.
         */
        public void enqueueDevice(BluetoothDevice btDevice) {
            boolean added = false;
            synchronized (this) {
                if (btDevice != null) {
                    Log.b(BluetoothExplorer.TAG, "Trying to add device with MAC :" + btDevice.getAddress());
                    if (!this.seenDevices.contains(btDevice)) {
                        this.pendingDevices.add(btDevice);
                        this.seenDevices.add(btDevice);
                        added = true;
                    }
                    if (added) {
                        // Restart the delay so processing begins once no new device has shown up for a while.
                        if (this.scheduledTask != null) {
                            this.scheduledTask.cancel();
                        }
                        this.scheduledTask = new TimerTask() {
                            @Override
                            public void run() {
                                // Takes the same monitor as enqueueDevice so the start cannot
                                // interleave with a concurrent add; startQueue re-enters that
                                // monitor.
                                synchronized (DiscoveryQueue.this) {
                                    DiscoveryQueue.this.startQueue();
                                }
                            }
                        };
                        this.timer.schedule(this.scheduledTask, 5000);
                    }
                } else {
                    Log.o(BluetoothExplorer.TAG, "Cannot add null device to queue");
                }
            }
        }

        public boolean isRunning() {
            return this.running;
        }

        /**
         * Returns false only when DiscoveryUtil returns null. Otherwise it reports the device
         * first and then each of its services in list order, so the listener knows the device
         * before any of its services. The END perf marker pairs with the START logged in
         * onDeviceFound.
         */
        private boolean fetchServices(BluetoothDevice btDevice) {
            Log.b(BluetoothExplorer.TAG, "Getting services from :" + btDevice.getAddress());
            DeviceServices2 deviceServices = DiscoveryUtil.fetchDeviceServices("bt", AddressInfoFactory.createForName(btDevice.getAddress()), BluetoothExplorer.this);
            Log.i(BluetoothExplorer.TAG, "BlueTooth_Discovery_Device", "Perf Logging", Log.LogHandler.PerfIndicator.END);
            if (deviceServices == null) {
                return false;
            }
            Device sourceDevice = deviceServices.getDevice();
            BluetoothExplorer.getListener(BluetoothExplorer.this).onDeviceFound(BluetoothExplorer.this, sourceDevice);
            List<Description2> services = deviceServices.getServices();
            for (Description2 srv : services) {
                BluetoothExplorer.getListener(BluetoothExplorer.this).onServiceFound(BluetoothExplorer.this, srv, sourceDevice);
            }
            return true;
        }

        /**
         * Lets devices from an earlier scan be queued again and cancels any pending delayed start.
         * Devices already in pendingDevices or retryDevices stay there.
         */
        public void clearSeenDevices() {
            synchronized (this) {
                this.seenDevices.clear();
                if (this.scheduledTask != null) {
                    this.scheduledTask.cancel();
                }
            }
        }

        /**
         * A call made while no live worker exists spawns the worker thread. Other calls only wake a
         * worker waiting in run(), so only one worker runs at a time.
         */
        public void startQueue() {
            synchronized (this) {
                if (!this.running) {
                    this.running = true;
                    if (this.worker == null || !this.worker.isAlive()) {
                        this.worker = new Thread(this);
                        this.worker.start();
                    } else {
                        notifyAll();
                    }
                } else {
                    notifyAll();
                }
            }
        }

        /**
         * The worker notices the cleared flag only at the top of its loop, so a fetch already
         * running finishes first. notifyAll wakes a worker parked in wait so it can exit.
         */
        public void stopQueue() {
            synchronized (this) {
                this.running = false;
                if (this.scheduledTask != null) {
                    this.scheduledTask.cancel();
                }
                notifyAll();
            }
        }

        @Override
        public void run() {
            BluetoothDevice device;
            while (true) {
                synchronized (this) {
                    // Clearing worker here makes the next startQueue spawn a fresh thread.
                    if (!this.running) {
                        this.worker = null;
                        return;
                    }
                    Log.b(BluetoothExplorer.TAG, "Starting processing. Discovery Queue size :" + this.pendingDevices.size());
                    // The retry pass runs only when no new device is pending. The monitor is held
                    // through its sleeps and fetches, so enqueueDevice, startQueue and stopQueue
                    // block until the pass ends.
                    if (this.pendingDevices.size() == 0) {
                        // Retry devices whose services could not be fetched, then wait for new devices.
                        int currentSize = this.retryDevices.size();
                        while (currentSize > 0) {
                            // Spreads about one second over the remaining retries. With 4 entries
                            // each sleep is 250 ms; once one entry is left it is 1000 ms. The size
                            // is recomputed after every step.
                            long sleepTime = 1000 / currentSize;
                            try {
                                Thread.sleep(sleepTime);
                            } catch (InterruptedException e) {
                                Log.c(BluetoothExplorer.TAG, "Interrupted", e);
                            }
                            // An entry is created with count 1 after the first failure. A failed
                            // retry raises it to 2 and requeues it; the next failure reaches 3 and
                            // drops it. A device is therefore fetched at most three times per
                            // enqueue.
                            DeviceRetry retry = this.retryDevices.remove(0);
                            boolean success = fetchServices(retry.getDevice());
                            if (!success) {
                                retry.incrementAttempts();
                                if (retry.getAttempts() >= 3) {
                                    Log.b(BluetoothExplorer.TAG, "Removing the device from tried devices to give it another chance");
                                    // Removing it from seenDevices lets a later onDeviceFound
                                    // queue the device again.
                                    this.seenDevices.remove(retry.getDevice());
                                } else {
                                    this.retryDevices.add(retry);
                                }
                            }
                            currentSize = this.retryDevices.size();
                        }
                        Log.i(BluetoothExplorer.TAG, "BlueToothE2E_Discovery", "Perf Logging", Log.LogHandler.PerfIndicator.END);
                        try {
                            // Waits with no timeout; only startQueue or stopQueue wakes it. New
                            // devices wake it indirectly through the delayed task calling
                            // startQueue.
                            wait(0);
                        } catch (InterruptedException e2) {
                            Log.c(BluetoothExplorer.TAG, "Interrupted", e2);
                        }
                        continue;
                    } else {
                        // The device is taken under the lock, but its fetch below runs unlocked,
                        // so enqueueDevice can keep adding devices meanwhile.
                        device = this.pendingDevices.remove(0);
                    }
                }
                try {
                    Log.f(BluetoothExplorer.TAG, "Cancelling discovery before connecting to devices.");
                    // Stops the adapter's ongoing inquiry before the service fetch connects,
                    // because an active Android discovery scan slows connections.
                    BluetoothExplorer.getBluetoothManager(BluetoothExplorer.this).getAdapter().cancelDiscovery();
                    BluetoothExplorer.getListener(BluetoothExplorer.this).stop(BluetoothExplorer.this);
                    boolean success2 = fetchServices(device);
                    if (!success2) {
                        // A null result starts retry tracking at one failed attempt. A thrown
                        // exception, caught below, is only logged and the device is not retried.
                        this.retryDevices.add(new DeviceRetry(device, 1));
                    }
                } catch (Exception e3) {
                    Log.e(BluetoothExplorer.TAG, "Failed to discover services on Bluetooth device: " + device.getName(), e3);
                }
            }
        }
    }

    /**
     * Requires a "bt" channel factory registered with PlatformManager; without one the explorer
     * cannot be built.
     */
    public BluetoothExplorer() {
        BluetoothSocketFactory btSocketFactory = (BluetoothSocketFactory) PlatformManager.getInstance().getChannelFactory("bt");
        if (btSocketFactory == null) {
            throw new RuntimeException("BT channel not setup.");
        }
        this.bluetoothAdapter = btSocketFactory.getManager();
        this.started = false;
    }

    /**
     * Static accessors used by the inner DiscoveryQueue to reach the outer explorer's manager and
     * listener.
     */
    public static BluetoothManager getBluetoothManager(BluetoothExplorer explorer) {
        return explorer.bluetoothAdapter;
    }

    public static DeviceExplorer getListener(BluetoothExplorer explorer) {
        return explorer.listener;
    }

    @Override
    public String getInterfaceName() {
        return "bt";
    }

    @Override
    public boolean isEnabled() {
        boolean isEnabled;
        synchronized (this.bluetoothAdapter) {
            isEnabled = this.bluetoothAdapter.isEnabled();
        }
        return isEnabled;
    }

    /**
     * Reports the adapter's discoverable state, not whether the discovery queue is working.
     */
    @Override
    public boolean isRunning() {
        boolean discoverEnabled;
        synchronized (this.bluetoothAdapter) {
            discoverEnabled = this.bluetoothAdapter.isDiscoverable();
        }
        return discoverEnabled;
    }

    /**
     * Only the first call while stopped stores the listener. Later calls, until stop, keep the
     * earlier listener and ignore the new one.
     */
    @Override
    public void start(DeviceExplorer explorer, Registrar.Iface registrar, ChangeSet changeSet) throws NotSupportedException {
        synchronized (this) {
            if (!this.started) {
                synchronized (this.bluetoothAdapter) {
                    this.bluetoothAdapter.addListener(this);
                }
                this.listener = explorer;
                this.started = true;
            }
        }
    }

    @Override
    public void updateChanges(ChangeSet changeSet) {
    }

    @Override
    public void notifyChanges(ChangeSet changes, boolean enabled) {
    }

    /**
     * Unregisters from BluetoothManager but leaves listener set and the discovery queue untouched.
     */
    @Override
    public void stop(boolean enabled) {
        synchronized (this) {
            if (this.started) {
                synchronized (this.bluetoothAdapter) {
                    this.bluetoothAdapter.removeListener(this);
                }
                this.started = false;
            }
        }
    }

    /**
     * Each call starts a new, unpooled thread.
     */
    private void startThread(Runnable thread) {
        new Thread(thread).start();
    }

    /**
     * Disabling is handled as if discovery had finished, so devices queued so far still get
     * processed. Enabling does nothing here.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (!enabled) {
            onDiscoveryFinished();
        }
    }

    @Override
    public void close() {
    }

    /**
     * Clears seenDevices first so every device the new scan finds can be queued again. It starts
     * Android discovery only if none is running. If the start fails, resume tears down the queue
     * and listener; resume re-enters the adapter lock this method already holds.
     */
    @Override
    public void setActive(boolean active) {
        Log.i(TAG, "BlueToothE2E_Discovery", "Perf Logging", Log.LogHandler.PerfIndicator.START);
        synchronized (this.bluetoothAdapter) {
            this.discoveryQueue.clearSeenDevices();
            boolean isDiscovering = this.bluetoothAdapter.isDiscovering();
            if (!isDiscovering && !this.bluetoothAdapter.getAdapter().startDiscovery()) {
                resume();
                Log.d(TAG, "Failed to start Bluetooth discovery.");
            }
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    public void reset() {
    }

    /**
     * Cancels any running discovery, stops the queue if it is running, and tells the listener to
     * stop, all under the adapter lock.
     */
    @Override
    public void resume() {
        synchronized (this.bluetoothAdapter) {
            boolean result = true;
            boolean isDiscovering = this.bluetoothAdapter.isDiscovering();
            if (isDiscovering) {
                result = this.bluetoothAdapter.getAdapter().cancelDiscovery();
            }
            if (!result) {
                Log.d(TAG, "Failed to stop Bluetooth discovery.");
            }
            if (this.discoveryQueue.isRunning()) {
                this.discoveryQueue.stopQueue();
            }
            this.listener.stop(this);
        }
    }

    /**
     * Asks the manager to make this device discoverable unless it already is.
     */
    @Override
    public void pause() {
        synchronized (this.bluetoothAdapter) {
            boolean isDiscoverable = this.bluetoothAdapter.isDiscoverable();
            if (!isDiscoverable) {
                this.bluetoothAdapter.requestDiscoverable();
            }
        }
    }

    @Override
    public void onNetworkChanged(NetworkStateSnapshot event) {
        Log.f(TAG, "onNetworkEvent " + event.toString());
        // A change on any non-Bluetooth network makes the explorer re-read peers from the
        // registrar.
        if (!event.isBluetooth()) {
            connectToRegistrars();
        }
    }

    /**
     * Each non-local device returned by the registrar is passed to the listener's releaseDevice. A
     * TException is logged and ends the loop.
     */
    private void connectToRegistrars() {
        RegistrarService registrar = PlatformManager.peekInstance().getRegistrar();
        try {
            List<Device> peerDevices = registrar.n0(null);
            for (Device dev : peerDevices) {
                if (!CymeRenUtil.isLocalDevice(dev)) {
                    this.listener.releaseDevice(this, dev);
                }
            }
        } catch (TException e) {
            Log.p(TAG, "Exception when connecting to registrar for searching", e);
        }
    }

    @Override
    public String getTransportName() {
        return "bt";
    }

    @Override
    public void onServiceAdded(final Description2 service) {
        startThread(new Runnable() {
            @Override
            public void run() {
                Description2 deviceManagerDescription = CymeRenUtil.createDeviceManagerDescription();
                ServiceConnection<Registrar.Iface, Registrar.Client> registrarConnection = null;
                List<Device> devices;
                try {
                    registrarConnection = CymeRenUtil.connectToRegistrar();
                    // Asks the registrar for devices by a route named with the device manager
                    // description's sid.
                    devices = registrarConnection.getClient().n0(new RouteTypes.NamedRoute(deviceManagerDescription.sid));
                } catch (Exception e) {
                    Log.e(TAG, "Exception when gettign known devices from registrar :", e);
                    devices = null;
                } finally {
                    if (registrarConnection != null) {
                        registrarConnection.close();
                    }
                }
                // A registrar failure leaves devices null, and no peer is contacted.
                if (devices == null) {
                    Log.f(TAG, "known devices null");
                    return;
                }
                List<Description2> addedServices = new ArrayList<>();
                addedServices.add(service);
                Device sourceDevice = CymeRenUtil.getLocalDevice(true);
                for (Device device : devices) {
                    if (CymeRenUtil.isLocalDevice(device)) {
                        continue;
                    }
                    Map<String, Route> routes = device.routes;
                    // Only peers with a "bt" route are notified, each over its own connection that
                    // is closed in finally. A failure on one peer is logged and the loop moves on.
                    if (routes != null && routes.containsKey("bt")) {
                        ServiceConnection deviceManagerConnection = null;
                        try {
                            deviceManagerConnection = new ServiceConnection<>(device, deviceManagerDescription, new DeviceManager.Client.Factory());
                            ((DeviceManager.Iface) deviceManagerConnection.connectToChannel("bt")).h0(sourceDevice, addedServices, BluetoothExplorer.this.getInterfaceName());
                        } catch (Exception e) {
                            Log.e(TAG, "Exception when calling device manager service :", e);
                        } finally {
                            if (deviceManagerConnection != null) {
                                deviceManagerConnection.close();
                            }
                        }
                        continue;
                    }
                    Log.b(TAG, "No BT route to device :" + device.uuid + ": skipping service addition update.");
                }
            }
        });
    }

    @Override
    public void removeService(final Description2 service) {
        startThread(new Runnable() {
            @Override
            public void run() {
                Description2 deviceManagerDescription = CymeRenUtil.createDeviceManagerDescription();
                ServiceConnection<Registrar.Iface, Registrar.Client> registrarConnection = null;
                List<Device> devices;
                try {
                    registrarConnection = CymeRenUtil.connectToRegistrar();
                    devices = registrarConnection.getClient().n0(new RouteTypes.NamedRoute(deviceManagerDescription.sid));
                } catch (Exception e) {
                    Log.e(TAG, "Exception when getting known devices from registrar :", e);
                    devices = null;
                } finally {
                    if (registrarConnection != null) {
                        registrarConnection.close();
                    }
                }
                if (devices == null) {
                    return;
                }
                List<Description2> removedServices = new ArrayList<>();
                removedServices.add(service);
                Device sourceDevice = CymeRenUtil.getLocalDevice(true);
                for (Device device : devices) {
                    if (CymeRenUtil.isLocalDevice(device)) {
                        continue;
                    }
                    Map<String, Route> routes = device.routes;
                    if (routes != null && routes.containsKey("bt")) {
                        ServiceConnection deviceManagerConnection = null;
                        try {
                            deviceManagerConnection = new ServiceConnection<>(device, deviceManagerDescription, new DeviceManager.Client.Factory());
                            ((DeviceManager.Iface) deviceManagerConnection.connectToChannel("bt")).b0(sourceDevice, removedServices, BluetoothExplorer.this.getInterfaceName());
                        } catch (Exception e) {
                            Log.e(TAG, "Exception when calling device manager service on :" + CymeRenUtil.deviceDescription(device), e);
                        } finally {
                            if (deviceManagerConnection != null) {
                                deviceManagerConnection.close();
                            }
                        }
                        continue;
                    }
                    Log.b(TAG, "No BT route to device :" + device.uuid + ": skipping service deletion update.");
                }
            }
        });
    }

    @Override
    public void removeServiceById(String id) {
    }

    @Override
    public void onScanModeChanged() {
        refresh();
    }

    @Override
    public void onDiscoveryStarted() {
    }

    /**
     * Ending discovery tells the listener exploring may proceed and starts the queue. Queued
     * devices are processed at once instead of waiting for the 5 s delayed start.
     */
    @Override
    public void onDiscoveryFinished() {
        this.listener.startExploring(this);
        this.discoveryQueue.startQueue();
    }

    @Override
    public void onConnectionChanged(boolean connected, BluetoothDevice device) {
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
        // Starts the per-device perf interval that fetchServices ends.
        Log.i(TAG, "BlueTooth_Discovery_Device", "Perf Logging", Log.LogHandler.PerfIndicator.START);
        this.discoveryQueue.enqueueDevice(device);
    }
}
