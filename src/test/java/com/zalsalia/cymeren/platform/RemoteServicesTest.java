/*
 * Runs two cross-process checks in which a DiscoveryPeer, started from one of the nested Callable
 * classes, binds a service on its own player provider while this JVM finds that peer by its uuid.
 * HostsInstall shadows a package at version 1.2.3 before binding InstallManager. HostsFiles binds
 * a FileTransferServer over a fresh temp folder and prints one "FILE name hash" line per file
 * whenever a session closes, which sentFileArrivesWholeAndReadsBack matches through
 * peer.awaitLine. Both tests share the CalbeDorImpl singleton: the @Before hook zeroes its timeout
 * and the @After hook polls until its state is STOPPED.
 */
package com.zalsalia.cymeren.platform;

import static com.ralretia.vn.b1_project.utils.ads.AppStartKt.onWifi;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import app.connection.Description2;
import app.filetransfer.FileTransferServer;
import app.filetransfer.access.AccessMode;
import app.filetransfer.access.FileTransferConstants;
import app.install.InstallHelper;
import app.install.PackageInstaller;
import auth.ServiceConnection;
import calbedor.CalbeDorAccess;
import com.zalsalia.calbedor.install.impl.RemoteInstallServiceImpl;
import com.zalsalia.calbedor.service.install.InstallService;
import com.zalsalia.cymeren.filetransfer.FileTransfer;
import install.InstallConstants;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.apache.thrift.TException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import services.InstallManager;

