package com.amazon.whisperlink.util;

import app.auth.CymeRenUtil;
import app.auth.TransferCompletionListener;
import app.connection.Description2;
import app.connection.Device2;
import app.connection.DeviceCallback2;
import app.data.DataRequesterService;
import app.data.ErrorListener;
import app.data.FileDataWriterFactory;
import auth.ServiceConnection;
import com.zalsalia.cymeren.service.DeviceManager;
import com.zalsalia.cymeren.service.data.DataExporter;
import com.zalsalia.cymeren.services.WPProcessor;
import com.zalsalia.cymeren.services.WPServer;
import com.zalsalia.cymeren.util.Log;
import service.error.ServiceErrorException;
import session2.Session2;

import java.io.IOException;

import org.apache.thrift.TException;

/** Convenience methods for TCP based data transfer. */
public class DataTransferUtil {
    private static final String TAG = "DataTransferUtil";

    /**
     * Re-created the DataCallback object from the sourceDescription. It asks the DeviceManager to look up the data source for
     * the sourceDeviceCallback provided
     */
    public static DeviceCallback2 lookupCallback(Description2 srcDescription) {
        // Asks the local DeviceManager (no device is given) which callback exports data for the
        // service. Returns null on any failure.
        ServiceConnection<DeviceManager.Iface, DeviceManager.Client> connection = null;
        try {
            connection =
                    new ServiceConnection<>(
                            CymeRenUtil.createDeviceManagerDescription(),
                            new DeviceManager.Client.Factory());
            DeviceManager.Iface dmClient = connection.connectDefault();
            // Works on a copy, so the caller's description keeps its activity-qualified sid.
            Description2 newDesc = new Description2(srcDescription);
            // remove the activity part if present
            newDesc.sid = CymeRenUtil.parseAppId(srcDescription.sid).serviceId;
            Log.debug(TAG, "New desc after decomposing :" + newDesc + ": old  :" + srcDescription);
            DeviceCallback2 dataSource = dmClient.getDataExporterFor(newDesc.sid);
            Log.debug(TAG, "dataSoruce :" + CymeRenUtil.deviceCbDescription(dataSource));
            return dataSource;
        } catch (ServiceErrorException e) {
            Log.error(
                    TAG,
                    "Connection failed when notifying subscribers, reason=" + e.getType());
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
            Description2 service,
            Device2 serviceDevice,
            String key,
            String outputFile,
            ErrorListener dataTransferCallback) {
        // Strip out activity key if set in the name
        service.sid = CymeRenUtil.parseAppId(service.sid).serviceId;
        // The caller's Description is changed in place: after this call its sid no longer carries
        // the activity key.
        Log.debug(
                TAG,
                "getData: Source service :"
                        + service
                        + ": source device :"
                        + CymeRenUtil.deviceDescription(serviceDevice)
                        + ": data key :"
                        + key
                        + ": output file :"
                        + outputFile);
        // A null result here makes exportData throw IllegalArgumentException.
        DeviceCallback2 dataSource = DataTransferUtil.findDataSource(serviceDevice, service.sid);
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
            Description2 service,
            String key,
            DeviceCallback2 dataSource,
            String outputFile,
            ErrorListener exportCallback) {
        // Starts a local receiver server and then asks the remote exporter to push data into it.
        // Returns without calling exportCallback if the file cannot be opened or the server cannot
        // start.
        FileDataWriterFactory fileProvider = new FileDataWriterFactory();

        Log.debug(
                TAG,
                "Getting extended info : source :"
                        + service
                        + ": key :"
                        + key
                        + ": exporter :"
                        + CymeRenUtil.deviceCbDescription(dataSource)
                        + ": file path :"
                        + outputFile);
        // Checked before the output stream is opened, so an invalid exporter leaves no file or
        // server behind.
        if (dataSource == null || dataSource.device == null || dataSource.callbackService == null) {
            throw new IllegalArgumentException(
                    "Data Exporter is not valid :"
                            + CymeRenUtil.deviceCbDescription(dataSource));
        }

        DataRequesterService dataTarget;
        try {
            dataTarget = new DataRequesterService(fileProvider.open(outputFile));
        } catch (IOException e) {
            Log.error(TAG, "Exception when instantiating data writer", e);
            return;
        }

        final WPServer localServer =
                CymeRenUtil.createDefaultServer(TAG, new WPProcessor[] {dataTarget});
        // The listener is attached before the server starts and before the export is requested, so
        // a completion is never delivered without it. It reports the file path first, then shuts
        // down the server that received the data.
        dataTarget.setListener(new TransferCompletionListener(exportCallback, outputFile, localServer));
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
                        new DataExporter.Client.ClientFactory());
        try {
            DataExporter.Iface exportClient = exporterConnection.connectDefault();
            // The receiver callback tells the exporter where to push. The session is known only
            // once this call returns, so setSession comes after it.
            Session2 session =
                    exportClient.initiateTransfer(service, key, dataTarget.getCallback());
            Log.debug(TAG, "Initiated data transfer. Session :" + session);
            dataTarget.setSession(session);
        } catch (TException e) {
            Log.error(TAG, "Exception when connecting to data exporter", e);
            // No data will come: the receiver server stops and the output file is closed.
            localServer.stop();
            try {
                dataTarget.writer.close();
            } catch (IOException closeFailed) {
                Log.error(TAG, "Exception when closing the output file", closeFailed);
            }
        } finally {
            // Closes only the exporter connection. After a started transfer the local server keeps
            // running until it completes.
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
    public static DeviceCallback2 findDataSource(Device2 sourceDevice, String service) {
        // Same lookup as lookupCallback, but made on the remote device's DeviceManager, with the
        // service name used as given.
        ServiceConnection<DeviceManager.Iface, DeviceManager.Client> connection = null;
        try {
            connection = new ServiceConnection<>(
                    sourceDevice, CymeRenUtil.createDeviceManagerDescription(),
                    new DeviceManager.Client.Factory());
            DeviceManager.Iface client = connection.connectDefault();
            DeviceCallback2 serviceCallback = client.getDataExporterFor(service);
            Log.debug(
                    TAG,
                    "Callback obtained for data source is :"
                            + CymeRenUtil.deviceCbDescription(serviceCallback));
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
