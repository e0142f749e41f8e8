/*
 * Tests CymeRenPlatform bind and unbind against the instance PlatformManager holds. The first test
 * expects a bind to start the platform and call onConnected, and the last unbind to stop it within
 * 10 s. The second test unbinds before the pending start has run, waits on the main executor, then
 * reruns the first test to show that a later bind still starts the platform.
 */
package com.zalsalia.cymeren.services.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.auth.AsyncExecutor;
import app.service.CymeRenListener;
import com.zalsalia.cymeren.platform.ShadowDexFile;
import discovery.PlatformManager;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowDexFile.class)
public class CymeRenPlatformTest {
    @Test
    public void bindStartsThePlatformAndTheLastUnbindStopsIt() throws Exception {
        CountDownLatch connected = new CountDownLatch(1);
        CymeRenListener listener = new CymeRenListener() {
            @Override public void onConnected() { connected.countDown(); }
            @Override public void onDisconnected() { }
            @Override public void onStateChanged(int state) { }
            @Override public void onError(int errorCode) { }
        };
        // bind must accept the listener; the start itself is reported asynchronously through
        // onConnected.
        assertTrue(CymeRenPlatform.bind(RuntimeEnvironment.getApplication(), listener));
        assertTrue(connected.await(20, TimeUnit.SECONDS));
        assertTrue(PlatformManager.peekInstance().isStarted());

        assertTrue(CymeRenPlatform.unbind(listener));
        long end = System.currentTimeMillis() + 10000;
        // The stop is asynchronous, so the state is polled every 20 ms for up to 10 s.
        while (PlatformManager.peekInstance().isStarted() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertFalse(PlatformManager.peekInstance().isStarted());
    }

    @Test
    public void theLastUnbindBeforeThePendingStartRanLetsALaterBindStartThePlatform() throws Exception {
        CymeRenListener first = new CymeRenListener() {
            @Override public void onConnected() { }
            @Override public void onDisconnected() { }
            @Override public void onStateChanged(int state) { }
            @Override public void onError(int errorCode) { }
        };
        assertTrue(CymeRenPlatform.bind(RuntimeEnvironment.getApplication(), first));
        // The last unbind comes right after the bind, before the start it queued has run.
        assertTrue(CymeRenPlatform.unbind(first));
        CountDownLatch drained = new CountDownLatch(1);
        // Waits for a task posted to the main executor, so the work that bind and unbind queued
        // there before it has had its turn.
        AsyncExecutor.executeOnMainNamed("test_drain", drained::countDown);
        assertTrue(drained.await(20, TimeUnit.SECONDS));

        // The first test runs again as the later bind, which must start and stop the platform as
        // usual.
        bindStartsThePlatformAndTheLastUnbindStopsIt();
    }
}
