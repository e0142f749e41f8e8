/*
 * Starts device A in a second process with DiscoveryPeer.start(Receiver.class). Receiver builds
 * ControlsHost and PlayerHost there, and their KeepingPlayer and media controls print one line per
 * command. This test acts as device B: it waits until its discovery lists A's player, reads A's
 * Device2 from the registrar, and drives A through FlingMediaDevice. Each command is checked both
 * by its returned future and by the line A prints, which a.awaitLine reads. Status changes flow
 * back through a StatusListener into a queue. Last, the test calls nextMedia on A's controls
 * service and expects the matching CONTROL line.
 */
package app.fling.device;

import com.zalsalia.cymeren.platform.RunningPlatform;
import app.endpoint.SingleValueValidator;
import filters.FilterKey;
import static com.ralretia.vn.b1_project.utils.ads.AppStartKt.onWifi;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import app.auth.CymeRenUtil;
import app.connection.Device2;
import app.endpoint.EndpointImpl;
import app.connection.Description2;
import app.fling.proxy.ReceiverAdaptor;
import app.media.BaseMediaService;
import app.media.PlaybackListener;
import app.player.PlayerConstants;
import app.player.service.MediaInfo;
import app.player.service.MediaPlaybackService;
import app.service.CalbeDorService;
import auth.ServiceConnection;
import calbedor.CalbeDorAccess;
import calbedor.DeviceInfo;
import com.zalsalia.calbedor.fling.media.service.CustomMediaPlayer;
import com.zalsalia.calbedor.fling.media.service.MediaPlayerStatus;
import com.zalsalia.calbedor.fling.media.service.MediaPlayerStatus.MediaState;
import com.zalsalia.cymeren.platform.DiscoveryPeer;
import com.zalsalia.cymeren.platform.ShadowDexFile;
import com.zalsalia.cymeren.mediaservice.MediaService;
import com.zalsalia.cymeren.service.Registrar;
import com.zalsalia.cymeren.services.WPProcessor;
import com.zalsalia.cymeren.services.WPServer;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import org.apache.thrift.TProcessor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import search.DiscoveryManager;
import search.SearchFilter;
import search.Validator;

