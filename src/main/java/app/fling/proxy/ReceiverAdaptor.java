/*
 * Connects the app to the CymeRen platform and hosts one ProxyPlayerService on a WPServer, keeping
 * all state in static fields. register stores the context and outer listener, then binds
 * connectionListener. When a connection is reported it is forwarded, and while no server is held
 * startServer builds the service from the name and player given to configure and starts the server
 * on a pool thread. The executor lets the service hand work to that server, and unregister queues
 * a stop before unbinding. configure must run before the first connection, because startServer
 * reads serviceName and mediaPlayer.
 */
package app.fling.proxy;

import org.apache.thrift.transport.TTransportException;

import android.content.Context;
import android.util.Log;

import app.service.CymeRenListener;

import com.zalsalia.cymeren.services.WPProcessor;
import com.zalsalia.cymeren.services.WPServer;
import com.zalsalia.cymeren.services.android.CymeRenPlatform;
import com.zalsalia.calbedor.fling.media.service.CustomMediaPlayer;

import app.auth.AsyncExecutor;
import app.auth.CymeRenUtil;

import processing.ServiceBoundProcessor;

public class ReceiverAdaptor {
    public static final String TAG = "WPReceiverAdaptor";
    public static final int PROCESSOR_COUNT = 8;
    /**
     * Each callback forwards to the outer listener only when one is set, so register may be given
     * a null listener.
     */
    public static final CymeRenListener connectionListener = new CymeRenListener() {
        @Override // app.service.CymeRenListener
        public void onDisconnected() {
            if (ReceiverAdaptor.getListener() != null) {
                ReceiverAdaptor.getListener().onDisconnected();
            }
        }

        @Override // app.service.CymeRenListener
        public void onConnected() {
            if (ReceiverAdaptor.getListener() != null) {
                ReceiverAdaptor.getListener().onConnected();
            }
            // startServer assigns server before its pooled start runs, so a second onConnected
            // during that start sees a server and builds no other. After a failed start or a stop
            // the field is null again, and a reconnect builds a fresh server.
            if (ReceiverAdaptor.getServer() == null) {
                ReceiverAdaptor.start();
            }
        }

        @Override // app.service.CymeRenListener
        public void onError(int error) {
            if (ReceiverAdaptor.getListener() != null) {
                ReceiverAdaptor.getListener().onError(error);
            }
        }

        @Override // app.service.CymeRenListener
        public void onStateChanged(int state) {
            if (ReceiverAdaptor.getListener() != null) {
                ReceiverAdaptor.getListener().onStateChanged(state);
            }
        }
    };
    public static Context context;
    public static ServiceBoundProcessor.ServiceExecutor executor = new ServiceBoundProcessor.ServiceExecutor() {
        @Override // processing.ServiceBoundProcessor.ServiceExecutor
        public void execute(Runnable runnable) throws TTransportException {
            // Without a server the runnable is not run, and the caller gets a TTransportException
            // instead.
            if (ReceiverAdaptor.getServer() != null) {
                ReceiverAdaptor.getServer().execute(runnable);
                return;
            }
            throw new TTransportException("Service not started!");
        }

        @Override // processing.ServiceBoundProcessor.ServiceExecutor
        public void shutdown() {
            // shutdown only drops the reference; it never calls stop() on the server.
            if (ReceiverAdaptor.getServer() != null) {
                ReceiverAdaptor.setServer(null);
            }
        }
    };
    public static CymeRenListener listener;
    public static CustomMediaPlayer mediaPlayer;
    public static WPServer server;
    public static String serviceName;

    public static CymeRenListener getListener() {
        return listener;
    }

    public static WPServer getServer() {
        return server;
    }

    public static WPServer setServer(WPServer newServer) {
        server = newServer;
        return newServer;
    }

    public static final void register(Context appContext, CymeRenListener cymeRenListener) {
        listener = cymeRenListener;
        context = appContext;
        // Binding comes after both assignments, so a connection callback that leads to startServer
        // already finds context set.
        CymeRenPlatform.bind(appContext, connectionListener);
    }

    public static final void configure(String name, CustomMediaPlayer service) {
        serviceName = name;
        mediaPlayer = service;
    }

    public static final void unregister() {
        stopServer();
        CymeRenPlatform.unbind(connectionListener);
    }

    public static void start() {
        startServer();
    }

    public static final void startServer() {
        // Reads context, serviceName and mediaPlayer as they are at this moment; any of them never
        // assigned is still null.
        ProxyPlayerService svc = new ProxyPlayerService(context, serviceName, mediaPlayer);
        if (svc instanceof ServiceBoundProcessor) {
            ((ServiceBoundProcessor) svc).setExecutor(executor);
        }
        server = CymeRenUtil.createServerForPort(new WPProcessor[]{svc}, 8);
        AsyncExecutor.executeInPool(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                try {
                    // Reads the field when the task runs, so it starts whatever server is current
                    // at that point.
                    ReceiverAdaptor.getServer().start();
                } catch (Exception e) {
                    Log.e(TAG, "Server start failed", e);
                    // Clearing the field makes executor.execute throw instead of passing work to a
                    // server that never started.
                    ReceiverAdaptor.setServer(null);
                }
            }
        });
    }

    public static void stopServer() {
        AsyncExecutor.executeInPool(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // The local keeps the null check and stop() on one instance even if the field
                // changes meanwhile.
                WPServer current = ReceiverAdaptor.getServer();
                if (current != null) {
                    current.stop();
                    ReceiverAdaptor.setServer(null);
                }
            }
        });
    }
}
