package app.platform.bridge;

import android.content.Context;

import discovery.PlatformFeature;

/**
 * Provides an Android {@link Context}.
 */
public interface ContextProvider extends PlatformFeature {

    /**
     * @return the Application Context, or an Android Context from which the Application
     *         {@link Context} can be obtained using {@link Context#getApplicationContext()}.
     */
    Context getContext();
}
