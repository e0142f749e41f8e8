/*
 * Keeps a remote configuration up to date by running syncs and spacing them with a timer. The
 * constructor reads the interval settings from the current configuration JSON. When autoSchedule
 * is on, it then either waits for a deadline saved in the default shared preferences or syncs at
 * once. startSync hands a SyncTask to a background executor, and every callback ends in
 * saveNextSyncTime. That method picks a random delay, saves the new deadline, reschedules, and
 * notifies the listener. The syncFinished flag is shared between the timer thread, the executor
 * callbacks and the synchronized entry points, so at most one sync is in flight.
 */
package app.config.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import configapi.ChannelFilter;
import configapi.ConfigResult;
import configapi.ServiceConnection;
import configapi.SyncTask;

import com.zalsalia.cymeren.util.Log;

import configimpl.ConfigData;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.common.base.Preconditions;

import app.auth.NetworkStateSnapshot;

/**
 * This class manages the state of synchronizing a configuration from the remote servers.
 */
public class ConfigurationSyncOperation {
    /**
     * Used when the configuration JSON has no MAX_INTERVAL_KEY entry; 36 hours in milliseconds.
     */
    public static final long DEFAULT_MAX_INTERVAL_MILLIS = TimeUnit.MILLISECONDS.convert(36L, TimeUnit.HOURS);
    /**
     * Used when the configuration JSON has no MIN_INTERVAL_KEY entry; 12 hours in milliseconds.
     */
    public static final long DEFAULT_MIN_INTERVAL_MILLIS = TimeUnit.MILLISECONDS.convert(12L, TimeUnit.HOURS);
    public static final String FAILED_DIVISOR_KEY = "configSyncFailedIntervalDivisor";
    public static final int DEFAULT_FAILED_DIVISOR = 3;
    public static final String TAG = ConfigurationSyncOperation.class.getSimpleName();

    public boolean hasRemoteConfig;
    public boolean syncFinished;

    public long minIntervalMillis;
    public long maxIntervalMillis;
    /**
     * Divides the delay after a failed or throttled sync; a value of 0 would make that long
     * division throw ArithmeticException.
     */
    public int failedIntervalDivisor;

    public boolean autoSchedule;
    public static final String MAX_INTERVAL_KEY = "configSyncMaxIntervalMillis";
    public static final String MIN_INTERVAL_KEY = "configSyncMinIntervalMillis";
    public static final String NEXT_SYNC_KEY = "nextExpectedSyncMillis";
    public RemoteConfigurationManager.ConfigurationListener listener;
    public TimerTask scheduledTask;

    public ChannelFilter configManager;
    public Timer timer;
    public Context context;

    public ConfigurationSyncOperation(ChannelFilter configManager, Context context, boolean autoSchedule) {
        this.configManager = configManager;
        this.context = context;
        this.autoSchedule = autoSchedule;
        this.syncFinished = true;
        this.hasRemoteConfig = false;

        ConfigData configData = (ConfigData) configManager.getConfiguration();
        JSONObject json = null;

        try {
            json = new JSONObject(configData.json);
        } catch (JSONException e) {
            throw new IllegalStateException("The configuration is invalid.", e);
        }
        this.minIntervalMillis = json.optLong(MIN_INTERVAL_KEY, DEFAULT_MIN_INTERVAL_MILLIS);
        this.maxIntervalMillis = json.optLong(MAX_INTERVAL_KEY, DEFAULT_MAX_INTERVAL_MILLIS);
        this.failedIntervalDivisor = json.optInt(FAILED_DIVISOR_KEY, DEFAULT_FAILED_DIVISOR);

        if (this.autoSchedule) {
            if (hasConfiguration()) {
                // check time that next sync is supposed to happen.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
                // A default of 0 is always in the past, so a device with no saved deadline falls
                // through to an immediate sync.
                long nextSync = prefs.getLong(NEXT_SYNC_KEY, 0L);
                if (nextSync > System.currentTimeMillis()) {
                    // Waits only for the remaining time, so restarting the app does not reset the
                    // schedule.
                    scheduleNextSync(nextSync - System.currentTimeMillis());
                    // wait for the next sync deadline to arrive.
                    return;
                }
            }
            //need to sync now
            startSync();
        }
    }
    /**
     * Caches true once the configuration JSON has at least one key; an empty object is re-parsed
     * on every call, and unparseable JSON throws IllegalStateException.
     */
    private boolean hasConfiguration() {
        if (!hasRemoteConfig) {
            ConfigData configData = (ConfigData) configManager.getConfiguration();
            JSONObject json = null;

            try {
                json = new JSONObject(configData.json);
            } catch (JSONException e) {
                throw new IllegalStateException("The configuration is invalid.", e);
            }
            if (json.length() > 0) {
                hasRemoteConfig = true;
            }
        }
        return hasRemoteConfig;
    }
    private void saveNextSyncTime(boolean success) {
        // Cleared first so that the next timer firing or external call is not rejected by
        // startSync.
        syncFinished = true;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        SharedPreferences.Editor edit = prefs.edit();
        Random random = new Random();

        // initialize the timer interval to a random time between the min and max intervals
        long randomInterval = minIntervalMillis + (long) (random.nextDouble() * (maxIntervalMillis - minIntervalMillis));
        if (!success) {
            //if the last attempt failed, we will retry earlier than normal
            randomInterval /= failedIntervalDivisor;
        }

        // Saving the absolute deadline lets a later constructor resume the wait instead of syncing
        // again.
        edit.putLong(NEXT_SYNC_KEY, System.currentTimeMillis() + randomInterval);
        edit.commit();
        // With autoSchedule off, a successful sync schedules nothing more, but failures still
        // retry.
        if (autoSchedule || !success) {
            //As long as we are still operating automatically, or if our last attempt failed,
            //we schedule the next sync
            scheduleNextSync(randomInterval);
        }
        if (listener != null) {
            // Receives the manager's current configuration even when the sync failed or returned
            // nothing new.
            listener.onConfigurationChanged(((ConfigData) configManager.getConfiguration()).json);
        }
    }

