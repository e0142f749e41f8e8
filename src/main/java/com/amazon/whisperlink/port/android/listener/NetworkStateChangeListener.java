/*
 * Receives connectivity, Bluetooth and a custom mobile-permission broadcast, and keeps the result
 * in one mutable NetworkStateSnapshot. Each change is published as a new snapshot posted to a
 * Handler, which passes it to PlatformManager and then to RemoteConfigurationManager. onReceive
 * first copies the intent extras into the connected flag, the mobile preference or the Bluetooth
 * flag, and only then lets dispatchIntent recompute the state. currentNetworkType remembers the
 * last counted network, so a loss is reported once per network. A newly connected Wi-Fi or
 * Ethernet network is reported only after IPv4AddressWaiter sees an address, and a later loss
 * cancels that wait.
 */
package com.amazon.whisperlink.port.android.listener;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;

import discovery.PlatformManager;
import app.auth.AsyncExecutor;
import app.config.remote.RemoteConfigurationManager;
import com.zalsalia.cymeren.util.Log;
import app.auth.NetworkStateSnapshot;

import java.util.concurrent.Future;

/**
 * An implementation of {@link BroadcastReceiver} that should be registered with the Android system
 * for receiving Internet connection change events.
 *
 * <p> Boolean flags representing the network state are sent to the {@link PlatformManager}.
 */
public class NetworkStateChangeListener extends BroadcastReceiver  {
    private static final String TAG = "NetworkStateChangeListener";
    /**
     * Every notification runs on this handler's thread. The main constructor requires a handler,
     * while the deprecated path gets one only from restart().
     */
    private Handler handler;
    private HandlerThread handlerThread;

    /**
     * Holds the Wi-Fi/Ethernet, Wi-Fi/Ethernet/mobile, Bluetooth and mobile-preference flags,
     * updated in place. Each post builds a new snapshot from it.
     */
    protected NetworkStateSnapshot connectionState;
    // Type of the last active network; TYPE_DUMMY (8) stands for no network here.
    private int currentNetworkType = ConnectivityManager.TYPE_DUMMY;


    /**
     * This is true only for the deprecated no-arg constructor, and clearHandler and restart do
     * nothing unless it is set.
     */
    private volatile boolean legacyMode = false;
    /**
     * Starts false and is updated only by connectivity broadcasts, so a mobile-permission
     * broadcast reuses the value from the last connectivity broadcast.
     */
    private boolean connected = false;
    /**
     * Future of a running IPv4 wait. It is cancelled when a loss is posted, so the wait cannot
     * later post a connected state over the loss.
     */
    private Future<Object> pendingChange = null;

    /**
     * Leaves the handler unset and the type at TYPE_DUMMY. restart() must be called to create a
     * handler thread before any state is posted.
     */
    @Deprecated
    public NetworkStateChangeListener() {
        this.legacyMode = true;
        this.connectionState = new NetworkStateSnapshot();
    }

    /**
     * Seeds the snapshot from the active network, with Bluetooth off and mobile disallowed, then
     * posts it so listeners have a state before the first broadcast.
     */
    public NetworkStateChangeListener(Context context, Handler defaultHandler) {
        if (defaultHandler == null) {
            throw new IllegalArgumentException("Input handler is null");
        }
        handler = defaultHandler;
        legacyMode = false;
        this.connectionState = new NetworkStateSnapshot();
        currentNetworkType = getActiveNetworkType(context);
        applyNetworkFlags(currentNetworkType);
        applyBluetoothState(BluetoothAdapter.STATE_OFF);
        // Mobile connections are not allowed until told otherwise
        setMobileConnectionAllowed(false);
        postState(new NetworkStateSnapshot(connectionState));
    }

    @Deprecated
    public void clearHandler() {
        // Until restart() runs again there is no handler for postState to use.
        if (legacyMode) {
            stopHandlerThread();
            handler = null;
            Log.info(TAG, "handler is unset");
        }
    }

    @Deprecated
    public void restart() {
        if (legacyMode) {
            stopHandlerThread();
            startHandlerThread();
            Log.info(TAG, "started handlerThread, threadid: " + handlerThread.getThreadId());
        }
    }

    /**
     * quit stops the looper, which discards notifications still queued; interrupt also wakes the
     * thread if it is blocked.
     */
    private void stopHandlerThread() {
        if (handlerThread != null) {
            int threadId = handlerThread.getThreadId();
            handlerThread.quit();
            handlerThread.interrupt();
            handlerThread = null;
            Log.info(TAG, "stopped handlerThread, threadid: " + threadId);
        }
    }

    /**
     * The handler is bound to the new thread's looper, so notifications run off the thread that
     * receives broadcasts.
     */
    private void startHandlerThread() {
        handlerThread = new HandlerThread("NetworkStateChangeHandler");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }


