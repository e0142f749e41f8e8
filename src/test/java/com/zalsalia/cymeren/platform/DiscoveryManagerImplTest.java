package com.zalsalia.cymeren.platform;

import static com.ralretia.vn.b1_project.utils.ads.AppStartKt.onWifi;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.endpoint.EndpointImpl;
import app.player.PlayerConstants;
import calbedor.CalbeDorAccess;
import calbedor.DeviceInfo;
import calbedor.ServiceListener;
import com.amazon.whisperlink.android.util.NetworkAddressUtil;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import search.DiscoveryManager;
import search.SearchFilter;
import search.Validator;

/** Device B finds device A (DiscoveryPeer, another JVM) with A's player over mDNS on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowDexFile.class)
public class DiscoveryManagerImplTest {
    private static final Validator<String> SID = new Validator<String>() {
        @Override public String getName() { return "sid"; }
        @Override public String encode(Iterable<String> values) { return values.iterator().next(); }
    };

    @Test
    public void findsThePeerWithItsPlayer() throws Exception {
        System.setProperty(NetworkAddressUtil.ADDRESS_PROPERTY, "127.0.0.1");
        Process peer = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-D" + NetworkAddressUtil.ADDRESS_PROPERTY + "=127.0.0.1", "-Drobolectric.usePreinstrumentedJars=false",
                "--add-opens", "java.base/java.io=ALL-UNNAMED", "-cp", System.getProperty("java.class.path"),
                DiscoveryPeer.class.getName()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        CalbeDorImpl calbeDor = CalbeDorImpl.getInstance();
        CountDownLatch completed = new CountDownLatch(1);
        ServiceListener listener = new ServiceListener() {
            @Override public void onCompleted() { completed.countDown(); }
        };
        try {
            BufferedReader out = new BufferedReader(new InputStreamReader(peer.getInputStream()));
            String line;
            while ((line = out.readLine()) != null && !line.startsWith("UUID ")) {
                // the peer's own output before its uuid
            }
            assertTrue("peer did not start", line != null);
            String peerUuid = line.substring(5);

            calbeDor.setTimeout(0);
            calbeDor.register(onWifi(), listener);
            assertTrue(completed.await(30, TimeUnit.SECONDS));
            CountDownLatch found = new CountDownLatch(1);
            CalbeDorAccess.getSettingsStore().addListener(new DiscoveryManager.DiscoveryListener() {
                @Override public void onEndpointsUpdated(List<DeviceInfo> endpoints) {
                    boolean present = false;
                    for (DeviceInfo endpoint : endpoints) {
                        EndpointImpl e = (EndpointImpl) endpoint;
                        present |= peerUuid.equals(e.getUuid()) && PlayerConstants.PROVIDER_ID.equals(e.getSid());
                    }
                    if (present) {
                        found.countDown();
                    }
                }
                @Override public void onRefreshComplete() { }
            }, new SearchFilter() {
                @Override public Map<Validator, Iterable> getCriteria() {
                    return Collections.singletonMap(SID, Collections.singletonList(PlayerConstants.PROVIDER_ID));
                }
            });
            assertTrue("peer not found", found.await(30, TimeUnit.SECONDS));
        } finally {
            peer.getOutputStream().close();
            peer.waitFor(20, TimeUnit.SECONDS);
            peer.destroy();
            peer.waitFor(10, TimeUnit.SECONDS);
            calbeDor.unregister(listener);
            long end = System.currentTimeMillis() + 10000;
            while (calbeDor.state != CalbeDorImpl.State.STOPPED && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
        }
    }
}
