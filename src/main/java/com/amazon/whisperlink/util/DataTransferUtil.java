package com.amazon.whisperlink.util;

import com.amazon.whisperlink.exception.WPTException;
import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceCallback;
import com.amazon.whisperlink.service.DeviceManager;
import com.amazon.whisperlink.service.data.DataExporter;
import com.amazon.whisperlink.service.data.Session;
import com.amazon.whisperlink.services.WPProcessor;
import com.amazon.whisperlink.services.WPServer;

import java.io.IOException;

import org.apache.thrift.TException;

/** Convenience methods for TCP based data transfer. */
public class DataTransferUtil {
    private static final String TAG = "DataTransferUtil";

    /**
     * Re-created the DataCallback object from the sourceDescription. It asks the DeviceManager to look up the data source for
     * the sourceDeviceCallback provided
     */
    public static DeviceCallback lookupCallback(Description srcDescription) {
        // Asks the local DeviceManager (no device is given) which callback exports data for the
        // service. Returns null on any failure.
        ServiceConnection<DeviceManager.Iface, DeviceManager.Client> connection = null;
        try {
            connection =
                    new ServiceConnection<>(
                            CymeRenUtil.getDeviceManagerDescription(),
                            new DeviceManager.Client.Factory());
            DeviceManager.Iface dmClient = connection.connect();
            // Works on a copy, so the caller's description keeps its activity-qualified sid.
            Description newDesc = new Description(srcDescription);
            // remove the activity part if present
            newDesc.sid = CymeRenUtil.parseActivityKey(srcDescription.sid).serviceId;
            Log.debug(TAG, "New desc after decomposing :" + newDesc + ": old  :" + srcDescription);
            DeviceCallback dataSource = dmClient.lookupDataSource(newDesc.sid);
            Log.debug(TAG, "dataSoruce :" + CymeRenUtil.describeCallbackLegacy(dataSource));
            return dataSource;
        } catch (WPTException e) {
            Log.error(
                    TAG,
                    "Connection failed when notifying subscribers, reason=" + e.getReason());
            return null;
        } catch (TException e) {
            Log.error(
                    TAG,
                    "TException when calling back subscribers to notify properties changed.", e);
            return null;
        } catch (Exception e) {
            // Java requires catches to run from specific to general, so this catch of Exception
            // has to stay last.
            Log.error(
                    TAG, "Exception when calling back subscribers to notify properties changed.");
            return null;
        } finally {
            if (connection != null) {
                connection.close();
            }
        }
    }

    /**
     * Gets data source for the specified service description from the specified device and saves
     * the data in the output file.
     *
     * @param service : Service decription
     * @param serviceDevice : Service device
     * @param key : Opaque data string
     * @param outputFile : Output file to save the exported data
     * @param dataTransferCallback : Callback to be called when the transfer is complete
     */
    public static void getData(
            Description service,
            Device serviceDevice,
            String key,
            String outputFile,
            com.amazon.whisperlink.services.datatransfer.DataTransferCallback
                    dataTransferCallback) {
        // Strip out activity key if set in the name
        service.sid = CymeRenUtil.parseActivityKey(service.sid).serviceId;
        // The caller's Description is changed in place: after this call its sid no longer carries
        // the activity key.
        Log.debug(
                TAG,
                "getData: Source service :"
                        + service
                        + ": source device :"
                        + CymeRenUtil.describeDeviceLegacy(serviceDevice)
                        + ": data key :"
                        + key
                        + ": output file :"
                        + outputFile);
        // A null result here makes exportData throw IllegalArgumentException.
        DeviceCallback dataSource = DataTransferUtil.findDataSource(serviceDevice, service.sid);
        exportData(service, key, dataSource, outputFile, dataTransferCallback);
    }