    /**
     * Returns TYPE_DUMMY for a null context, a missing ConnectivityManager or no active network.
     * Otherwise it returns the active type of any kind, including types that isNetworkConnected
     * does not count.
     */
    protected int getActiveNetworkType(Context context) {
        if (context == null) {
            return ConnectivityManager.TYPE_DUMMY;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            Log.error(TAG, "isWifiOrEthernetConnected: returning false: No connectivity manager found");
            return ConnectivityManager.TYPE_DUMMY;
        }

        NetworkInfo currActiveNetwork = cm.getActiveNetworkInfo();
        if (currActiveNetwork == null) {
            Log.debug(TAG, "isWifiOrEthernetConnected: returning false: No active network");
            return ConnectivityManager.TYPE_DUMMY;
        }
        int activeNetworkType = currActiveNetwork.getType();
        Log.debug(TAG, "isWifiOrEthernetConnected: current active network: " + activeNetworkType);
        return activeNetworkType;
    }

    /**
     * Lists exactly the three actions that onReceive and dispatchIntent handle, so the receiver
     * should be registered with this filter.
     */
    public IntentFilter createIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.amazon.calbedor.intent.mobile");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }

    /**
     * @return true if the network is connected
     */
    protected boolean isConnected() {
        return connected;
    }

    /**
     * The mobile-permission broadcast reruns the connectivity logic because the changed preference
     * can make a mobile network start or stop counting. Other actions are ignored.
     */
    protected void dispatchIntent(Context context, String action) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)
                || "com.amazon.calbedor.intent.mobile".equals(action)) {
            onConnectivityChanged(context);
        } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            onBluetoothStateChanged(context);
        }
    }

    private void onConnectivityChanged(final Context context) {
        ConnectivityManager cm = null;
        // The ConnectivityManager is looked up only while connected; without it the
        // no-connectivity branch runs.
        if (isConnected()) {
            cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                Log.error(TAG, "No connectivity manager found on platform");
            }
        }

        // Change only if we are connected and if we can get a connection manager
        if (isConnected() && cm != null) {
            // Nothing to do if the last active network is still connected
            boolean lastConnected = isNetworkConnected(currentNetworkType, cm);
            Log.debug(TAG,
                    "lastActiveNetwork, " + currentNetworkType + ", is connected? " + lastConnected);
            // Example: Wi-Fi stays connected and a duplicate broadcast arrives. The method returns
            // here and posts nothing.
            if (lastConnected) {
                return;
            }

            // The last network is gone: report the loss once
            if (currentNetworkType != ConnectivityManager.TYPE_DUMMY) {
                // Resetting the type first means this block runs once per loss. The next broadcast
                // finds TYPE_DUMMY, which isNetworkConnected rejects, and goes straight to probing
                // the active network.
                currentNetworkType = ConnectivityManager.TYPE_DUMMY;
                applyNetworkFlags(ConnectivityManager.TYPE_DUMMY);
                if (pendingChange != null) {
                    // cancel(true) interrupts the waiter's sleep, so a waiter still polling never
                    // posts the old connected state after this loss.
                    pendingChange.cancel(true);
                    pendingChange = null;
                }
                postState(new NetworkStateSnapshot(connectionState));
            }

            // Example: Wi-Fi drops and mobile becomes active while mobile is disallowed. A loss is
            // posted above, isNetworkConnected(TYPE_MOBILE) is false, and the type stays
            // TYPE_DUMMY with no further post.
            NetworkInfo currActiveNetwork = cm.getActiveNetworkInfo();
            if (currActiveNetwork != null) {
                Log.debug(TAG, "currActiveNetwork: " + currActiveNetwork.getType() + " "
                                + currActiveNetwork.getTypeName());
                if (isNetworkConnected(currActiveNetwork.getType(), cm)) {
                    Log.debug(TAG,
                            "currActiveNetwork: " + currActiveNetwork.getType() + " "
                                    + currActiveNetwork.getTypeName() + " is connected");
                    currentNetworkType = currActiveNetwork.getType();
                    applyNetworkFlags(currentNetworkType);
                    // A Wi-Fi or Ethernet post waits for a non-empty IPv4 address, while a mobile
                    // one posts at once. The snapshot is built when the callback runs, so it
                    // reflects connectionState at that moment rather than at submission.
                    if (connectionState.isWifiEth()) {
                        // Wait for an IPv4 address before posting the change
                        pendingChange = AsyncExecutor.submitToPool(
                                "NetworkStateChangeListener", new IPv4AddressWaiter(new Runnable() {
                            @Override
                            public void run() {
                                Log.info(TAG, "IPv4 address availability confirmed - posting connectivity change");
                                postState(new NetworkStateSnapshot(connectionState));
                            }
                        }));

                    } else {
                        postState(new NetworkStateSnapshot(connectionState));
                    }
                }
            }
            return;
        } else {
            // No connectivity: report the loss only if a counted network was active before
            if (currentNetworkType == ConnectivityManager.TYPE_ETHERNET
                    || currentNetworkType == ConnectivityManager.TYPE_WIFI
                    || (connectionState.isMobilePref() && currentNetworkType == ConnectivityManager.TYPE_MOBILE)) {

                // Example: Wi-Fi is connected and a broadcast carries EXTRA_NO_CONNECTIVITY. The
                // flags are cleared, any IPv4 wait is cancelled and one loss is posted, while a
                // second such broadcast finds TYPE_DUMMY and posts nothing.
                applyNetworkFlags(ConnectivityManager.TYPE_DUMMY);
                if (pendingChange != null) {
                    pendingChange.cancel(true);
                    pendingChange = null;
                }
                postState(new NetworkStateSnapshot(connectionState));
            }
            // Reset even for types that never counted, so the next connected broadcast starts from
            // TYPE_DUMMY.
            currentNetworkType = ConnectivityManager.TYPE_DUMMY;

            Log.debug(TAG, "No connectivity, returning");

            return;
        }
    }

    // note: cm must not be null
    private boolean isNetworkConnected(int type, ConnectivityManager cm) {

        // Only Wi-Fi, Ethernet and, if allowed, mobile networks count.
        if (type != ConnectivityManager.TYPE_WIFI && type != ConnectivityManager.TYPE_ETHERNET
                && !(type == ConnectivityManager.TYPE_MOBILE && (connectionState.isMobilePref()))) {
            // Bluetooth, TYPE_DUMMY and mobile while it is disallowed all count as not connected.
            return false;
        }

        // Queries this specific type rather than the active network, so a previous network that is
        // still connected is recognised even when another one has become active.
        NetworkInfo check = cm.getNetworkInfo(type);
        boolean isConnected = (check != null && check.isConnected());
        return isConnected;
    }

    /**
     * Derives two flags from one type. wifiEth is true only for Wi-Fi or Ethernet, and
     * wifiEthMobile also accepts mobile when the preference is set. Example: TYPE_MOBILE gives
     * false/false with the preference off and false/true with it on.
     */
    private void applyNetworkFlags(int network) {

        switch (network) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
                connectionState.setWifiEth(true);
                break;
            default:
                connectionState.setWifiEth(false);
                break;
        }

        switch (network) {
        case ConnectivityManager.TYPE_WIFI:
        case ConnectivityManager.TYPE_ETHERNET:
            connectionState.setWifiEthMobile(true);
            break;
        case ConnectivityManager.TYPE_MOBILE:
            // Mobile counts only if mobile connections are allowed
            if(connectionState.isMobilePref()) {
                connectionState.setWifiEthMobile(true);
            } else {
                connectionState.setWifiEthMobile(false);
            }
            break;
        default:
            connectionState.setWifiEthMobile(false);
            break;
        }

    }

    /**
     * Posts the current state after a Bluetooth state change.
     *
     * @param context
     */
    private void onBluetoothStateChanged(final Context context) {
        // onReceive has already set the Bluetooth flag, so this only publishes it and leaves the
        // network flags untouched.
        postState(new NetworkStateSnapshot(connectionState));
    }

    /**
     * Posts the given state to the handler, which then notifies about it.
     *
     * @param state the state to notify about
     */
    protected void postState(final NetworkStateSnapshot state) {
        // Notification is deferred to the handler thread, so the receiver returns without calling
        // into the managers.
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyStateChanged(state);
            }
        });
    }

    /**
     * Passes the given state to the platform manager and the remote configuration manager.
     *
     * @param state
     */
    protected synchronized void notifyStateChanged(NetworkStateSnapshot state) {
        // Each state goes to PlatformManager first, then to RemoteConfigurationManager. Being
        // synchronized, one notification on this instance cannot overlap another.
        Log.debug(TAG, connectionState.toString());
        PlatformManager.peekInstance().onNetworkEvent(state);
        RemoteConfigurationManager.getInstance().onStateChanged(state);
    }

    protected void setConnected(boolean connectedFlag) {
        this.connected = connectedFlag;
    }

    protected void applyBluetoothState(int newState) {
        if (newState == BluetoothAdapter.STATE_ON) {
            connectionState.setBluetooth(true);
        } else {
            connectionState.setBluetooth(false);
        }
    }


    /**
     * Changes only the preference. The flags are recomputed when dispatchIntent then runs the
     * connectivity logic.
     */
    protected void setMobileConnectionAllowed(boolean allowed) {
        Log.info(TAG, "setIsMobileConnectionAllowed " + allowed);
        connectionState.setMobilePref(allowed);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.info(TAG, "onReceive intent : " + action);
        // Extras are applied before dispatchIntent so the handlers read the new values. A missing
        // EXTRA_STATE gives -1, which counts as Bluetooth off, and a missing mobile extra
        // disallows mobile.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            setConnected(!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        } else if ("com.amazon.calbedor.intent.mobile".equals(action)) {
            setMobileConnectionAllowed(intent.getBooleanExtra(
                    "com.amazon.calbedor.intent.mobile.extra", false));
        } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            applyBluetoothState(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1));
        }

        dispatchIntent(context, action);
    }

}
