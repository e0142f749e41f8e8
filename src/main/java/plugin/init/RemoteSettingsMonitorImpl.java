/*
 * Keeps a list of subscriptions, each a namespace, setting name and listener. When a new remote
 * settings JSON arrives, it looks up each subscribed setting in it and posts the listener call
 * through AsyncExecutor. addListener, removeListener and onRemoteSettingsUpdated all synchronize
 * on the list itself. setSetting both subscribes and reads the current value from
 * RemoteConfigurationManager, and getValues separately parses a JSON value holding a list of
 * service ids.
 */
package plugin.init;

import android.util.JsonReader;

import com.zalsalia.cymeren.platform.RemoteSettingsMonitor;
import com.zalsalia.cymeren.util.Log;

import discovery.PlatformManager;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import app.auth.StringUtil;
import app.auth.AsyncExecutor;
import app.config.remote.RemoteConfigurationManager;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteSettingsMonitorImpl implements RemoteSettingsMonitor
{

    public static final String LOG_TAG = "RemoteSettingsMonitorImpl";
    /**
     * Created in the constructor; each access in this class locks on this list object, and
     * addListener keeps duplicates out by Subscription.equals.
     */
    public List<Subscription> subscriptions;
    /**
     * Instance identity hash, prefixed to log lines so messages from different monitors can be
     * told apart.
     */
    public final String logPrefix = Integer.toString(this.hashCode()) + " ";

    /**
     * Subscription used for remote configuration values. It allows for
     * listening to setting change events by invoking
     * {@link RemoteSettingsMonitorImpl#addListener} method.
     */
    public class Subscription {
        public final RemoteSettingsMonitor.Namespace ns;
        public final String name;
        public final RemoteSettingsMonitor.SettingChangeListener callback;

        public Subscription(RemoteSettingsMonitor.Namespace ns, String name,
                     RemoteSettingsMonitor.SettingChangeListener callback) {
            this.ns = ns;
            this.name = name;
            this.callback = callback;
        }

        /**
         * @return a name of the setting that is being monitored for change
         */
        public String getName() {
            return name;
        }

        /**
         * @return a namespace of the setting that is being monitored for change
         */
        public RemoteSettingsMonitor.Namespace getNamespace() {
            return ns;
        }

        /**
         * @return a callback to notify when the setting change occurs
         */
        public RemoteSettingsMonitor.SettingChangeListener getCallback() {
            return callback;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (other == null || getClass() != other.getClass()) return false;

            Subscription that = (Subscription) other;

            // The listener is compared by reference and the namespace by ==, while the name uses
            // equals; a null name would throw here.
            if (callback != that.callback) return false;
            if (!name.equals(that.name)) return false;
            return ns == that.ns;

        }

        @Override
        public int hashCode() {
            // Built from the same three fields as equals, so subscriptions that are equal hash
            // alike; a null field throws here.
            int result = ns.hashCode();
            result = 31 * result + name.hashCode();
            result = 31 * result + callback.hashCode();
            return result;
        }
    }

    public RemoteSettingsMonitorImpl()
    {
        subscriptions = new LinkedList<Subscription>();
    }

    @Override
    public Set<String> getValues(String value)
    {
        // Returned when the value cannot be parsed
        HashSet<String> defaultResult = new HashSet<String>();
        defaultResult.add("amzn.aiv.messaging");
        HashSet<String> result = new HashSet<String>();
        // A null or empty value skips parsing and returns an empty set, not the default set.
        if (!StringUtil.isNullOrEmpty(value))
        {
            JsonReader reader = null;

            try
            {
                reader = new JsonReader(new StringReader(value));
                reader.beginObject();
                while (reader.hasNext())
                {
                    String name = reader.nextName();
                    // Example: {"serviceIds":["a","b"]} yields {a, b}, while any other key throws,
                    // so {"x":1} returns the default set.
                    if (name.equals("serviceIds"))
                    {
                        // List of allowed serviceIds
                        reader.beginArray();
                        while (reader.hasNext())
                            result.add(reader.nextString());
                        reader.endArray();
                    }
                    else
                    {
                        throw new IllegalArgumentException("Unknown JSON name=" + name);
                    }
                }

            }
            catch (Exception e)
            {
                Log.errorWithThrowable(LOG_TAG, logPrefix + "CONNECTION_POLICY_ONE_PER_REMOTE_DEVICE parse error on value=" + value, e);
                return defaultResult;
            }
            finally
            {
                if (reader != null)
                {
                    try
                    {
                        reader.close();
                    }
                    catch (IOException e)
                    {
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void onRemoteSettingsUpdated(final String jsonStr) {
        Log.info(LOG_TAG, logPrefix + "onRemoteSettingsUpdated() start");
        JSONObject json;
        try {
            // Invalid JSON lands in the outer catch, so no subscription is notified for that
            // update.
            json = new JSONObject(jsonStr);

            synchronized (subscriptions) {
                for (final Subscription s : subscriptions) {
                    // A missing namespace object or setting is logged and skips only this
                    // subscription; the remaining subscriptions are still notified.
                    final String value;
                    try {
                        // The namespace object is looked up by the namespace's name(), and the
                        // setting by the subscription name inside it; for namespace N and name k,
                        // {"N":{"k":"1"}} delivers "1".
                        JSONObject module = json.getJSONObject(s.getNamespace()
                                .name());
                        value = module.getString(s.getName());
                    } catch (JSONException e) {
                        Log.errorWithThrowable(LOG_TAG, logPrefix
                                + "onRemoteSettingsUpdated() missing setting " + s.getName() + ": ", e);
                        continue;
                    }
                    // The subscription and value are captured as finals, so the callback gets the
                    // value from this update whenever it runs.
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            s.getCallback().onSettingChanged(s.getNamespace(),
                                    s.getName(), value);
                        }
                    };
                    // Callbacks are handed to AsyncExecutor rather than called inside this loop.
                    AsyncExecutor.executeOnMainNamed("RemoteSettingsMonitorImpl_OnVal", r);
                }
            }
            Log.info(LOG_TAG, logPrefix + "onRemoteSettingsUpdated() end");
        } catch (Exception e) {
            Log.errorWithThrowable(LOG_TAG, logPrefix
                    + "onRemoteSettingsUpdated() exception: ", e);
        }
    }

    @Override
    public void addListener(RemoteSettingsMonitor.Namespace ns, String name, RemoteSettingsMonitor.SettingChangeListener listener)
    {
        Subscription s = new Subscription(ns, name, listener);
        synchronized (this.subscriptions) {
            // Adding the same namespace, name and listener object twice keeps one entry, so that
            // listener is notified once per update.
            if (!subscriptions.contains(s))
                subscriptions.add(s);
        }
    }

    @Override
    public void removeListener(RemoteSettingsMonitor.Namespace ns, String name, RemoteSettingsMonitor.SettingChangeListener listener)
    {
        Subscription s = new Subscription(ns, name, listener);
        synchronized (this.subscriptions) {
            // Removal matches by equals, which compares listeners by reference, so it needs the
            // same listener instance that was added.
            subscriptions.remove(s);
        }
    }

    @Override
    public String setSetting(RemoteSettingsMonitor.Namespace ns, String name, String defaultValue, RemoteSettingsMonitor.SettingChangeListener listener)
    {
        // A null listener only reads the value, without subscribing.
        if(listener != null)
        {
            addListener(ns, name, listener);
        }
        // The listener is registered before the current value is read; the value comes from
        // RemoteConfigurationManager for the current user, with defaultValue passed as the
        // fallback.
        return RemoteConfigurationManager.getValue(PlatformManager.peekInstance().getUserId(), ns, name, defaultValue);
    }

}
