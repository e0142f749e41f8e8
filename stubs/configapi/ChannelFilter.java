// Stand-in for the remote-configuration library's configuration manager (not served here): it keeps
// the configuration last synced and the attributes the app set, on the device only.
package configapi;

import android.content.Context;

import configimpl.ConfigData;
import configimpl.ConfigEditorImpl;
import org.json.JSONObject;

public class ChannelFilter {
    public final String configurationArn;
    public final ConfigEditorImpl attributes = new ConfigEditorImpl();
    public ConfigData configuration;

    ChannelFilter(String configurationArn, String defaultConfiguration) {
        this.configurationArn = configurationArn;
        this.configuration = new ConfigData(defaultConfiguration);
    }

    public static Builder builder(Context context, String configurationArn) {
        return new Builder(configurationArn);
    }

    public Object getConfiguration() {
        return configuration;
    }

    public Object getAttributes() {
        return attributes;
    }

    public static class Builder {
        public final String configurationArn;
        public JSONObject defaultConfiguration = new JSONObject();

        Builder(String configurationArn) {
            this.configurationArn = configurationArn;
        }

        public ChannelFilter createOrGet() {
            return new ChannelFilter(configurationArn, defaultConfiguration.toString());
        }
    }
}
