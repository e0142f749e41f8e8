/*
 * Launches a target in the package named by j, with b choosing one of three paths from inherited
 * fields. With neither g nor h set, it uses the package's default launch intent for j and does
 * nothing if the package has none. Otherwise g, when set, is started as an activity class in
 * package j. Only when g is null is h started as a service class in that package.
 */
package cymeren.platform;

import android.content.Intent;

import com.amazon.whisperlink.platform.b_2;
import com.amazon.whisperlink.platform.v_2;
import com.amazon.whisperlink.util.Log;

/**
 * Manages the launching of an application on android
 * 
 */
public class ServiceLauncher extends b_2 {
    public ServiceLauncher(v_2 config) {
        super(config);
    }

    @Override
    public void b() {
        if (this.g == null && this.h == null) {
            Log.f("ServiceDescription", "Launching " + this.j + " with default launch intent");
            Intent cLaunch = i.getPackageManager().getLaunchIntentForPackage(j);
            if (cLaunch == null) {
                Log.f("ServiceDescription", "No launch intent for " + this.j);
                return;
            }
            i.startActivity(cLaunch);
        } else {
            if (this.g != null) {
                Log.f("ServiceDescription", "Launching " + this.j + " with custom action launch " + this.g);
                Intent cLaunch = new Intent();
                cLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                cLaunch.setClassName(j, this.g);
                i.startActivity(cLaunch);
            } else {
                Log.f("ServiceDescription", "Launching " + this.j + " with custom service launch " + h);
                Intent cLaunchBackground = new Intent();
                cLaunchBackground.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                cLaunchBackground.setClassName(this.j, this.h);
                i.startService(cLaunchBackground);
            }
        }
    }
}
