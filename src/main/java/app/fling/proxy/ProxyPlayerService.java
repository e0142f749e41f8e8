/*
 * Exposes a local CustomMediaPlayer as the Thrift SimplePlayer.Player2 service. Remote calls
 * arrive through the PlayerProcessor from getProtocol, go to the player, and come back as
 * SimplePlayerException with ILLEGAL_ARGUMENT, ILLEGAL_STATE or UNKNOWN codes. Remote devices
 * register with addStatusCallback. The first registration attaches one player listener, and each
 * status change then fans out through invokeCallbacks and dispatchToCallback, which connect to
 * each registered callback on the executor and push a converted SimplePlayerStatus. callbackLock
 * guards callbackCounts, which both marks a callback as added and counts its connection failures;
 * removing the last callback detaches the listener. The inner DeviceMetrics class records counters
 * for connecting device types and for the sender metadata passed to setMediaSource.
 */
package app.fling.proxy;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.transport.TTransportException;

import annotations3.MethodParamMarker;

import android.content.Context;

import auth.ServiceConnection;
import app.auth.CymeRenUtil;
import app.connection.DeviceCallback2;
import app.player.ExceptionCode;
import app.player.PlayerState;
import app.player.PlayerStatus;
import app.player.PositionMode;
import app.player.SimplePlayerException;
import app.player.SimplePlayerMediaInfo;
import app.player.SimplePlayerStatus;
import app.player.service.MediaInfo;

import com.zalsalia.android.service.hdmi.AmazonHdmiServiceManager;
import com.zalsalia.client.metrics.AndroidMetricsFactoryImpl;
import com.zalsalia.client.metrics.MetricEvent;
import com.zalsalia.client.metrics.MetricsFactory;
import com.zalsalia.cymeren.service.fling.media.SimplePlayer;
import com.zalsalia.cymeren.service.fling.media.SimplePlayerStatusCb;
import com.zalsalia.calbedor.fling.media.service.CustomMediaPlayer;
import com.zalsalia.calbedor.fling.media.service.MediaPlayerStatus;

import util.MessageBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import service.error.ServiceErrorException;

import app.sdk.PropertyStore;

import processing.ServiceBoundProcessor;
import registry.CallbackRegistry;

/**
 * callbackRegistry, executor, createExecutor, addListenerFor and removeListenerFor are not
 * declared here; they come from ServiceBoundProcessor and are used as inherited.
 */
public class ProxyPlayerService extends ServiceBoundProcessor implements SimplePlayer.Player2 {
    public static final String TAG = "ProxyPlayerService";
    /**
     * A callback is removed on the failure that pushes its count above this value. With 10, that
     * is the eleventh counted failure since its last successful delivery.
     */
    public static final int MAX_CALLBACK_FAILURES = 10;
    /**
     * The single local player that every remote control and query call is forwarded to.
     */
    public final CustomMediaPlayer player;
    /**
     * Non-null only while at least one status callback is registered. It is created lazily by
     * addStatusCallback and cleared by removeStatusCallback.
     */
    public CustomMediaPlayer.StatusListener playerListener;
    /**
     * Used to look up the HDMI system service and to obtain the metrics factory for DeviceMetrics.
     */
    public Context context;
    /**
     * The client factory handed to invokeCallbacks, so each callback connection yields a
     * StatusChangedClient proxy.
     */
    public final SimplePlayerStatusCb.StatusChangedClient.StatusChangedClientFactory statusListener = new SimplePlayerStatusCb.StatusChangedClient.StatusChangedClientFactory();

    // Used for synchronizing callback invocation
    public Object callbackLock = new Object();

    // Tracks the number of failed callbacks that have occurred.
    public Map<DeviceCallback2, Integer> callbackCounts = new HashMap<DeviceCallback2, Integer>();

    /**
     * Attaches no listener; the player is not observed until the first addStatusCallback.
     */
    public ProxyPlayerService(Context context, String name, CustomMediaPlayer player) {
        super(name);
        this.context = context;
        this.player = player;
    }

