/*
 * Starts device A in a separate process through DiscoveryPeer and drives device B's DevicePicker
 * under Robolectric. Because A is found asynchronously, the test repeatedly idles the main looper
 * and rescans the picker dialog's list until a row for A's uuid appears. It then checks the row
 * text, clicks the row, and expects the listener to receive A and the dialog to close. Finally it
 * waits for B's platform to stop before stopping A.
 */
package app.devicepicker;

import static com.ralretia.vn.b1_project.utils.ads.AppStartKt.onWifi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import app.connection.Device2;
import app.player.PlayerConstants;
import com.zalsalia.cymeren.platform.DiscoveryPeer;
import com.zalsalia.cymeren.platform.ShadowDexFile;
import discovery.PlatformManager;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Device B's picker lists device A (DiscoveryPeer, another JVM) by name, and picking it reaches the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowDexFile.class)
public class DevicePickerTest {
    @Test
    public void listsThePeerAndHandsThePickToTheListener() throws Exception {
        // Called before the peer and the picker start, so whatever state onWifi sets is in place
        // when discovery begins.
        onWifi();
        // try-with-resources stops A even if an assertion fails; the explicit stop at the end
        // covers the passing case.
        try (DiscoveryPeer.Running a = DiscoveryPeer.start(DiscoveryPeer.BindsPlayer.class)) {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            View anchor = new View(activity);
            activity.setContentView(anchor);
            // Selections arrive through a callback, so a queue lets the test wait for them with a
            // timeout.
            BlockingQueue<Device2> picked = new LinkedBlockingQueue<>();
            DevicePicker picker = new DevicePicker(activity, anchor);
            // Only devices that offer this service id are listed.
            picker.setServiceIds(Collections.singletonList(PlayerConstants.PROVIDER_ID));
            picker.setListener(new DeviceListListener() {
                @Override public void onEmptyChanged(View view, boolean nonEmpty) { }
                @Override public void onCancel(View view) { }
                @Override public void onDevicesSelected(View view, List<Device2> selection, List<String> sids) { }
                @Override public void onDeviceSelected(View view, Device2 device, String sid) { picked.add(device); }
                @Override public void onDeviceDeselected(View view, Device2 device, String sid) { }
            });
            picker.show(anchor);

            Dialog dialog = null;
            ListView list = null;
            View row = null;
            // Allows up to 30 seconds for discovery across processes to reach the picker.
            long end = System.currentTimeMillis() + 30000;
            while (row == null && System.currentTimeMillis() < end) {
                Thread.sleep(100);
                // Runs the tasks posted to Robolectric's main looper, where the dialog and list
                // updates are queued. Without this, the list would not fill.
                shadowOf(Looper.getMainLooper()).idle();
                dialog = ShadowDialog.getLatestDialog();
                // The dialog or its list may not exist yet in early rounds, so both are looked up
                // again on every pass.
                list = dialog == null ? null : dialog.findViewById(ResourceUtil.getResourceId(activity, "id", "deviceList"));
                // Only the list's current children are scanned. A row matches when its
                // DeviceWrapper's uuid equals A's.
                for (int i = 0; list != null && i < list.getChildCount(); i++) {
                    DeviceWrapper shown = (DeviceWrapper) list.getItemAtPosition(i);
                    if (a.uuid.equals(shown.getDevice().getUuid())) {
                        row = list.getChildAt(i);
                    }
                }
            }
            assertTrue("the picker shows no row of device A", row != null);
            // The adapter position is taken from the row view because performItemClick needs it.
            int position = list.getPositionForView(row);
            // the row shows A by the friendly name B's registrar holds for it (the platform leaves it empty)
            String friendlyName = ((DeviceWrapper) list.getItemAtPosition(position)).getDevice().getFriendlyName();
            // A null friendly name is expected to show as empty text.
            assertEquals(friendlyName == null ? "" : friendlyName, ((TextView) row.findViewById(android.R.id.text1)).getText().toString());

            // Goes through the list's item click handling, as a user tap would, which should call
            // onDeviceSelected with A.
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
            // poll returns null after 5 seconds, and the next line then fails with a
            // NullPointerException.
            Device2 device = picked.poll(5, TimeUnit.SECONDS);
            assertEquals(a.uuid, device.getUuid());
            // Idled again so the dismissal triggered by the click runs before isShowing is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());

            // Waits up to 10 seconds for B's platform to stop after tearDown. The test carries on
            // even if it has not stopped.
            picker.tearDown();
            end = System.currentTimeMillis() + 10000;
            while (PlatformManager.peekInstance().isStarted() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            a.stop();
        }
    }
}
