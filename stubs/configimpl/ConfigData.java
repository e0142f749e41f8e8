// Stand-in for the remote-configuration library: a configuration as its JSON text.
package configimpl;

import configapi.ConfigResult;

public class ConfigData implements ConfigResult {
    public final String json;

    public ConfigData(String json) {
        this.json = json;
    }
}
