/*
 * With a platform running, binds a recording player under PROVIDER_ID and checks it three ways.
 * The returned DeviceInfo must carry that id as its device name. The local registrar must list the
 * service for the local device. A ServiceConnection by sid must reach the recorder.
 */
package discovery;

import com.zalsalia.cymeren.platform.RunningPlatform;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.auth.CymeRenUtil;
import app.connection.Description2;
import app.player.PlayerConstants;
import auth.ServiceConnection;
import calbedor.CalbeDorAccess;
import calbedor.DeviceInfo;
import com.zalsalia.cymeren.platform.ShadowDexFile;
import com.zalsalia.cymeren.service.Loopback;
import com.zalsalia.cymeren.service.Registrar;
import com.zalsalia.cymeren.service.fling.media.SimplePlayer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowDexFile.class)
public class HostingManagerImplTest {
    @Test
    public void boundPlayerIsListedAndAnswersACall() throws Exception {
        try (RunningPlatform platform = new RunningPlatform(RuntimeEnvironment.getApplication())) {
            List<String> calls = new ArrayList<>();
            // Every call to the player is recorded in calls and answered with null.
            DeviceInfo endpoint = CalbeDorAccess.getPlayerProvider().bindService(PlayerConstants.PROVIDER_ID,
                    SimplePlayer.Player2.class, Loopback.recorder(SimplePlayer.Player2.class, calls, name -> null));
            assertNotNull(endpoint);
            assertEquals(PlayerConstants.PROVIDER_ID, endpoint.getDeviceName());

            ServiceConnection<Registrar.Iface, Registrar.Client> registrar = CymeRenUtil.connectToRegistrar();
            List<String> listed = new ArrayList<>();
            // The registrar is asked for the local device's services, and only their sids are
            // kept.
            for (Description2 description : registrar.getClient().getServicesByDevice(CymeRenUtil.getLocalDevice(false))) {
                listed.add(description.getSid());
            }
            // Closed before asserting, so a failing assertion does not leave the registrar
            // connection open.
            registrar.close();
            assertTrue(listed.toString(), listed.contains(PlayerConstants.PROVIDER_ID));

            Description2 player = new Description2();
            player.setSid(PlayerConstants.PROVIDER_ID);
            // No device is given here, only the sid in the description.
            ServiceConnection<SimplePlayer.PlayerClient, SimplePlayer.PlayerClient> connection =
                    new ServiceConnection<>(player, new SimplePlayer.PlayerClient.PlayerClientFactory());
            connection.connectDefault().play();
            connection.close();
            // Exactly one call with no arguments, showing the call went through the platform to
            // the bound handler.
            assertEquals(Arrays.asList("play"), calls);
        }
    }
}
