/*
 * Two-process discovery test: device A is spawned through DiscoveryPeer with BindsPlayer, and this
 * JVM starts its own platform on Wi-Fi. A listener on the settings store, filtered on the player
 * provider's sid, counts down one latch when A's player is listed and another when it is missing
 * after A was stopped. Removing and re-adding the listener makes B check A again, and the 5 s
 * sleep puts A's stop shortly after that check. The test passes only if the loss is still reported
 * within 30 s.
 */
package com.zalsalia.cymeren.platform;

import static com.ralretia.vn.b1_project.utils.ads.AppStartKt.onWifi;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.endpoint.EndpointImpl;
import app.player.PlayerConstants;
import calbedor.CalbeDorAccess;
import calbedor.DeviceInfo;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import search.DiscoveryManager;
import search.SearchFilter;
import search.Validator;
import app.endpoint.SingleValueValidator;
import filters.FilterKey;

/**
 * Device B finds device A (DiscoveryPeer, another JVM) with A's player over mDNS on 127.0.0.1, and
 * reports A lost once A stops, also when B checked A only seconds before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowDexFile.class)
public class DiscoveryManagerImplTest {
    /**
     * Validator on FilterKey.SID; the filter's only criterion maps it to the player provider id.
     */
    private static final Validator<String> SID = new SingleValueValidator<>(FilterKey.SID);

    @Test
    public void findsThePeerWithItsPlayerAndLosesItWhenItStopsSoonAfterACheck() throws Exception {
        try (DiscoveryPeer.Running peer = DiscoveryPeer.start(DiscoveryPeer.BindsPlayer.class);
             RunningPlatform platform = new RunningPlatform(onWifi())) {
            String peerUuid = peer.uuid;
            CountDownLatch found = new CountDownLatch(1);
            CountDownLatch lost = new CountDownLatch(1);
            AtomicBoolean stopped = new AtomicBoolean();
            DiscoveryManager store = CalbeDorAccess.getSettingsStore();
            SearchFilter filter = new SearchFilter() {
                @Override public Map<Validator, Iterable> getCriteria() {
                    return Collections.singletonMap(SID, Collections.singletonList(PlayerConstants.PROVIDER_ID));
                }
            };
            DiscoveryManager.DiscoveryListener listener = new DiscoveryManager.DiscoveryListener() {
                @Override public void onEndpointsUpdated(List<DeviceInfo> endpoints) {
                    // An update counts as "present" only if one endpoint carries both A's uuid and
                    // the player sid. The cast assumes the store lists EndpointImpl instances.
                    boolean present = false;
                    for (DeviceInfo endpoint : endpoints) {
                        EndpointImpl e = (EndpointImpl) endpoint;
                        present |= peerUuid.equals(e.getUuid()) && PlayerConstants.PROVIDER_ID.equals(e.getSid());
                    }
                    if (present) {
                        found.countDown();
                    } else if (stopped.get()) {
                        lost.countDown();
                    }
                }
                @Override public void onRefreshComplete() { }
            };
            store.addListener(listener, filter);
            assertTrue("peer not found", found.await(30, TimeUnit.SECONDS));
            // A listener added while A is known has B check A; A stops 5 s after that check
            store.removeListener(listener);
            store.addListener(listener, filter);
            Thread.sleep(5000);
            // Set before peer.stop so that any update missing A from here on counts as the loss.
            stopped.set(true);
            peer.stop();
            assertTrue("peer not reported lost", lost.await(30, TimeUnit.SECONDS));
        }
    }
}