/** Device B calls the install and file transfer services that device A (DiscoveryPeer, another JVM) hosts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowDexFile.class)
public class RemoteServicesTest {
    /**
     * The peer side installs this name and the test side queries it, so both sides must use this
     * one constant for the version lookup to hit.
     */
    static final String PACKAGE = "com.example.tvapp";

    /** Device A: a package at version 1.2.3 and the install service. */
    public static class HostsInstall implements Callable<Object> {
        @Override public Object call() throws Exception {
            // This runs inside the peer JVM, so the application and shadowed package manager here
            // are the peer's own, not the test's.
            Application app = RuntimeEnvironment.getApplication();
            PackageInfo info = new PackageInfo();
            info.packageName = PACKAGE;
            info.versionName = "1.2.3";
            shadowOf(app.getPackageManager()).installPackage(info);
            // InstallManager is built over the same application whose package manager now holds
            // the package at 1.2.3.
            return CalbeDorAccess.getPlayerProvider().bindService(InstallConstants.INSTALL_PREFIX,
                    InstallService.Iface.class, new InstallManager(app));
        }
    }

    /** Device A: the file transfer service over an empty folder; prints each file's hash when a session closes. */
    public static class HostsFiles implements Callable<Object> {
        @Override public Object call() throws Exception {
            // A new temp directory per call, so the listing after close holds only files written
            // to this peer.
            File root = Files.createTempDirectory("received").toFile();
            return CalbeDorAccess.getPlayerProvider().bindService(FileTransferConstants.FILE_SCHEME,
                    FileTransfer.FileTransferService.class, new FileTransferServer(root) {
                        @Override public void close(int sessionid) throws TException {
                            // super.close runs before the listing, so the hash is taken after the
                            // server's own close handling for the session.
                            super.close(sessionid);
                            // Every file in root is printed on every close, so the write session's
                            // close and the later read session's close each print a line for
                            // notes.txt.
                            for (File file : root.listFiles()) {
                                try {
                                    System.out.println("FILE " + file.getName() + " " + sha256(Files.readAllBytes(file.toPath())));
                                } catch (Exception e) {
                                    // Read or digest failures are wrapped in TException, the only
                                    // checked exception close declares.
                                    throw new TException(e);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Hex of a 32-byte SHA-256 digest, giving 64 lowercase characters; the test hashes the UTF-8
     * bytes it sent and the peer hashes the bytes on disk, so equal strings mean byte-identical
     * content.
     */
    static String sha256(byte[] bytes) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes));
    }

    /**
     * The singleton outlives each test, so its settings and state carry over from one test to the
     * next.
     */
    private final CalbeDorImpl calbeDor = CalbeDorImpl.getInstance();

    @Before
    public void stopsAtOnce() {
        // Reset before every test rather than once, because the singleton keeps the value between
        // tests.
        calbeDor.setTimeout(0);
    }

    /** The install helper lets its platform go; the next test starts from a stopped one. */
    @After
    public void waitsForThePlatformToStop() throws Exception {
        // Polls every 20 ms for up to 10 s; when the deadline passes it returns without failing.
        long end = System.currentTimeMillis() + 10000;
        while (calbeDor.state != CalbeDorImpl.State.STOPPED && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    @Test
    public void peersInstallerAnswersTheVersionFromItsPackageManager() throws Exception {
        try (DiscoveryPeer.Running peer = DiscoveryPeer.start(HostsInstall.class)) {
            // Completed from the listener's callback; get with a 30 s limit throws
            // TimeoutException if the peer's installer never shows up.
            CompletableFuture<PackageInstaller> found = new CompletableFuture<>();
            InstallHelper helper = new InstallHelper(onWifi());
            helper.register(new InstallHelper.InstallListener() {
                @Override public void onStarted() { }
                @Override public void onInstalled(PackageInstaller installer) {
                    // Only the installer whose install path equals the peer's uuid is taken, so
                    // installers for other devices are ignored; a second complete call on the
                    // future has no effect.
                    if (peer.uuid.equals(installer.getInstallPath())) {
                        found.complete(installer);
                    }
                }
                @Override public void onFailed(PackageInstaller installer) { }
            });
            try {
                PackageInstaller installer = found.get(30, TimeUnit.SECONDS);
                assertEquals("1.2.3", installer.fetchVersion(PACKAGE).get(30, TimeUnit.SECONDS));
                // An absent package yields the NOT_INSTALLED_ERROR value from the future rather
                // than an exception.
                assertEquals(PackageInstaller.NOT_INSTALLED_ERROR, installer.fetchVersion("com.example.absent").get(30, TimeUnit.SECONDS));
                // Idle, the installer's worker ends, so a dropped installer leaves no thread behind.
                ThreadPoolExecutor pool = (ThreadPoolExecutor) ((RemoteInstallServiceImpl) installer).executor;
                // Waits up to 10 s in 50 ms steps for the worker to end; the cast assumes the
                // installer is a RemoteInstallServiceImpl whose executor is a ThreadPoolExecutor.
                for (long end = System.currentTimeMillis() + 10_000; pool.getPoolSize() > 0 && System.currentTimeMillis() < end; ) {
                    Thread.sleep(50);
                }
                assertEquals(0, pool.getPoolSize());
            } finally {
                // In finally so the listener is removed even when an assertion fails, and before
                // the peer resource closes.
                helper.unregister();
            }
        }
    }

    @Test
    public void sentFileArrivesWholeAndReadsBack() throws Exception {
        // Each line is 17 chars but 22 UTF-8 bytes (three 2-byte umlauts and a 3-byte check mark),
        // so 3000 lines make 51,000 chars and 66,000 bytes; char counts and byte counts differ
        // throughout.
        String text = "Zeile \u00e4\u00f6\u00fc \u2713 line\n".repeat(3000);
        // Both resources close in reverse order, the platform first and then the peer.
        try (DiscoveryPeer.Running peer = DiscoveryPeer.start(HostsFiles.class);
             RunningPlatform platform = new RunningPlatform(onWifi())) {
            Description2 files = new Description2();
            // Uses the same FILE_SCHEME constant HostsFiles binds under, so the connection reaches
            // that service.
            files.setSid(FileTransferConstants.FILE_SCHEME);
            ServiceConnection<FileTransfer.FileTransferClient, FileTransfer.FileTransferClient> connection = new ServiceConnection<>(
                    platform.find(peer.uuid), files, new FileTransfer.FileTransferClient.ClientFactory());
            FileTransfer.FileTransferClient client = connection.connectDefault();
            int session = client.open("notes.txt", AccessMode.WRITE);
            // 51,000 chars in 4096-char pieces give 12 full chunks and a last one of 1848; every
            // char is in the BMP, so substring never splits a surrogate pair.
            for (int at = 0; at < text.length(); at += 4096) {
                client.sendChunk(session, text.substring(at, Math.min(text.length(), at + 4096)));
            }
            // Closing runs the peer's overridden close, which prints the line compared next.
            client.close(session);
            assertEquals("FILE notes.txt " + sha256(text.getBytes(StandardCharsets.UTF_8)), peer.awaitLine("FILE "));

            StringBuilder back = new StringBuilder();
            session = client.open("notes.txt", AccessMode.READ);
            // An empty chunk ends the read, so recvChunk returning "" is taken as end of file.
            for (String chunk; !(chunk = client.recvChunk(session)).isEmpty(); ) {
                back.append(chunk);
            }
            client.close(session);
            connection.close();
            // Compares all 51,000 chars read back against what was sent.
            assertEquals(text, back.toString());
        }
    }
}