/**
 * Device B flings a clip to device A (DiscoveryPeer, another JVM), whose MediaPlaybackService
 * hosts a player that keeps what it is told and prints it; A's CalbeDorService serves its media
 * controls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowDexFile.class)
public class FlingMediaDeviceTest {
    /**
     * KeepingPlayer only stores this URL and prints it back; nothing in this test fetches it.
     */
    static final String CLIP = "http://127.0.0.1:8088/clip.mp4";
    /**
     * The service id of A's media controls. ControlsHost and the test's connection both use it, so
     * the two must match.
     */
    static final String CONTROLS = "test.media.controls";

    /** Device A's host: the receiver service as Android creates it, with a player that keeps what it is told. */
    public static class Receiver implements Callable<Object> {
        /**
         * Runs inside A's process. ControlsHost is kept so its server can be polled; PlayerHost's
         * server is reached through ReceiverAdaptor.getServer instead.
         */
        @Override public Object call() throws Exception {
            ControlsHost controls = Robolectric.buildService(ControlsHost.class).create().get();
            Robolectric.buildService(PlayerHost.class).create();
            // Waits up to 20 seconds for both servers to be serving, then returns either way.
            long end = System.currentTimeMillis() + 20000;
            while (!(serving(controls.server) && serving(ReceiverAdaptor.getServer())) && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            return null;
        }

        static boolean serving(WPServer server) {
            // A server that has not been created yet counts as not serving.
            return server != null && server.isServing();
        }
    }

    /** A CalbeDorService as a host subclasses it: it serves media controls that print what they are told. */
    public static class ControlsHost extends CalbeDorService {
        /**
         * The single processor returned is what this host serves. Its listener prints one CONTROL
         * line per command.
         */
        @Override public WPProcessor[] createProcessors() {
            BaseMediaService controls = new BaseMediaService(CONTROLS) {
                // Wraps the service in the Thrift processor that decodes incoming media control
                // calls.
                @Override public TProcessor getProtocol() { return new MediaService.ServiceConnection<>(this); }
            };
            controls.setListener(new PlaybackListener() {
                @Override public void onPlay() { say("CONTROL play"); }
                @Override public void onPause() { say("CONTROL pause"); }
                @Override public void onStop() { say("CONTROL stop"); }
                @Override public void onPrevious() { say("CONTROL previous"); }
                @Override public void onNext() { say("CONTROL next"); }
                @Override public void onSeek(long position) { say("CONTROL seek " + position); }
            });
            return new WPProcessor[] {controls};
        }
    }

    public static class PlayerHost extends MediaPlaybackService {
        /**
         * Replaces the real player with KeepingPlayer, so commands from B arrive there.
         */
        @Override public CustomMediaPlayer createMediaPlayer() { return new KeepingPlayer(); }
        /**
         * The player registers under the player provider id, which awaitPlayerOf's filter searches
         * for.
         */
        @Override public String getServiceName() { return PlayerConstants.PROVIDER_ID; }
        /**
         * Returning null refuses binding; B reaches the player over the network instead.
         */
        @Override public IBinder onBind(Intent intent) { return null; }
    }

    /** Keeps the source, state, position, volume and mute; prints each command for device B to read. */
    static class KeepingPlayer implements CustomMediaPlayer {
        /**
         * Copy-on-write so listeners can be added or removed from other threads while told
         * iterates over them.
         */
        final List<StatusListener> listeners = new CopyOnWriteArrayList<>();
        String url;
        /**
         * Starts as NoSource; only told changes the state.
         */
        MediaState state = MediaState.NoSource;
        long position;
        /**
         * Stays at full volume until setVolume is called.
         */
        double volume = 1;
        boolean muted;

        /**
         * Prints first, then changes the state, then gives every listener the new status and the
         * current position. A listener therefore never sees the old state.
         */
        void told(String line, MediaState next) {
            say(line);
            state = next;
            for (StatusListener listener : listeners) {
                listener.onStatusChanged(getStatus(), position);
            }
        }

        @Override public MediaPlayerStatus getStatus() {
            // The condition is always Good; volume and mute are taken from the fields.
            MediaPlayerStatus status = new MediaPlayerStatus(state, MediaPlayerStatus.MediaCondition.Good);
            status.setVolume(volume);
            status.setMuted(muted);
            return status;
        }

        @Override public void load(String sourceUrl, String title, boolean autoplay, boolean preload) {
            url = sourceUrl;
            // autoplay selects Playing, otherwise ReadyToPlay. Example: load(u, t, false, false)
            // leaves the state ReadyToPlay.
            told("LOADED " + url, autoplay ? MediaState.Playing : MediaState.ReadyToPlay);
        }

        @Override public void play() {
            // Calling play before any source is set throws, so the caller sees an error instead of
            // a PLAYED line.
            if (url == null) {
                throw new IllegalStateException("no media");
            }
            told("PLAYED " + url, MediaState.Playing);
        }

        @Override public void pause() { told("PAUSED " + url, MediaState.Paused); }
        @Override public void stop() { told("STOPPED " + url, MediaState.Finished); }
        @Override public void seek(PlayerSeekMode mode, long to) {
            // Absolute mode sets the position; any other mode adds to it. Example: at 1500, a
            // relative seek of 500 gives 2000.
            position = mode == PlayerSeekMode.Absolute ? to : position + to;
            // The state is kept; only the position changes.
            told("SEEKED " + position, state);
        }
        /**
         * seekTo is always an absolute seek.
         */
        @Override public void seekTo(long to) { seek(PlayerSeekMode.Absolute, to); }
        /**
         * Each setter stores its value before told, so the status sent to listeners already holds
         * it.
         */
        @Override public void setVolume(double v) { volume = v; told("VOLUME " + v, state); }
        @Override public void setMuted(boolean m) { muted = m; told("MUTED " + m, state); }
        /**
         * setSource and setUrl set the url silently: nothing is printed and no listener is
         * notified.
         */
        @Override public boolean setSource(String source) { url = source; return true; }
        @Override public void setUrl(String source) { url = source; }
        @Override public void setTitle(String title) { }
        /**
         * The duration is always 0 here.
         */
        @Override public long getDuration() { return 0; }
        @Override public long getPosition() { return position; }
        @Override public double getVolume() { return volume; }
        @Override public boolean isMuted() { return muted; }
        @Override public boolean isReady() { return url != null; }
        /**
         * Only the url is filled in; the other two fields are null.
         */
        @Override public MediaInfo getMediaInfo() { return new MediaInfo(url, null, null); }
        /**
         * Only video MIME types are accepted, e.g. video/mp4 but not audio/mpeg.
         */
        @Override public boolean isMimeTypeSupported(String mimeType) { return mimeType.startsWith("video/"); }
        @Override public void setPlayerStyle(String styleJson) { }
        @Override public void setPositionUpdateInterval(long freqMs) { }
        @Override public void sendCommand(String command) { }
        @Override public void addStatusListener(StatusListener listener) { listeners.add(listener); }
        @Override public void removeStatusListener(StatusListener listener) { listeners.remove(listener); }
    }

    /** A line for device B to read. */
    static void say(String line) {
        // Flushed at once so the other process receives the line without waiting for a full
        // buffer.
        System.out.println(line);
        System.out.flush();
    }

    @Test
    public void flingsAClipToThePeerAndDrivesItsPlayer() throws Exception {
        // Both A and B's platform, built from onWifi()'s result, are closed by try-with-resources
        // when the test ends or fails.
        try (DiscoveryPeer.Running a = DiscoveryPeer.start(Receiver.class);
             RunningPlatform platform = new RunningPlatform(onWifi())) {
            // Blocks until B's discovery lists A with the player service, so the lookups below can
            // find A.
            awaitPlayerOf(a.uuid);
            Device2 deviceA;
            // The registrar connection is closed in finally, even if getDevice throws.
            ServiceConnection<Registrar.Iface, Registrar.Client> registrar = CymeRenUtil.connectToRegistrar();
            try {
                deviceA = registrar.getClient().getDevice(a.uuid);
            } finally {
                registrar.close();
            }

            FlingMediaDevice player = new FlingMediaDevice(deviceA);
            BlockingQueue<MediaState> told = new LinkedBlockingQueue<>();
            // Collects every state A reports, in order.
            CustomMediaPlayer.StatusListener statuses = (status, position) -> told.add(status.getState());
            // Each call returns a future. The 20-second get bounds how long the test waits on A.
            player.addStatusListener(statuses).get(20, SECONDS);
            player.setUrl(CLIP, "clip", false, false).get(20, SECONDS);
            // awaitLine waits for A's next line with this prefix, which confirms the command
            // reached the player.
            assertEquals("LOADED " + CLIP, a.awaitLine("LOADED "));
            player.play().get(20, SECONDS);
            assertEquals("PLAYED " + CLIP, a.awaitLine("PLAYED "));
            assertEquals(MediaState.Playing, player.getStatus().get(20, SECONDS).getState());
            // Earlier states, such as ReadyToPlay, may be queued first. The loop drains states
            // until Playing arrives or poll times out after 20 seconds and gives null.
            MediaState last;
            do {
                last = told.poll(20, SECONDS);
            } while (last != null && last != MediaState.Playing);
            assertEquals(MediaState.Playing, last);

            player.pause().get(20, SECONDS);
            assertEquals("PAUSED " + CLIP, a.awaitLine("PAUSED "));
            // An absolute seek to 1500 prints SEEKED 1500 whatever the earlier position was.
            player.seek(CustomMediaPlayer.PlayerSeekMode.Absolute, 1500).get(20, SECONDS);
            assertEquals("SEEKED 1500", a.awaitLine("SEEKED "));
            player.setVolume(0.5).get(20, SECONDS);
            player.setMute(true).get(20, SECONDS);
            MediaPlayerStatus status = player.getStatus().get(20, SECONDS);
            // Volume and mute do not change the state, so it is still Paused from the pause above.
            assertEquals(MediaState.Paused, status.getState());
            // A delta of 0 means 0.5 must come back exactly.
            assertEquals(0.5, status.getVolume(), 0);
            assertTrue(status.isMuted() && player.isMuted().get(20, SECONDS));
            // Removed before the controls check, so no more statuses are queued.
            player.removeStatusListener(statuses).get(20, SECONDS);

            Description2 controls = new Description2();
            controls.setSid(CONTROLS);
            // A second connection, to the controls service by its sid, separate from the player.
            ServiceConnection<MediaService.MediaControl, MediaService.MediaClient> connection =
                    new ServiceConnection<>(deviceA, controls, new MediaService.MediaClient.MediaClientFactory());
            try {
                // Should reach ControlsHost's onNext on A and print CONTROL next.
                connection.connectDefault().nextMedia();
            } finally {
                connection.close();
            }
            assertEquals("CONTROL next", a.awaitLine("CONTROL "));
            a.stop();
        }
    }

    /** Device B's discovery lists device A with its player. */
    private static void awaitPlayerOf(String uuid) throws Exception {
        // Counted down on the first update that includes A. Later updates count down a latch
        // already at zero, which does nothing.
        CountDownLatch found = new CountDownLatch(1);
        // The same single-value sid criterion InstallManager uses, here matched against the player
        // id.
        Validator<String> sid = new SingleValueValidator<>(FilterKey.SID);
        CalbeDorAccess.getSettingsStore().addListener(new DiscoveryManager.DiscoveryListener() {
            @Override public void onEndpointsUpdated(List<DeviceInfo> endpoints) {
                for (DeviceInfo endpoint : endpoints) {
                    if (uuid.equals(((EndpointImpl) endpoint).getUuid())) {
                        found.countDown();
                    }
                }
            }
            @Override public void onRefreshComplete() { }
        }, new SearchFilter() {
            @Override public Map<Validator, Iterable> getCriteria() {
                return Collections.singletonMap(sid, Collections.singletonList(PlayerConstants.PROVIDER_ID));
            }
        });
        // Fails if A is not listed within 30 seconds.
        assertTrue("device A not found", found.await(30, SECONDS));
    }
}
