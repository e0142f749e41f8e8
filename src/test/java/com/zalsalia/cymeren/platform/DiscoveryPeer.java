package com.zalsalia.cymeren.platform;

import static com.ralretia.vn.b1_project.utils.ads.AppStartKt.onWifi;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.auth.CymeRenUtil;
import app.player.PlayerConstants;
import calbedor.CalbeDorAccess;
import calbedor.ServiceListener;
import com.zalsalia.cymeren.service.Loopback;
import com.zalsalia.cymeren.service.fling.media.SimplePlayer;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Device A of DiscoveryManagerImplTest, run in a JVM of its own (the platform is one per process):
 * starts the platform on Wi-Fi, binds the player, prints its uuid and stops when its input closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowDexFile.class)
public class DiscoveryPeer {
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(DiscoveryPeer.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void serve() throws Exception {
        CountDownLatch completed = new CountDownLatch(1);
        ServiceListener listener = new ServiceListener() {
            @Override public void onCompleted() { completed.countDown(); }
        };
        CalbeDorImpl calbeDor = CalbeDorImpl.getInstance();
        calbeDor.setTimeout(0);
        calbeDor.register(onWifi(), listener);
        assertTrue(completed.await(30, TimeUnit.SECONDS));
        CalbeDorAccess.getPlayerProvider().bindService(PlayerConstants.PROVIDER_ID, SimplePlayer.Player2.class,
                Loopback.recorder(SimplePlayer.Player2.class, new ArrayList<>(), name -> null));
        System.out.println("UUID " + CymeRenUtil.getLocalUuid());
        System.out.flush();
        while (System.in.read() != -1) {
            // runs until device B closes the input
        }
        calbeDor.unregister(listener);
        long end = System.currentTimeMillis() + 10000;
        while (calbeDor.state != CalbeDorImpl.State.STOPPED && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }
}
