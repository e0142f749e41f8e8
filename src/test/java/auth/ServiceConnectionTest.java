package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import app.auth.CymeRenUtil;
import app.connection.Description2;
import app.connection.Device2;
import app.connection.Route2;
import app.transport.TcpTransportFactory;
import discovery.PlatformManager;
import app.player.PositionMode;
import app.service.CymeRenListener;
import com.zalsalia.cymeren.platform.ShadowDexFile;
import com.zalsalia.cymeren.service.Loopback;
import com.zalsalia.cymeren.service.fling.media.SimplePlayer;
import com.zalsalia.cymeren.services.WPProcessor;
import com.zalsalia.cymeren.services.WPServer;
import com.zalsalia.cymeren.services.android.CymeRenPlatform;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.apache.thrift.TProcessor;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import processing.ServiceBoundProcessor;
import service.error.ServiceErrorException;

/** Calls through ServiceConnection to a SimplePlayer hosted on the running platform's WPServer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowDexFile.class)
public class ServiceConnectionTest {
    /** Hosts a player implementation under a sid, as a CalbeDorService's processors are hosted. */
    static class PlayerService extends ServiceBoundProcessor {
        /**
         * The recorder from Loopback; every call the processor decodes lands here, and the tests
         * expect each one to be appended to their list as the method name followed by its
         * arguments.
         */
        final SimplePlayer.Player2 player;
        final Description2 description = new Description2();

        PlayerService(String sid, SimplePlayer.Player2 player) {
            this.player = player;
            description.setSid(sid);
            description.setVersion((short) 1);
        }

        /**
         * Builds a new PlayerProcessor around the same player on every call, so however often the
         * server asks, all calls reach the one recorder.
         */
        @Override public TProcessor getProtocol() { return new SimplePlayer.PlayerProcessor<>(player); }
        @Override public Description2 getDescription() { return description; }
    }

    /**
     * Only onConnected does anything: it releases the latch that startPlatform waits on. The latch
     * is declared below, which the language allows because the method body reads it only when the
     * callback runs, after construction.
     */
    final CymeRenListener listener = new CymeRenListener() {
        @Override public void onConnected() { connected.countDown(); }
        @Override public void onDisconnected() { }
        @Override public void onStateChanged(int state) { }
        @Override public void onError(int errorCode) { }
    };
    final CountDownLatch connected = new CountDownLatch(1);

    @Before
    public void startPlatform() throws Exception {
        CymeRenPlatform.bind(RuntimeEnvironment.getApplication(), listener);
        // Waits at most 20 seconds; a false return fails the test before any server is created.
        assertTrue(connected.await(20, TimeUnit.SECONDS));
    }

    @After
    public void stopPlatform() {
        CymeRenPlatform.unbind(listener);
    }

    @Test
    public void callReachesHostedPlayerOverTheMemoryChannel() throws Exception {
        List<String> calls = new ArrayList<>();
        PlayerService service = new PlayerService("test.player", Loopback.recorder(SimplePlayer.Player2.class, calls, name -> null));
        WPServer server = new WPServer(CymeRenUtil.createServer("test", new WPProcessor[] {service}));
        server.start();
        try {
            ServiceConnection<SimplePlayer.PlayerClient, SimplePlayer.PlayerClient> connection =
                    new ServiceConnection<>(service.getDescription(), new SimplePlayer.PlayerClient.PlayerClientFactory());
            SimplePlayer.PlayerClient client = connection.connectDefault();
            client.setMute(true);
            client.seek(PositionMode.ABSOLUTE, 1200L);
            connection.close();
            // The channel is read after close and still reports the one that carried the calls; a
            // connection made from a description alone is expected to use memory.
            assertEquals("memory", connection.getChannel());
        } finally {
            server.stop();
        }
        // Order matters: setMute must be recorded before seek, and 1200 must appear as a plain
        // number without the L suffix.
        assertEquals(Arrays.asList("setMute true", "seek " + PositionMode.ABSOLUTE + " 1200"), calls);
    }

    @Test
    public void callReachesHostedPlayerOverTheInetChannelOnLoopback() throws Exception {
        List<String> calls = new ArrayList<>();
        PlayerService service = new PlayerService("test.player.inet", Loopback.recorder(SimplePlayer.Player2.class, calls, name -> null));
        WPServer server = new WPServer(CymeRenUtil.createServer("test", new WPProcessor[] {service}));
        server.start();
        try {
            // This device as another device sees it: its inet route, at 127.0.0.1.
            Route2 route = new Route2();
            route.setIpv4("127.0.0.1");
            // The port is read from the running platform's inet channel, so the route points at
            // the listener this process opened; a fixed port would miss it.
            route.setUnsecurePort(((TcpTransportFactory) PlatformManager.peekInstance().getChannel("inet")).port);
            Device2 device = new Device2("peer", "peer-uuid", 0);
            device.putToRoutes("inet", route);
            ServiceConnection<SimplePlayer.PlayerClient, SimplePlayer.PlayerClient> connection =
                    new ServiceConnection<>(device, service.getDescription(), new SimplePlayer.PlayerClient.PlayerClientFactory());
            SimplePlayer.PlayerClient client = connection.connectDefault();
            client.play();
            client.setVolume(0.5);
            connection.close();
            assertEquals("inet", connection.getChannel());
        } finally {
            server.stop();
        }
        assertEquals(Arrays.asList("play", "setVolume 0.5"), calls);
    }

    @Test
    public void localServiceNobodyServesFailsAsUnreachable() throws Exception {
        // Only a sid is set, and this test starts no WPServer, so nothing hosts it.
        Description2 description = new Description2();
        description.setSid("no.such.service");
        ServiceConnection<SimplePlayer.PlayerClient, SimplePlayer.PlayerClient> connection =
                new ServiceConnection<>(description, new SimplePlayer.PlayerClient.PlayerClientFactory());
        try {
            connection.connectDefault();
            fail("expected ServiceErrorException");
        } catch (ServiceErrorException e) {
            // a local service whose channel refuses nothing but cannot be opened: 1011
            assertEquals(ServiceErrorException.CODE_1011, e.getType());
        }
    }
}
