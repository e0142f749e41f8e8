/*
 * Wraps the device's default Bluetooth adapter and turns system Bluetooth broadcasts into calls on
 * registered Listener objects. After construction a caller adds listeners and calls startReceiver.
 * StateReceiver then gets each broadcast and picks the matching dispatch method, which updates the
 * cached enabled or connected flag and notifies every listener. All shared state is guarded by the
 * monitor of this manager, which BluetoothSocketFactory also locks. stopReceiver unregisters the
 * receiver, and both startReceiver and stopReceiver can be called again without double
 * registration.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zalsalia.cymeren.util.NotSupportedException;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Wrapper for bluetooth integration.
 * Maintains bluetooth state and a list of listeners to event changes.
 */
public class BluetoothManager {
    /**
     * Callbacks run while the manager's lock is held, on the main thread, since the receiver is
     * registered without a Handler.
     */
    public interface Listener {
        void onConnectionChanged(boolean connected, BluetoothDevice device);

        void onDeviceFound(BluetoothDevice foundDevice);

        void onDiscoveryFinished();

        void onDiscoveryStarted();

        void onScanModeChanged();

        void setEnabled(boolean enabled);
    }

    /**
     * Set once in the constructor, and a constructed manager always has a non-null adapter, so
     * later methods use it without checks.
     */
    public BluetoothAdapter adapter;
    /**
     * Guarded by this. The lock is reentrant, so a listener may add or remove listeners from
     * inside a callback; dispatch iterates over a copy of the list.
     */
    public ArrayList<Listener> listeners = null;
    /**
     * Cached values, not live queries: enabled only changes on STATE_CHANGED broadcasts and
     * connected on CONNECTION_STATE_CHANGED. Both read false until the first such broadcast
     * arrives after startReceiver, even if the adapter is already on.
     */
    public boolean enabled = false;
    public boolean connected = false;
    /**
     * Non-null exactly while registered with context; startReceiver and stopReceiver test it so
     * they never register twice or unregister a receiver that is not registered.
     */
    public BroadcastReceiver receiver;
    public Context context;

    private void dispatchConnectionChanged(boolean connected2, BluetoothDevice device) {
        synchronized (this) {
            // Stored before the listeners run, so a listener that calls isConnected from its
            // callback already sees the new value.
            this.connected = connected2;

            Iterator entry = new ArrayList<>(this.listeners).iterator();

            while (entry.hasNext()) {
                Listener listener = (Listener) entry.next();
                listener.onConnectionChanged(connected2, device);
            }

        }
    }

    private void dispatchDeviceFound(BluetoothDevice foundDevice) {
        synchronized (this) {
            Iterator entry = new ArrayList<>(this.listeners).iterator();

            while (entry.hasNext()) {
                Listener listener = (Listener) entry.next();
                listener.onDeviceFound(foundDevice);
            }

        }
    }

    private void dispatchDiscoveryFinished() {
        synchronized (this) {
            Iterator entry = new ArrayList<>(this.listeners).iterator();

            while (entry.hasNext()) {
                Listener listener = (Listener) entry.next();
                listener.onDiscoveryFinished();
            }

        }
    }

    private void dispatchDiscoveryStarted() {
        synchronized (this) {
            Iterator entry = new ArrayList<>(this.listeners).iterator();

            while (entry.hasNext()) {
                Listener listener = (Listener) entry.next();
                listener.onDiscoveryStarted();
            }

        }
    }

    private void dispatchEnabledChanged(boolean enabled) {
        synchronized (this) {
            // Updated before notifying, as in dispatchConnectionChanged, so isEnabled agrees with
            // the value passed to setEnabled.
            this.enabled = enabled;

            Iterator entry = new ArrayList<>(this.listeners).iterator();

            while (entry.hasNext()) {
                Listener listener = (Listener) entry.next();
                listener.setEnabled(enabled);
            }

        }
    }

    private void dispatchScanModeChanged() {
        synchronized (this) {
            Iterator entry = new ArrayList<>(this.listeners).iterator();

            while (entry.hasNext()) {
                Listener listener = (Listener) entry.next();
                listener.onScanModeChanged();
            }

        }
    }

    /**
     * Throws NotSupportedException when there is no default adapter or it reports no address. The
     * explicit NullPointerException and any other exception from the adapter calls are caught by
     * the single catch and turned into that one exception type for callers.
     */
    public BluetoothManager(Context context) throws NotSupportedException {
        try {
            adapter = BluetoothAdapter.getDefaultAdapter();
            listeners = new ArrayList<>();
            enabled = false;
            connected = false;
            this.context = context;
            if (adapter == null || adapter.getAddress() == null) {
                throw new NullPointerException();
            }
        } catch (Exception e) {
            throw new NotSupportedException("Bluetooth not supported" + " on" + " this device.");
        }
    }

