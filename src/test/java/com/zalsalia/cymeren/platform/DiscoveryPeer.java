/*
 * Runs device A in a JVM of its own and gives device B a handle to it. start launches this class's
 * main with the current JVM's java binary and class path, passing the loopback address and the
 * host class as system properties. main runs the serve test through JUnitCore. serve starts the
 * platform, calls the host, prints "UUID <uuid>" and blocks on stdin. Running reads that line in
 * its constructor, so start returns only once A is ready, and it stops A by closing A's stdin. A's
 * stderr is inherited, while its stdout is piped to B.
 */
package com.zalsalia.cymeren.platform;

import static com.ralretia.vn.b1_project.utils.ads.AppStartKt.onWifi;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.auth.CymeRenUtil;
import app.player.PlayerConstants;
import calbedor.CalbeDorAccess;
import com.amazon.whisperlink.android.util.NetworkAddressUtil;
import com.zalsalia.cymeren.service.Loopback;
import com.zalsalia.cymeren.service.fling.media.SimplePlayer;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Device A of the two-device tests, run in a JVM of its own (the platform is one per process):
 * starts the platform on Wi-Fi, runs the host named by {@link #HOST} (by default it binds the player),
 * prints its uuid and stops when its input closes. What the host prints reaches device B.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowDexFile.class)
public class DiscoveryPeer {
    /**
     * System property naming the host class; serve falls back to BindsPlayer when it is unset.
     */
    static final String HOST = "peer.host";

    /** Device A as device B sees it: its process, its uuid and its output. */
    public static final class Running implements AutoCloseable {
        public final Process process;
        public final String uuid;
        private final BufferedReader out;

        Running(Process process) throws IOException {
            this.process = process;
            out = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Blocks until A prints its uuid line; substring(5) drops the "UUID " prefix, so "UUID
            // abc" gives "abc".
            uuid = awaitLine("UUID ").substring(5);
        }

        /** The rest of the first line device A prints that starts with the prefix. */
        public String awaitLine(String prefix) throws IOException {
            String line;
            // Lines without the prefix are consumed and dropped, so a later call cannot see them.
            // The returned line keeps its prefix, as the "FILE ..." comparison in
            // RemoteServicesTest expects.
            while ((line = out.readLine()) != null && !line.startsWith(prefix)) {
                // A's other output
            }
            // A null line means A's output ended, for example because A exited, before any
            // matching line.
            assertTrue("peer printed no " + prefix, line != null);
            return line;
        }

        /** Stops device A: its platform stops when its input closes. */
        public void stop() throws Exception {
            // Closing A's stdin makes serve's read return -1, so A leaves its try block and stops
            // its platform. The wait result is not checked.
            process.getOutputStream().close();
            process.waitFor(20, TimeUnit.SECONDS);
        }

        @Override public void close() throws Exception {
            stop();
            // destroy covers an A that has not exited within the 20 s wait in stop.
            process.destroy();
            process.waitFor(10, TimeUnit.SECONDS);
        }
    }

    /** Starts device A on 127.0.0.1 with the host, a Callable class with a public no-argument constructor. */
    public static Running start(Class<? extends Callable<?>> host) throws IOException {
        // B's own platform uses the same loopback address as A, so the two can see each other.
        System.setProperty(NetworkAddressUtil.ADDRESS_PROPERTY, "127.0.0.1");
        return new Running(new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-D" + NetworkAddressUtil.ADDRESS_PROPERTY + "=127.0.0.1", "-D" + HOST + "=" + host.getName(),
                "-Drobolectric.usePreinstrumentedJars=false", "--add-opens", "java.base/java.io=ALL-UNNAMED",
                "-cp", System.getProperty("java.class.path"), DiscoveryPeer.class.getName())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start());
    }

    /** The default host: binds a player that keeps nothing. */
    public static class BindsPlayer implements Callable<Object> {
        @Override public Object call() throws Exception {
            // The recorder's list is never read here, and every call is answered with null.
            return CalbeDorAccess.getPlayerProvider().bindService(PlayerConstants.PROVIDER_ID, SimplePlayer.Player2.class,
                    Loopback.recorder(SimplePlayer.Player2.class, new ArrayList<>(), name -> null));
        }
    }

    public static void main(String[] args) {
        // JUnitCore does not end the process itself, so the exit status carries serve's result: 0
        // on success, 1 otherwise.
        System.exit(JUnitCore.runClasses(DiscoveryPeer.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void serve() throws Exception {
        try (RunningPlatform platform = new RunningPlatform(onWifi())) {
            ((Callable<?>) Class.forName(System.getProperty(HOST, BindsPlayer.class.getName()))
                    .getConstructor().newInstance()).call();
            System.out.println("UUID " + CymeRenUtil.getLocalUuid());
            // Flushed so that B's readLine gets the uuid before A blocks on its input.
            System.out.flush();
            while (System.in.read() != -1) {
                // runs until device B closes the input
            }
        }
    }
}
