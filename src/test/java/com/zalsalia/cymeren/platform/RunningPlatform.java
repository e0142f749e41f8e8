/*
 * Wraps the CalbeDorImpl singleton for try-with-resources. The constructor sets a timeout of 0,
 * registers, and blocks until onCompleted. find polls the local registrar for a device with
 * routes. close unregisters and polls until the state is STOPPED. Because every instance shares
 * the singleton, tests nest it in try blocks so each test ends with the platform stopped.
 */
package com.zalsalia.cymeren.platform;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.auth.CymeRenUtil;
import app.connection.Device2;
import calbedor.ServiceListener;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** This device's platform in a test: registered and ready; close() lets it go and waits until it stopped. */
public final class RunningPlatform implements AutoCloseable {
    private final CalbeDorImpl calbeDor = CalbeDorImpl.getInstance();
    private final CountDownLatch completed = new CountDownLatch(1);
    /**
     * Only onCompleted is overridden; the other callbacks keep what ServiceListener itself
     * provides.
     */
    private final ServiceListener listener = new ServiceListener() {
        @Override public void onCompleted() { completed.countDown(); }
    };

    public RunningPlatform(Context context) throws InterruptedException {
        calbeDor.setTimeout(0);
        calbeDor.register(context, listener);
        // Fails the test if the platform has not completed its start within 30 s.
        assertTrue("platform not ready", completed.await(30, TimeUnit.SECONDS));
    }

    /** The device as this device's registrar knows it, once it knows a route to it (30 s at most). */
    public Device2 find(String uuid) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        Device2 device;
        // A device counts only once it has a non-empty route list. The loop polls every 200 ms and
        // fails the assertion after 30 s.
        while ((device = CymeRenUtil.getDevice(uuid)) == null || device.getRoutes() == null || device.getRoutes().isEmpty()) {
            assertTrue("device " + uuid + " not found", System.currentTimeMillis() < end);
            Thread.sleep(200);
        }
        return device;
    }

    @Override public void close() throws InterruptedException {
        calbeDor.unregister(listener);
        long end = System.currentTimeMillis() + 10000;
        // Polls every 20 ms for up to 10 s; close does not fail if the platform is still running
        // after that.
        while (calbeDor.state != CalbeDorImpl.State.STOPPED && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }
}
