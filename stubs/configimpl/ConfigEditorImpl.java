// Stand-in for the remote-configuration library: the device attributes sent with a sync.
package configimpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigEditorImpl {
    public final Map<String, String> attributes = new LinkedHashMap<>();

    public void addAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> e : attributes.entrySet()) {
            json.put(e.getKey(), e.getValue());
        }
        return json;
    }
}
