package app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import annotations3.Metadata;

import app.auth.CymeRenUtil;
import processing.ServiceBoundProcessor;

import com.zalsalia.cymeren.services.WPProcessor;
import com.zalsalia.cymeren.services.WPServer;
import com.zalsalia.cymeren.services.android.CymeRenPlatform;
import com.zalsalia.cymeren.util.Log;

import java.util.concurrent.Executor;

/**
 * Android WP service.
 * <p>
 * It initialize the CymeRenPlatform and start the WPServer once it is
 * connected to the core.
 */
@Metadata.MethodOrTypeMarker
public abstract class CalbeDorService extends Service implements Executor {
    /**
     * Default returned by getThreadCount; startServer reads the method, not this constant, so
     * subclasses change the pool size by overriding it.
     */
    public static final int THREAD_COUNT = 10;
    public static final String SERVICE_TAG = "DefaultAndroidCalbeDorService";

    /**
     * Volatile so a server assigned in a listener callback is visible to execute and onDestroy if
     * they run on other threads.
     */
    public volatile WPServer server;

    public final CymeRenListener listener;

    public CalbeDorService() {
        this.listener = new CymeRenListener() {
            @Override public void onStateChanged(final int state) {

            }
            @Override public void onDisconnected() {
                Log.b(SERVICE_TAG, "service disconnected=" + millis());
                onServerStopping();
                // The server is kept, not cleared, so a later onConnected reuses it through
                // startServer instead of creating a new one.
                if (server != null) {
                    server.stop(3000L);
                }
            }
            @Override public void onConnected() {
                Log.b(SERVICE_TAG, "binded to core=" + millis());
                startServer();
                onServerStarted();
                try {
                    server.start();
                } catch (Exception ex) {
                    Log.e(SERVICE_TAG, "Fail to start WPServer", ex);
                    // On a failed start the service stops itself rather than staying up without a
                    // running server.
                    CalbeDorService.this.stopSelf();
                }
                Log.b(SERVICE_TAG, "fully started the server=" + millis());
            }
            @Override public void onError(int errorCode) {
                
            }
        };
    }

    private long millis() {
        return System.currentTimeMillis();
    }

    /**
     * Return the amount of threads the server is created with
     */
    public int getThreadCount() {
        return THREAD_COUNT;
    }

    /**
     * Processors the server is created with
     */
    public abstract WPProcessor[] createProcessors();

    /**
     * Creates the server if it doesn't exist yet
     */
    public void startServer() {
        // Does nothing once a server exists, so repeated calls never build a second server.
        if (server == null) {
            // before creating the server check if a processor
            // is a ServiceBoundProcessor and inject the service
            WPProcessor[] processors = createProcessors();
            if (shouldInjectService()) {
                for (WPProcessor processor : processors) {
                    if (processor instanceof ServiceBoundProcessor) {
                        ((ServiceBoundProcessor) processor).setService(this);
                    }
                }
            }
            server = CymeRenUtil.createServerWithPort(SERVICE_TAG, processors, getThreadCount());
        }
    }

    @Override
    public void execute(Runnable task) {
        // A task submitted before onConnected has created the server fails here instead of being
        // queued.
        if (server == null) {
            throw new RuntimeException("Service not started!");
        }
        server.execute(task);
    }

    /**
     * Override this to return false if this service shouldn't be
     * injected into the processors
     */
    public boolean shouldInjectService() {
        return true;
    }

    public void onServerStarted() {}
    public void onServerStopping() {}

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding; the service runs only as a started service.
        return null;
    }

    @Override
    public void onCreate() {
        Log.b(SERVICE_TAG, "WP android service onCreate");
        super.onCreate();
        CymeRenPlatform.bind(this, listener);
        Log.b(SERVICE_TAG, "after platform initialize and bind=" + millis());
    }

    @Override public void onDestroy() {
        Log.b(SERVICE_TAG, "WP android service onDestroy");
        // This hook runs before the server is shut down and the listener removed, so subclasses
        // can still reach the server.
        onServerStopping();
        if (server != null) {
            server.stop();
        }
        CymeRenPlatform.unbind(listener);
        super.onDestroy();
    }
}
