/*
 * Robolectric tests that drive the CalbeDorImpl singleton through register and unregister with a
 * timeout of 0. They check the order of listener callbacks, that a disconnect event arriving after
 * shutdown still lets the next register start, and that a pushed DEVICE_NAME setting reaches the
 * local device's friendly name. The singleton is shared by every test in the process, so each test
 * waits until the platform is STOPPED again, either directly or through RunningPlatform.close.
 */
package com.zalsalia.cymeren.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.auth.CymeRenUtil;
import calbedor.ServiceListener;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import settings2.SettingsSender;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowDexFile.class)
public class CalbeDorImplTest {
    @Test
    public void registerStartsCalbeDorAndUnregisterStopsItAfterTheTimeout() throws Exception {
        // Callbacks arrive on platform threads while the test thread reads the list, so the list
        // must tolerate concurrent access.
        List<String> events = new CopyOnWriteArrayList<>();
        CountDownLatch completed = new CountDownLatch(1);
        CountDownLatch failed = new CountDownLatch(1);
        ServiceListener listener = new ServiceListener() {
            @Override public void onStarted() { events.add("started"); }
            @Override public void onCompleted() { events.add("completed"); completed.countDown(); }
            @Override public void onStopped() { events.add("stopped"); }
            @Override public void onFailed(Exception e) { events.add("failed " + e); failed.countDown(); }
        };
        CalbeDorImpl calbeDor = CalbeDorImpl.getInstance();
        // With a timeout of 0, unregister lets the platform stop at once, which the 10 s waits
        // below rely on.
        calbeDor.setTimeout(0);

        calbeDor.register(RuntimeEnvironment.getApplication(), listener);
        assertTrue(completed.await(20, TimeUnit.SECONDS));
        assertTrue(calbeDor.isStarted());
        assertEquals(Arrays.asList("started", "completed"), events);

        calbeDor.unregister(listener);
        // After unregister the listener gets onStopped and then onFailed with a null exception, as
        // the expected list "failed null" shows.
        assertTrue(failed.await(10, TimeUnit.SECONDS));
        // The state changes on another thread after the callbacks, so it is polled every 20 ms for
        // at most 10 s.
        long end = System.currentTimeMillis() + 10000;
        while (calbeDor.state != CalbeDorImpl.State.STOPPED && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(CalbeDorImpl.State.STOPPED, calbeDor.state);
        assertEquals(Arrays.asList("started", "completed", "stopped", "failed null"), events);
    }

    @Test
    public void aNotReadyEventAfterShutdownDoesNotKeepTheNextRegisterFromStarting() throws Exception {
        // Starts and fully stops a platform first, so the disconnect below reaches a platform that
        // has already shut down.
        new RunningPlatform(RuntimeEnvironment.getApplication()).close();
        // Fires the connection listener's disconnect by hand as a late not-ready event; the
        // register that follows must still reach started.
        CalbeDorImpl.getInstance().connectionListener.onDisconnected();
        try (RunningPlatform platform = new RunningPlatform(RuntimeEnvironment.getApplication())) {
            assertTrue(CalbeDorImpl.getInstance().isStarted());
        }
    }

    @Test
    public void pushedDeviceNameReachesTheLocalDeviceThroughTheAndroidPlatformsAccountFeature() throws Exception {
        try (RunningPlatform platform = new RunningPlatform(RuntimeEnvironment.getApplication())) {
            SettingsSender.pushSettings(Collections.singletonMap("DEVICE_NAME", "Living room"));
            assertEquals("Living room", CymeRenUtil.getLocalDevice(false).getFriendlyName());
        }
    }
}
