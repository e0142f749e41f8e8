/*
 * Passes the whole settings map to the shared CalbeDorImpl instance as its properties.
 */
package settings2;

import com.zalsalia.cymeren.platform.CalbeDorImpl;

import java.util.Map;

public class SettingsSender {
    public static void pushSettings(Map<String, String> settings) {
        CalbeDorImpl.getInstance().setProperties(settings);
    }
}
