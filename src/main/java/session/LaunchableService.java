/*
 * Starts the package that a service description points to, picking one of three launch routes by
 * which custom targets are set. With neither startAction nor startService, the package's default
 * launch intent is used. With only startService, that class is started as an Android service.
 * Otherwise startAction names the activity class to start, and it takes priority over
 * startService. The fields come from AbstractServiceDescription, which is built from a
 * ServiceConfig.
 */
package session;

import android.content.Intent;

import com.zalsalia.cymeren.util.Log;

import discovery.ServiceConfig;
import com.amazon.whisperlink.platform.AbstractServiceDescription;
import util.MessageBuilder;

public class LaunchableService extends AbstractServiceDescription {
    public LaunchableService(ServiceConfig config) {
        super(config);
    }

    @Override
    public void launch() {
        Intent launchIntent;
        if (startAction == null && startService == null) {
            Log.f("ServiceDescription", MessageBuilder.builderOf("Launching ").append(packageName).append(" with default launch intent").toString());
            launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            // A package without a launcher activity gives null, and the launch is dropped after
            // logging.
            if (launchIntent == null) {
                Log.f("ServiceDescription", MessageBuilder.builderOf("No launch intent for ").append(packageName).toString());
                return;
            }
        } else if (startAction == null) {
            Log.f("ServiceDescription", MessageBuilder.builderOf("Launching ").append(packageName).append(" with custom service launch ").append(startService).toString());
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName(packageName, startService);
            context.startService(intent);
            return;
        } else {
            Log.f("ServiceDescription", MessageBuilder.builderOf("Launching ").append(packageName).append(" with custom action launch ").append(startAction).toString());
            launchIntent = new Intent();
            // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an
            // Activity.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.setClassName(packageName, startAction);
        }
        // Shared by the default and action routes; the service route has already returned.
        context.startActivity(launchIntent);
    }
}
