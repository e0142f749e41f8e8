/*
 * Receives registrar callbacks over Thrift and forwards service changes to a
 * DefaultDeviceDataSource. createCallback builds the processor that routes incoming calls to this
 * object. serviceAdded, serviceRemoved and searchComplete forward to the listener, while
 * discoveryComplete only logs.
 */
package app.devicepicker;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import callback.BaseCallback;
import app.connection.Description2;
import app.connection.Device2;
import com.zalsalia.cymeren.service.RegistrarCb;
import com.zalsalia.cymeren.util.Log;

public class RegistrarCallback extends BaseCallback implements RegistrarCb.RegistrarListener {
    public static final String TAG = "RegistrarCB";

    public DefaultDeviceDataSource listener;

    public RegistrarCallback(DefaultDeviceDataSource listener) {
        this.listener = listener;
    }

    @Override
    public Object getSelf() {
        return this;
    }

    /**
     * Each call returns a new processor bound to this instance, so all processors share the same
     * listener.
     */
    @Override
    public TProcessor createCallback() {
        Log.b(TAG, "RegistrarCb: create processor");
        return new RegistrarCb.RegistrarProcessor<>(this);
    }

    @Override
    public void serviceAdded(Device2 device, Description2 description, String explorer) throws TException {
        Log.b(TAG, "service Added. Device=" + device.uuid + ", description=" + description.sid);
        // The start marker is logged before the listener runs, so the measured interval includes
        // adding the service.
        Log.i(TAG, "DevicePicker_AddToDialog", "Perf Logging", Log.LogHandler.PerfIndicator.START);
        this.listener.onServiceAdded(device, description, explorer);
    }

    @Override
    public void serviceRemoved(Device2 device, Description2 description, String explorer) throws TException {
        Log.b(TAG, "RegistrarCb: new service removed. Device=" + device.uuid + ", description=" + description.sid);
        this.listener.onServiceRemoved(device, description, explorer);
    }

    @Override
    public void searchComplete(String explorer) throws TException {
        Log.b(TAG, "RegistrarCb: search complete using explorer=" + explorer);
        // The explorer name is only logged; the listener is not told which explorer finished.
        this.listener.logSearchComplete();
    }

    @Override
    public void discoveryComplete(String explorer) throws TException {
        Log.b(TAG, "RegistrarCb: discovery complete using explorer=" + explorer);
    }
}
