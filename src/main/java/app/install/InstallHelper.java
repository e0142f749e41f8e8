package app.install;

import android.content.Context;

import services.InstallManager;

/**
 * The Context is held only to pass to InstallManager.register; unregister passes neither context
 * nor listener.
 */
public class InstallHelper {
    public Context context;

    public InstallHelper(Context context) {
        this.context = context;
    }

    public void register(InstallListener listener) {
        InstallManager.register(context, listener);
    }

    public void unregister() {
        InstallManager.unregister();
    }

    public interface InstallListener {
        void onStarted();
        void onInstalled(PackageInstaller installer);
        void onFailed(PackageInstaller installer);
    }
}
