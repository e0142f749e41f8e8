/*
 * Base for callback services hosted on this device. setCallback installs the registration and
 * replaces the placeholder description with its callback service. getProtocol builds the Thrift
 * processor lazily, once, from createCallback, and getContext passes on whatever getSelf returns.
 */
package callback;

import app.connection.Description2;
import app.connection.DeviceCallback2;
import org.apache.thrift.TProcessor;
import processing.ServiceBoundProcessor;

/**
 * A callback service hosted on this device: the WPServer that serves it registers it with the
 * Registrar, which hands back its "wlink_cb_" id; getCallback is what a service is handed to call
 * it back.
 */
public abstract class BaseCallback extends ServiceBoundProcessor {
    /**
     * A placeholder with null and zero fields until setCallback replaces it.
     */
    public Description2 description = new Description2(null, null, 0, 0, 0, (short) 0);
    public DeviceCallback2 callback;
    /**
     * Built on first use by getProtocol and reused afterwards.
     */
    public TProcessor processor;

    /** The Thrift processor that dispatches incoming calls to this callback. */
    public abstract TProcessor createCallback();

    public abstract Object getSelf();

    /** Called by the WPServer once it serves this callback. */
    public void onServerStart() {
    }

    public DeviceCallback2 getCallback() {
        return callback;
    }

    /** The registration the Registrar made for this callback; its service is what is served. */
    public void setCallback(DeviceCallback2 callback) {
        this.callback = callback;
        // Replacing the callback also replaces the description that getDescription reports.
        this.description = callback.getCallbackService();
    }

    @Override
    public synchronized TProcessor getProtocol() {
        // Synchronized, so concurrent first calls still build only one processor.
        if (processor == null) {
            processor = createCallback();
        }
        return processor;
    }

    @Override
    public Description2 getDescription() {
        return description;
    }

    @Override
    public Object getContext() {
        // The context handed out is whatever the subclass returns from getSelf.
        return getSelf();
    }
}