    public BluetoothAdapter getAdapter() {
        return adapter;
    }

    public boolean isConnected() {
        boolean out;
        synchronized (this) {
            out = connected;
        }
        return out;
    }

    /**
     * Reads the adapter live rather than a cached flag; true only while getScanMode() returns 23,
     * the same value StateReceiver watches when deciding whether to fire onScanModeChanged.
     */
    public boolean isDiscoverable() {
        boolean out;
        synchronized (this) {
            if (adapter.getScanMode() == 23) {
                out = true;
            } else {
                out = false;
            }
        }
        return out;
    }

    public boolean isEnabled() {
        boolean out;
        synchronized (this) {
            out = enabled;
        }
        return out;
    }

    /**
     * Also a live query of the adapter, unlike isEnabled and isConnected.
     */
    public boolean isDiscovering() {
        boolean out;
        synchronized (this) {
            out = adapter.isDiscovering();
        }
        return out;
    }

    /**
     * Duplicates are kept, so a listener added twice is called twice per event; removeListener
     * takes out one occurrence per call.
     */
    public void addListener(Listener listener) {
        synchronized (this) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        synchronized (this) {
            listeners.remove(listener);
        }
    }

    /**
     * Starts the system activity that asks the user to make the device discoverable for 300
     * seconds. It does not wait for the answer; isDiscoverable reflects the outcome once the
     * system applies it.
     */
    public void requestDiscoverable() {
        Intent discoverable = new Intent("android.bluetooth.adapter.action.REQUEST_DISCOVERABLE");
        discoverable.putExtra("android.bluetooth.adapter.extra.DISCOVERABLE_DURATION", 300);
        discoverable.setFlags(268435456);
        this.context.startActivity(discoverable);
    }

    /**
     * Registers a StateReceiver for the six actions that onReceive handles, and a second call
     * while one is registered does nothing. Events only start arriving here, so listeners added
     * earlier get nothing until this runs.
     */
    public void startReceiver() {
        synchronized (this) {
            if (receiver == null) {
                receiver = new StateReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
                filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
                filter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
                filter.addAction("android.bluetooth.device.action.FOUND");
                filter.addAction("android.bluetooth.adapter.action.SCAN_MODE_CHANGED");
                filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
                context.registerReceiver(receiver, filter);
            }

        }
    }

    /**
     * Clears receiver after unregistering so a later startReceiver registers a fresh one; a call
     * with no receiver registered is ignored.
     */
    public void stopReceiver() {
        synchronized (this) {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        }
    }

    public class StateReceiver extends BroadcastReceiver {
        public StateReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each action maps to one dispatch method; actions and extra values not matched below
            // are ignored.
            String action = intent.getAction();
            if ("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED".equals(action)) {
                int state = intent.getIntExtra("android.bluetooth.adapter.extra.CONNECTION_STATE", -1);
                // Connection state 2 reports a connection together with the device from the intent
                // extra, and 0 reports a disconnection with a null device. Any other value,
                // including -1 when the extra is missing, changes nothing and notifies nobody.
                if (state == 2) {
                    dispatchConnectionChanged(true, (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE"));
                } else if (state == 0) {
                    dispatchConnectionChanged(false, null);
                }
            } else if ("android.bluetooth.adapter.action.DISCOVERY_FINISHED".equals(action)) {
                dispatchDiscoveryFinished();
            } else if ("android.bluetooth.adapter.action.DISCOVERY_STARTED".equals(action)) {
                dispatchDiscoveryStarted();
            } else if ("android.bluetooth.device.action.FOUND".equals(action)) {
                dispatchDeviceFound((BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE"));
            } else if ("android.bluetooth.adapter.action.SCAN_MODE_CHANGED".equals(action)) {
                int scanMode = intent.getIntExtra("android.bluetooth.adapter.extra.SCAN_MODE", -1);
                int prevScanMode = intent.getIntExtra("android.bluetooth.adapter.extra.PREVIOUS_SCAN_MODE", -1);
                // Only a change away from scan mode 23 fires onScanModeChanged: previous 23 with
                // any other new value fires, while a move into 23, or 23 to 23, does nothing.
                if (prevScanMode == 23 && scanMode != 23) {
                    dispatchScanModeChanged();
                }
            } else if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(action)) {
                int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1);
                // State 10 reports the adapter disabled and 12 enabled; any other value, including
                // -1 when the extra is missing, leaves enabled unchanged.
                if (state == 10) {
                    dispatchEnabledChanged(false);
                } else if (state == 12) {
                    dispatchEnabledChanged(true);
                }
            }

        }
    }
}