    @Override
    public TProcessor getProtocol() {
        // A new processor is built on each call, wrapping this object so incoming SimplePlayer
        // requests are dispatched to the methods below.
        return new SimplePlayer.PlayerProcessor<>(this);
    }

    @Override
    public Object getContext() {
        // Returns this service object itself, not the Android Context field.
        return this;
    }

    @Override
    public Class<?>[] getCallbackClasses() {
        // Status listeners are the one callback class here, so registry lookups in this class use
        // CustomMediaPlayer.StatusListener.class.
        return new Class<?>[] { CustomMediaPlayer.StatusListener.class };
    }

    @Override
    public <N, T extends TServiceClient> void invokeCallbacks(final @MethodParamMarker Class<?> cls, final @MethodParamMarker TServiceClientFactory<T> clientProxyFactory,
                                @MethodParamMarker final ServiceConnection.ConnectionHandler<N> connectionHandler) {
        // synchronize callback invocations on this instance
        synchronized (this) {
            // The same lazy-creation guard appears in dispatchToCallback, so either entry point
            // can run first.
            if (executor == null) {
                createExecutor();
            }
            // The registry is read under its own lock, and the loop below runs after that lock is
            // released but still inside this instance's monitor.
            Set<DeviceCallback2> set;
            synchronized (callbackRegistry) {
                set = callbackRegistry.getCallbacks(cls);
            }
            new StringBuilder("Invoke callback, number of callbacks=").append(set.size());
            // Each callback gets its own queued task. This method returns without waiting for any
            // delivery to finish.
            for (DeviceCallback2 deviceCallback2 : set)
                dispatchToCallback(cls, deviceCallback2, clientProxyFactory, connectionHandler);
        }
    }

