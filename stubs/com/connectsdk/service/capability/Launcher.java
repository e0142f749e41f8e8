// Stand-in for the ConnectSDK library (not served): launching apps on the TV.
package com.connectsdk.service.capability;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.sessions.LaunchSession;
import java.util.List;

/**
 * The library's launcher also opens a browser, closes apps and reports the running app.
 */
public interface Launcher extends CapabilityMethods {
    interface AppLaunchListener extends ResponseListener<LaunchSession> {
    }

    interface AppListListener extends ResponseListener<List<AppInfo>> {
    }

    void launchApp(String appId, AppLaunchListener listener);

    void launchNetflix(String contentId, AppLaunchListener listener);

    void launchYouTube(String contentId, AppLaunchListener listener);

    void launchAppStore(String appId, AppLaunchListener listener);

    void getAppList(AppListListener listener);
}