    /**
     * Exports data from the dataSource into the specified output file.
     *
     * @param service : Service description
     * @param key : Opaque key to export
     * @param dataSource : Data source to read from
     * @param outputFile : Output file to write to
     * @param exportCallback : Data callback to let the caller of the request know that the transfer is complete
     */
    public static void exportData(
            Description service,
            String key,
            DeviceCallback dataSource,
            String outputFile,
            com.amazon.whisperlink.services.datatransfer.DataTransferCallback
                    exportCallback) {
        // Starts a local receiver server and then asks the remote exporter to push data into it.
        // Returns without calling exportCallback if the file cannot be opened or the server cannot
        // start.
        com.amazon.whisperlink.services.datatransfer.FileStreamProvider fileProvider =
                new com.amazon.whisperlink.services.datatransfer.FileStreamProvider();

        Log.debug(
                TAG,
                "Getting extended info : source :"
                        + service
                        + ": key :"
                        + key
                        + ": exporter :"
                        + CymeRenUtil.describeCallbackLegacy(dataSource)
                        + ": file path :"
                        + outputFile);
        // Checked before the output stream is opened, so an invalid exporter leaves no file or
        // server behind.
        if (dataSource == null || dataSource.device == null || dataSource.callbackService == null) {
            throw new IllegalArgumentException(
                    "Data Exporter is not valid :"
                            + CymeRenUtil.describeCallbackLegacy(dataSource));
        }

        com.amazon.whisperlink.services.datatransfer.DataReceiver
                dataTarget;
        try {
            dataTarget = new com.amazon.whisperlink.services.datatransfer.DataReceiver(
                    fileProvider.openStream(outputFile));
        } catch (IOException e) {
            Log.error(TAG, "Exception when instantiating data writer", e);
            return;
        }

        final WPServer localServer =
                CymeRenUtil.createServerWithDefaults(TAG, new WPProcessor[] {dataTarget});
        // The listener is attached before the server starts and before the export is requested, so
        // a completion is never delivered without it.
        dataTarget.setTransferCompleteListener(
                new com.amazon.whisperlink.services.datatransfer.DataReceiver.TransferCompleteListener() {
                    @Override
                    public void onTransferComplete(Session finishedSession) {
                        Log.debug(TAG, "Transfer complete for session :" + finishedSession);
                        // Reports the file path first, then shuts down the server that received
                        // the data.
                        exportCallback.onComplete(outputFile);
                        localServer.stop();
                    }
                });
        try {
            localServer.start();
            Log.debug(TAG, "Started callback handler");
        } catch (TException e) {
            Log.error(TAG, "Exception when starting the callback handler", e);
            return;
        }

        // The exporter is reached through its own device and callback service, not through a
        // DeviceManager.
        ServiceConnection<DataExporter.Iface, DataExporter.Client> exporterConnection =
                new ServiceConnection<>(
                        dataSource.device,
                        dataSource.callbackService,
                        new DataExporter.Client.Factory());
        try {
            DataExporter.Iface exportClient = exporterConnection.connect();
            // The receiver callback tells the exporter where to push. The session is known only
            // once this call returns, so setSession comes after it.
            Session session =
                    exportClient.exportData(service, key, dataTarget.getReceiverCallback());
            Log.debug(TAG, "Initiated data transfer. Session :" + session);
            dataTarget.setSession(session);
        } catch (TException e) {
            Log.error(TAG, "Exception when connecting to data exporter", e);
        } finally {
            // Closes only the exporter connection. The local server keeps running until the
            // transfer completes.
            exporterConnection.close();
        }
    }

    /**
     * Finds the data source on the specified data provider for the specified service. If the function is successful, then it returns the source
     * DeviceCallback object or returns null.
     *
     * @param sourceDevice : Source device to lookup for the state variable
     * @param service : Name of the service
     * @return Dataprovider if successful. Null if not found.
     */
    public static DeviceCallback findDataSource(Device sourceDevice, String service) {
        // Same lookup as lookupCallback, but made on the remote device's DeviceManager, with the
        // service name used as given.
        ServiceConnection<DeviceManager.Iface, DeviceManager.Client> connection = null;
        try {
            connection = new ServiceConnection<>(
                    sourceDevice, CymeRenUtil.getDeviceManagerDescription(),
                    new DeviceManager.Client.Factory());
            DeviceManager.Iface client = connection.connect();
            DeviceCallback serviceCallback = client.lookupDataSource(service);
            Log.debug(
                    TAG,
                    "Callback obtained for data source is :"
                            + CymeRenUtil.describeCallbackLegacy(serviceCallback));
            return serviceCallback;
        } catch (TException e) {
            Log.error(TAG, "Exception when connecting to Device Manager", e);
        } finally {
            if (connection != null) {
                connection.close();
            }
        }
        // Reached only when a Thrift call fails.
        return null;
    }
}