    /**
     * Queues one delivery. Inside the task: take callbackLock, confirm the callback is still
     * registered, connect, run the handler, and reset the failure count. On a
     * ServiceErrorException of the listed types, count the failure and remove the callback past
     * MAX_CALLBACK_FAILURES.
     */
    public final <N, T extends TServiceClient> void dispatchToCallback(final @MethodParamMarker Class<?> callbackClass,
                                                         final @MethodParamMarker DeviceCallback2 callback,
                                                         final @MethodParamMarker TServiceClientFactory<T> clientProxyFactory,
                                                         @MethodParamMarker final ServiceConnection.ConnectionHandler<N> connectionHandler) {
        if (this.executor == null) {
            createExecutor();
        }
        try {
            // execute can throw TTransportException, handled by the outer catch, in which case
            // this delivery never runs.
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Deliveries run on the executor but are serialized on callbackLock. This lock
                    // also guards callbackCounts, which addStatusCallback and removeStatusCallback change from other threads.
                    synchronized (callbackLock) {
                        // A callback that has left the registry is skipped, so work queued
                        // before its removal is not delivered to it.
                        synchronized (callbackRegistry) {
                            if (!callbackRegistry.hasCallback(callbackClass, callback)) {
                                return;
                            }
                        }
                        // A fresh connection is opened for each delivery and closed in the finally
                        // block whatever the outcome.
                        ServiceConnection<N, T> connection = new ServiceConnection<N, T>(callback, clientProxyFactory);
                        try {
                            // The client is built by clientProxyFactory and cast to N for the
                            // handler. The handler makes the actual remote call, so its exceptions
                            // land in the catches below.
                            Object client = connection.connectDefault();
                            connectionHandler.onConnected((N) client);
                            // A success resets the count, so only failures since the last
                            // successful delivery accumulate.
                            callbackCounts.put(callback, 0);
                        } catch (ServiceErrorException e) {
                            new StringBuilder("Exception, when attempting to connect to callback:").append(CymeRenUtil.deviceCbToString(callback)).append(", reason=").append(e.getType()).append(", message=").append(e.getMessage());

                            // Only these three error types are counted. Any other
                            // ServiceErrorException leaves the count unchanged.
                            if (e.getType() == 1006 || e.getType() == 1003 || e.getType() == 1) {

                                // A missing count is treated as 0, so the first counted failure
                                // stores 1, and a stored 10 becomes 11.
                                Integer failures = callbackCounts.get(callback);
                                callbackCounts.put(callback, (failures == null ? 0 : failures) + 1);

                                // Example with MAX_CALLBACK_FAILURES of 10: a count of 10 stays
                                // registered, and a count of 11 triggers removal.
                                if (callbackCounts.get(callback) > MAX_CALLBACK_FAILURES) {
                                    removeListenerFor(callbackClass, callback);
                                    // Dropping the count as well means a later addStatusCallback for the same
                                    // callback is treated as new rather than as a duplicate.
                                    callbackCounts.remove(callback);
                                }
                            }
                        } catch (TTransportException e) {
                            // Transport failures are not counted, so a callback failing only this
                            // way is never removed here.
                            new StringBuilder("Exception, when attempting to connect to callback:").append(CymeRenUtil.deviceCbToString(callback)).append(", reason=").append(e.getType()).append(", message=").append(e.getMessage());
                        } catch (Exception e) {
                        } finally {
                            // Runs even when the handler throws, so each connection opened above
                            // is closed.
                            connection.close();
                        }
                    }
                }
            });
        } catch (TTransportException e) {
            // The delivery is dropped when it cannot be queued; nothing retries it.
            MessageBuilder.start("executor failed: ").append(e.getMessage());
        }
    }

    /**
     * Looks up the HDMI service by name. When the lookup returns null, nothing happens.
     */
    private void turnOnTv() {
        AmazonHdmiServiceManager hdmiService = (AmazonHdmiServiceManager)this.context.getSystemService("AmazonHdmiService");
        if (hdmiService != null) {
            hdmiService.turnTvOn();
        }
    }

    /**
     * Records the callback in callbackCounts, reports a device-type metric, attaches the shared
     * player listener if none exists, then registers the callback for status pushes.
     */
    @Override
    public void addStatusCallback(DeviceCallback2 callback) {
        synchronized(callbackLock) {
            // A repeated add returns early: no metric, no registry entry, and the existing failure
            // count is kept.
            if (callbackCounts.containsKey(callback)) {
                new StringBuilder("addStatusCallback - already included. cb=").append(callback.toString());
                return;
            } else {
                new StringBuilder("addStatusCallback - mCallbackCountMap added. cb=").append(callback.toString());
                // Storing 0 both marks the callback as added and starts its failure count.
                callbackCounts.put(callback, 0);
            }
        }

        // A device type metric is sent only when extended info exists. If capabilities or their entries are missing
        // it is still sent; if they exist it is sent only when no FlingSDKVersion entry is
        // present.
        if (callback.device.getExtendedInfo() != null) {
            // A separate DeviceMetrics, and so a separate factory lookup, is created for each
            // added callback.
            DeviceMetrics deviceMetrics = new DeviceMetrics(this.context);
            if (callback.device.getExtendedInfo().getCapabilities() != null && callback.device.getExtendedInfo().getCapabilities().getEntries() != null) {
                // devices that report a Fling SDK version are not counted by type
                if (callback.device.getExtendedInfo().getCapabilities().getEntries().get("FlingSDKVersion") == null) {
                    // The metric name has the form DeviceType:<local type>:<remote
                    // type>:<deviceClass>. recordCounter turns any whitespace or comma in it into
                    // underscores.
                    DeviceMetrics.reportMetric(deviceMetrics, "DeviceType:" + CymeRenUtil.getDeviceType(CymeRenUtil.getLocalDevice(false)) + ":" +
                        CymeRenUtil.getDeviceType(callback.device) + ":" + callback.device.getExtendedInfo().deviceClass);
                }
            } else {
                DeviceMetrics.reportMetric(deviceMetrics, "DeviceType:" + CymeRenUtil.getDeviceType(CymeRenUtil.getLocalDevice(false)) + ":" +
                        CymeRenUtil.getDeviceType(callback.device) + ":" + callback.device.getExtendedInfo().deviceClass);
            }
        }

        // The listener is built and attached once; later callbacks share it until the last one is
        // removed.
        if (playerListener == null) {
            playerListener = new CustomMediaPlayer.StatusListener() {
                @Override
                public void onStatusChanged(final MediaPlayerStatus status, final long timestamp) {
                    // Each player status change is sent to every callback registered for
                    // CustomMediaPlayer.StatusListener, using statusListener as the client factory.
                    invokeCallbacks(CustomMediaPlayer.StatusListener.class, getStatusListener(ProxyPlayerService.this), new ServiceConnection.ConnectionHandler<SimplePlayerStatusCb.StatusChangedListener>() {
                        @Override
                        public void onConnected(SimplePlayerStatusCb.StatusChangedListener listener) throws TException {
                            // Uses the same state and condition mapping as getStatus, so pushed
                            // and polled statuses agree.
                            SimplePlayerStatus newSimplePlayerStatus = new SimplePlayerStatus(mapStateOf(ProxyPlayerService.this, status.getState()), mapConditionOf(ProxyPlayerService.this, status.getCondition()));
                            // Mute is copied only when isMutedSet() is true and volume only when
                            // isVolumeSet() is true. Otherwise those fields are left unset on the
                            // outgoing status.
                            if (status.isMutedSet()) {
                                newSimplePlayerStatus.setMute(status.isMuted());
                            }
                            if (status.isVolumeSet()) {
                                newSimplePlayerStatus.setVolume(status.getVolume());
                            }

                            // The status is reported as coming from the local device.
                            listener.onStatusChanged(CymeRenUtil.getLocalUuid(), newSimplePlayerStatus, timestamp);
                        }

                        // Failures here do nothing. Failure counting in dispatchToCallback relies
                        // only on exceptions raised during connect or onConnected.
                        @Override
                        public void onFailed(int errorCode) throws TException {
                        }
                    });

                }
            };
         // The listener is attached before the registry entry on the next statement, so a status
         // change fired in between does not reach this callback.
         player.addStatusListener(playerListener);
        }
        // Registered under StatusListener.class, the class that invokeCallbacks is asked for on
        // each status change.
        addListenerFor(CustomMediaPlayer.StatusListener.class, callback);
        return;
    }

    /**
     * Removes a status callback. Once no callbacks remain, the player listener is detached and
     * cleared so that the next addStatusCallback creates a fresh one.
     */
    @Override
    public void removeStatusCallback(DeviceCallback2 callback) {
        // The registry entry goes first, so deliveries already queued see hasCallback return false
        // and skip this callback.
        removeListenerFor(CustomMediaPlayer.StatusListener.class, callback);

        synchronized(callbackLock) {
            // Dropping the count lets a later addStatusCallback for the same callback pass the
            // duplicate check.
            callbackCounts.remove(callback);
            new StringBuilder("removeStatusCallback - removed. cb=").append(callback.toString());
        }

        Set<DeviceCallback2> set;
        synchronized (callbackRegistry) {
            set = callbackRegistry.getCallbacks(CustomMediaPlayer.StatusListener.class);
        }
        // A null set is treated the same as an empty one.
        if (set == null || set.isEmpty()) {
            player.removeStatusListener(playerListener);
            playerListener = null;
        }
    }

    @Override
    public SimplePlayerStatus getStatus() throws SimplePlayerException, TException {
        try {
            MediaPlayerStatus status = player.getStatus();
            // A fresh status is built on each call. A null state or condition makes the switch
            // throw NullPointerException, which the catch below turns into UNKNOWN.
            SimplePlayerStatus newSimplePlayerStatus = new SimplePlayerStatus(mapState(status.getState()), mapCondition(status.getCondition()));
            if (status.isMutedSet()) {
                newSimplePlayerStatus.setMute(status.isMuted());
            }
            if (status.isVolumeSet()) {
                newSimplePlayerStatus.setVolume(status.getVolume());
            }

            return newSimplePlayerStatus;
        } catch (Exception e) {
            throw new SimplePlayerException(ExceptionCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public SimplePlayerMediaInfo getMediaInfo() throws SimplePlayerException, TException {
        try {
            MediaInfo mediaInfo = player.getMediaInfo();
            // Copies source, metadata and extra from the player's MediaInfo into the Thrift
            // result.
            return new SimplePlayerMediaInfo(mediaInfo.getSource(), mediaInfo.getMetadata(), mediaInfo.getExtra());
        } catch (Exception e) {
            throw new SimplePlayerException(ExceptionCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void setMute(boolean mute) throws SimplePlayerException, TException {
        try {
            // setMute, isMute and getVolume map every failure to UNKNOWN; no argument or state
            // code is produced for them.
            player.setMuted(mute);
        } catch (Exception e) {
            throw new SimplePlayerException(ExceptionCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public boolean isMute() throws SimplePlayerException, TException {
        try {
            return player.isMuted();
        } catch (Exception e) {
            throw new SimplePlayerException(ExceptionCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public double getVolume() throws SimplePlayerException, TException {
        try {
            return player.getVolume();
        } catch (Exception e) {
            throw new SimplePlayerException(ExceptionCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void setVolume(double volume) throws SimplePlayerException, TException {
        try {
            // An IllegalArgumentException from the player becomes ILLEGAL_ARGUMENT. Any other
            // exception becomes UNKNOWN.
            player.setVolume(volume);
        } catch (IllegalArgumentException e) {
            throw new SimplePlayerException(ExceptionCode.ILLEGAL_ARGUMENT, e.getMessage());
        } catch (Exception e) {
            throw new SimplePlayerException(ExceptionCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void pause() throws SimplePlayerException, TException {
        try {
            // An IllegalStateException, such as pausing in a state the player rejects, becomes
            // ILLEGAL_STATE.
            player.pause();
        } catch (IllegalStateException e) {
            throw new SimplePlayerException(ExceptionCode.ILLEGAL_STATE, e.getMessage());
        } catch (Exception e) {
            throw new SimplePlayerException(ExceptionCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void play() throws SimplePlayerException, TException {
        try {
            player.play();
            // Runs only after play returns normally. An exception from the HDMI call is still
            // reported as UNKNOWN even though playback already started.
            turnOnTv();
        } catch (IllegalStateException e) {
            throw new SimplePlayerException(ExceptionCode.ILLEGAL_STATE, e.getMessage());
        } catch (Exception e) {
            throw new SimplePlayerException(ExceptionCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void stop() throws SimplePlayerException, TException {
        try {
            player.stop();
        } catch (IllegalStateException e) {
            throw new SimplePlayerException(ExceptionCode.ILLEGAL_STATE, e.getMessage());
        } catch (Exception e) {
            throw new SimplePlayerException(ExceptionCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void seek(PositionMode mode, long position) throws SimplePlayerException, TException {
        try {
            // Any mode other than ABSOLUTE, including null, is sent as a relative seek.
            player.seek(mode == PositionMode.ABSOLUTE ? CustomMediaPlayer.PlayerSeekMode.Absolute : CustomMediaPlayer.PlayerSeekMode.Relative, position);
        } catch (IllegalArgumentException e) {
            throw new SimplePlayerException(ExceptionCode.ILLEGAL_ARGUMENT, e.getMessage());
        } catch (IllegalStateException e) {
            throw new SimplePlayerException(ExceptionCode.ILLEGAL_STATE, e.getMessage());
        } catch (Exception e) {
            throw new SimplePlayerException(ExceptionCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public long getDuration() throws SimplePlayerException, TException {
        try {
            // getDuration and getPosition report ILLEGAL_STATE for player state errors and UNKNOWN
            // for the rest.
            return player.getDuration();
        } catch (IllegalStateException e) {
            throw new SimplePlayerException(ExceptionCode.ILLEGAL_STATE, e.getMessage());
        } catch (Exception e) {
            throw new SimplePlayerException(ExceptionCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public long getPosition() throws SimplePlayerException, TException {
        try {
            return player.getPosition();
        } catch (IllegalStateException e) {
            throw new SimplePlayerException(ExceptionCode.ILLEGAL_STATE, e.getMessage());
        } catch (Exception e) {
            throw new SimplePlayerException(ExceptionCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void setMediaSource(String url,
                               String title,
                               boolean autoPlay,
                               boolean wait,
                               String deviceMetadata) throws SimplePlayerException, TException {
        try {
            DeviceMetrics deviceMetrics = new DeviceMetrics(context);
            // Device info is recorded before the load, so it is kept even when the load fails. An
            // exception from this step skips the load and is reported as UNKNOWN.
            DeviceMetrics.reportDeviceInfo(deviceMetrics, deviceMetadata);
            player.load(url, title, autoPlay, wait);
            // Runs after every successful load, whether or not autoPlay was requested.
            turnOnTv();
        } catch (IllegalArgumentException e) {
            throw new SimplePlayerException(ExceptionCode.ILLEGAL_ARGUMENT, e.getMessage());
        } catch (IllegalStateException e) {
            throw new SimplePlayerException(ExceptionCode.ILLEGAL_STATE, e.getMessage());
        } catch (Exception e) {
            throw new SimplePlayerException(ExceptionCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public boolean isMimeTypeSupported(String type) throws SimplePlayerException, TException {
        try {
            // Any failure becomes UNKNOWN, so callers cannot tell a failed check from an
            // unsupported type by the exception code.
            return player.isMimeTypeSupported(type);
        } catch (Exception e) {
            throw new SimplePlayerException(ExceptionCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void setPlayerStyle(String styles) throws SimplePlayerException, TException {
        try {
            // The style string is passed through as given. The player's argument and state
            // exceptions map to ILLEGAL_ARGUMENT and ILLEGAL_STATE.
            player.setPlayerStyle(styles);
        } catch (IllegalArgumentException e) {
            throw new SimplePlayerException(ExceptionCode.ILLEGAL_ARGUMENT, e.getMessage());
        } catch (IllegalStateException e) {
            throw new SimplePlayerException(ExceptionCode.ILLEGAL_STATE, e.getMessage());
        } catch (Exception e) {
            throw new SimplePlayerException(ExceptionCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void setPositionUpdateInterval(long interval) throws SimplePlayerException, TException {
        try {
            // The interval is forwarded without a range check here; any player rejection surfaces
            // as UNKNOWN.
            player.setPositionUpdateInterval(interval);
        } catch (Exception e) {
            throw new SimplePlayerException(ExceptionCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void sendCommand(String commandJson) throws SimplePlayerException, TException {
        try {
            // The command JSON is not parsed here; validation is left to the player, whose
            // argument and state exceptions are mapped as in setPlayerStyle.
            player.sendCommand(commandJson);
        } catch (IllegalArgumentException e) {
            throw new SimplePlayerException(ExceptionCode.ILLEGAL_ARGUMENT, e.getMessage());
        } catch (IllegalStateException e) {
            throw new SimplePlayerException(ExceptionCode.ILLEGAL_STATE, e.getMessage());
        } catch (Exception e) {
            throw new SimplePlayerException(ExceptionCode.UNKNOWN, e.getMessage());
        }
    }

    /**
     * Maps the five listed conditions; any other condition value returns GOOD.
     */
    private PlayerStatus mapCondition(MediaPlayerStatus.MediaCondition condition) {
        switch (condition) {
            case ErrorChannel:
                return PlayerStatus.ERROR_CHANNEL;
            case WarningContent:
                return PlayerStatus.WARN_CONTENT;
            case ErrorContent:
                return PlayerStatus.ERROR_CONTENT;
            case ErrorUnknown:
                return PlayerStatus.ERROR_UNKNOWN;
            case WarningBandwidth:
                return PlayerStatus.WARN_BANDWIDTH;
            default:
                return PlayerStatus.GOOD;
        }
    }

    /**
     * Maps player states to protocol states. Finished becomes DONE and NoSource becomes NO_MEDIA;
     * Error and any unlisted state both become ERROR.
     */
    private PlayerState mapState(MediaPlayerStatus.MediaState state) {
        switch (state) {
            case NoSource:
                return PlayerState.NO_MEDIA;
            case PreparingMedia:
                return PlayerState.PREPARING_MEDIA;
            case ReadyToPlay:
                return PlayerState.READY_TO_PLAY;
            case Playing:
                return PlayerState.PLAYING;
            case Paused:
                return PlayerState.PAUSED;
            case Seeking:
                return PlayerState.SEEKING;
            case Finished:
                return PlayerState.DONE;
            case Error:
                return PlayerState.ERROR;
            default:
                return PlayerState.ERROR;
        }
    }

    /**
     * Inner class, so each instance is tied to an enclosing ProxyPlayerService. It records
     * counters under one namespace and operation and copies sender metadata into PropertyStore.
     */
    public class DeviceMetrics {
        /**
         * These constants serve both as keys read from the sender's metadata JSON and as
         * PropertyStore keys.
         */
        public static final String MANUFACTURER = "Manufacturer";
        public static final String DEVICE_MODEL = "DeviceModel";
        public static final String OS_VERSION = "OSVersion";
        public static final String FLING_PACKAGE_NAME = "PackageName";
        /**
         * The fallback value for any metadata field that is absent or cannot be parsed.
         */
        public static final String UNKNOWN_DEVICE_DATA = "Unknown";
        public static final String UUID = "Uuid";
        public static final String METRICS_NAMESPACE = "AmazonFling";
        public static final String METRICS_OPERATION = "AmazonFlingMetrics";
        public static final String METRICS_SOURCE = "MetricsClient";
        /**
         * When this is null, recordCounter records nothing.
         */
        public final MetricsFactory metricsFactory;

        public DeviceMetrics(Context context) {
            this.metricsFactory = AndroidMetricsFactoryImpl.getInstance(context);
        }

        /**
         * With null metadata, nothing is recorded or stored. With unparseable JSON, all six fields
         * stay "Unknown" and are still recorded and stored.
         */
        private void collectDeviceInfo(String deviceMetadata) {
            String manufacturer = UNKNOWN_DEVICE_DATA;
            String deviceModel = UNKNOWN_DEVICE_DATA;
            String osVersion = UNKNOWN_DEVICE_DATA;
            String packageName = UNKNOWN_DEVICE_DATA;
            String flingSdkVersion = UNKNOWN_DEVICE_DATA;
            String uuid = UNKNOWN_DEVICE_DATA;

            if (deviceMetadata != null) {
                try {
                    JSONObject jsonObject = new JSONObject(deviceMetadata);
                    // optString falls back per key. For example, {"Manufacturer":"X"} yields
                    // manufacturer X and "Unknown" for the other five fields.
                    manufacturer = jsonObject.optString(MANUFACTURER, UNKNOWN_DEVICE_DATA);
                    deviceModel = jsonObject.optString(DEVICE_MODEL, UNKNOWN_DEVICE_DATA);
                    osVersion = jsonObject.optString(OS_VERSION, UNKNOWN_DEVICE_DATA);
                    packageName = jsonObject.optString(FLING_PACKAGE_NAME, UNKNOWN_DEVICE_DATA);
                    flingSdkVersion = jsonObject.optString("FlingSDKVersion", UNKNOWN_DEVICE_DATA);
                    uuid = jsonObject.optString(UUID, UNKNOWN_DEVICE_DATA);
                } catch (JSONException e) {
                    // Ignore
                }

                // Five counters are recorded. The uuid is stored below but never recorded as a
                // counter.
                recordCounter(MessageBuilder.concat("Manufacturer: ", manufacturer));
                recordCounter(MessageBuilder.concat("DeviceModel: ", deviceModel));
                recordCounter(MessageBuilder.concat("OSVersion: ", osVersion));
                recordCounter(MessageBuilder.concat("PackageName: ", packageName));
                recordCounter(MessageBuilder.concat("FlingSDKVersion: ", flingSdkVersion));

                // All six values are written even when they are "Unknown", so each call with
                // metadata overwrites what an earlier call stored.
                PropertyStore.put(MANUFACTURER, manufacturer);
                PropertyStore.put(DEVICE_MODEL, deviceModel);
                PropertyStore.put(OS_VERSION, osVersion);
                PropertyStore.put(FLING_PACKAGE_NAME, packageName);
                PropertyStore.put("FlingSDKVersion", flingSdkVersion);
                PropertyStore.put(UUID, uuid);
            }
        }

        /**
         * Each counter is sent as its own concurrent event with a count of 1.0 and recorded right
         * away.
         */
        private void recordCounter(String counter) {
            if (metricsFactory == null) {
                return;
            }
            MetricEvent metricEvent = metricsFactory.createConcurrentMetricEvent(METRICS_NAMESPACE, METRICS_OPERATION);
            // Replaces each whitespace character and each comma with an underscore. For example,
            // "DeviceType:a b,c" becomes "DeviceType:a_b_c".
            String metricName = counter.replaceAll("\\s|,", "_");
            metricEvent.addCounter(metricName, 1.0);
            metricsFactory.record(metricEvent);
        }

        /**
         * The second argument is not used; this behaves exactly like the one-argument constructor.
         */
        public DeviceMetrics(Context context, Object ignored) {
            this(context);
        }

        /**
         * A static entry point that runs the private collectDeviceInfo on the given instance.
         */
        public static void reportDeviceInfo(DeviceMetrics deviceMetrics, String deviceMetadata) {
            deviceMetrics.collectDeviceInfo(deviceMetadata);
        }

        /**
         * A static entry point that runs the private recordCounter on the given instance, as used
         * by addStatusCallback.
         */
        public static void reportMetric(DeviceMetrics deviceMetrics, String metricName) {
            deviceMetrics.recordCounter(metricName);
        }
    }

    /**
     * These static accessors expose internal fields to code outside the instance. They return the
     * fields themselves, not copies.
     */
    public static SimplePlayerStatusCb.StatusChangedClient.StatusChangedClientFactory getStatusListener(ProxyPlayerService proxyPlayerService) {
        return proxyPlayerService.statusListener;
    }

    public static PlayerState mapStateOf(ProxyPlayerService proxyPlayerService, MediaPlayerStatus.MediaState mode) {
        return proxyPlayerService.mapState(mode);
    }

    public static PlayerStatus mapConditionOf(ProxyPlayerService proxyPlayerService, MediaPlayerStatus.MediaCondition condition) {
        return proxyPlayerService.mapCondition(condition);
    }

    public static Object getCallbackLock(ProxyPlayerService proxyPlayerService) {
        return proxyPlayerService.callbackLock;
    }

    public static CallbackRegistry getCallbackRegistry(ProxyPlayerService proxyPlayerService) {
        return proxyPlayerService.callbackRegistry;
    }

    /**
     * Returns the live map as a raw type. Callers that change it should hold callbackLock, as this
     * class's own methods do.
     */
    public static Map getCallbackCounts(ProxyPlayerService proxyPlayerService) {
        return proxyPlayerService.callbackCounts;
    }

    /**
     * Returns the same registry object as getCallbackRegistry.
     */
    public static CallbackRegistry getCallbackRegistryForRemoval(ProxyPlayerService proxyPlayerService) {
        return proxyPlayerService.callbackRegistry;
    }
}