    private void scheduleNextSync(long millis) {
        Log.fine2(TAG, "scheduleNextSync() time interval: " + millis);
        // The Timer is created lazily and then reused, so every scheduled sync runs on its one
        // thread.
        if (timer == null) {
            timer = new Timer();
        }
        // Keeps at most one pending task, so rescheduling replaces the earlier deadline rather
        // than adding to it.
        cancelScheduledSync();

        scheduledTask = new TimerTask() {
            @Override
            public void run() {
                startSync();
            }
        };

        timer.schedule(scheduledTask, millis);
    }

    private synchronized void startSync() {
        // A call that arrives while a sync is running is dropped, not queued.
        if (!syncFinished) {
            Log.info5(TAG, "Last sync operation is not finished yet.");
            return;
        }
        syncFinished = false;
        // Stops a pending timer task from starting a second sync after this one.
        cancelScheduledSync();
        Log.info5(TAG, "Start sync");
        ServiceConnection callback = new ServiceConnection() {

            @Override
            public void onConfigurationUnmodified(ConfigResult configResult) {
                Log.info5(TAG, "Sync successful. Received an unmodified configuration");
                ConfigurationSyncOperation.this.saveNextSyncTime(true);
            }

            @Override
            public void onConfigurationModified(ConfigResult configResult) {
                Log.info5(TAG, "Sync successful. Received a modified configuration");
                Log.fine2(TAG, "New configuration:\n" + ((ConfigData) configResult).json);
                // The registered listener is notified inside saveNextSyncTime before the manager's
                // listener list is notified.
                ConfigurationSyncOperation.this.saveNextSyncTime(true);
                // notify the listeners
                RemoteConfigurationManager.getInstance().notifyListeners(((ConfigData) configResult).json);
            }

            @Override
            public void onThrottle(long resetTimeInMillis) {
                // resetTimeInMillis is not used; the retry delay is the failure-shortened random
                // interval.
                Log.warning2(TAG, "Sync was throttled. Request ignored after exceeding frequency limit");

                // throttled
                ConfigurationSyncOperation.this.saveNextSyncTime(false);
            }

            @Override
            public void onFailure(Exception exception) {
                Log.warningWithThrowable(TAG, "Synchronization failed", exception);
                ConfigurationSyncOperation.this.saveNextSyncTime(false);
            }
        };
        Preconditions.checkNotNull(callback, "ConfigurationSyncCallback cannot be null");
        // the sync itself runs on a background thread
        Executors.newSingleThreadExecutor().submit(new SyncTask(configManager, callback));
    }

    private void cancelScheduledSync() {
        if (scheduledTask != null) {
            scheduledTask.cancel();
        }

    }

    public synchronized void onDeviceStateChanged(NetworkStateSnapshot state) {
        // Forces a sync only while no configuration has been received and the network is up;
        // otherwise the timer schedule stands.
        if (!hasConfiguration() && state.isWifiEthMobile()) {
            // no configuration yet and the network is now available: sync immediately
            if (scheduledTask != null) {
                scheduledTask.cancel();
            }
            startSync();
        }
    }

    public synchronized void setListener(RemoteConfigurationManager.ConfigurationListener listener) {
        this.listener = listener;
        // Registering a listener also triggers a sync, unless one is already in flight.
        startSync();
    }
}
