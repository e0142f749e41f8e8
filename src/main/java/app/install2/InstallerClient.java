/*
 * Keeps the Android Context it was built with and hands it, together with a caller's
 * InstallListener, to a static helper on register; unregister calls another static helper with no
 * arguments.
 */
package app.install2;

import android.content.Context;

public class InstallerClient {
    private Context context;

    public interface InstallListener {
        void onInstallStarted();

        void onInstallFailure(PackageInstaller packageInstaller);

        void onInstallSuccess(PackageInstaller packageInstaller);
    }

    public InstallerClient(Context context) {
        this.context = context;
    }

    public void registerListener(InstallListener installListener) {
        com.amazon.calbedor.install.impl.b_2.l(this.context, installListener);
    }

    public void unregisterListener() {
        com.amazon.calbedor.install.impl.b_2.p();
    }
}
