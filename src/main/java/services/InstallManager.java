/*
 * Serves the install service in two roles. An instance answers version queries from Android's
 * PackageManager and sends install requests to a store app through a market intent. Statically,
 * register starts the platform and, once the platform reports completion, searches for endpoints
 * that advertise the install sid. Each new endpoint uuid becomes a RemoteInstallServiceImpl that
 * is handed to the caller's listener. unregister undoes what register set up. Both methods are
 * synchronized on the class because they share the two static listener fields.
 */
package services;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.auth.CymeRenUtil;
import app.connection.Description2;
import app.connection.Device2;
import app.endpoint.EndpointImpl;
import app.endpoint.SingleValueValidator;
import app.install.InstallHelper;
import auth.ServiceConnection;
import calbedor.CalbeDorAccess;
import calbedor.DeviceInfo;
import calbedor.ServiceListener;
import com.zalsalia.calbedor.WPNotReadyException;
import com.zalsalia.calbedor.install.impl.RemoteInstallServiceImpl;
import com.zalsalia.calbedor.service.install.InstallService;
import com.zalsalia.cymeren.platform.CalbeDorImpl;
import com.zalsalia.cymeren.util.Log;
import filters.FilterKey;
import install.InstallConstants;
import install.InstallException;
import search.DiscoveryManager;
import search.SearchFilter;
import search.Validator;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The install service (sid {@link InstallConstants#INSTALL_PREFIX}): this device answers from
 * Android's package manager, {@link #connect} reaches the one of another device, and
 * {@link #register} reports the devices that host one as installers.
 */
public class InstallManager implements InstallService.Iface {
    public static final String TAG = "InstallManager";
    /**
     * The criterion matched against an endpoint's sid. It is built once and reused by the filter
     * that register creates.
     */
    private static final Validator<String> SID = new SingleValueValidator<>(FilterKey.SID);
    /**
     * Set by register and cleared by unregister. A non-null value is how unregister knows there is
     * something to undo.
     */
    private static ServiceListener platformListener;
    /**
     * The discovery listener from the latest register call. unregister passes this same instance
     * to removeListener.
     */
    private static DiscoveryManager.DiscoveryListener installersListener;
    public final Context context;

    /**
     * The context is used both for package lookups and for starting the store activity.
     */
    public InstallManager(Context context) {
        this.context = context;
    }

    /** A connection to the install service of the device; the caller connects and closes it. */
    public static ServiceConnection<InstallService.Iface, InstallService.Client> connect(Device2 device) {
        // Only the sid is set, and the sid alone selects the install service on the device.
        Description2 description = new Description2();
        description.setSid(InstallConstants.INSTALL_PREFIX);
        return new ServiceConnection<>(device, description, new InstallService.Client.Factory());
    }

    /**
     * Starts the platform; the listener hears onStarted, then onInstalled with an installer for each
     * device found with an install service, and onFailed with it once that device is gone.
     */
    public static synchronized void register(Context context, final InstallHelper.InstallListener listener) {
        // Maps endpoint uuid to installer. It belongs to this one registration and lets each
        // update report only what changed since the previous update.
        final Map<String, RemoteInstallServiceImpl> installers = new HashMap<>();
        installersListener = new DiscoveryManager.DiscoveryListener() {
            // Each update carries the full current list. Unknown uuids become installers, and
            // known uuids missing from the list are dropped. Example: with {u1, u2} known, an
            // update [u2, u3] gives onInstalled for u3 and onFailed for u1. synchronized keeps two
            // updates from interleaving over installers.
            @Override public synchronized void onEndpointsUpdated(List<DeviceInfo> endpoints) {
                Set<String> found = new HashSet<>();
                for (DeviceInfo endpoint : endpoints) {
                    // Endpoints delivered here must be EndpointImpl, whose uuid keys the
                    // installers map.
                    String uuid = ((EndpointImpl) endpoint).getUuid();
                    // The uuid is recorded before the device lookup below. This way a known uuid
                    // is kept even when no installer is made for it on this pass.
                    found.add(uuid);
                    Device2 device;
                    // A uuid that getDevice cannot resolve gets no installer yet. Because it stays
                    // out of the map, it is tried again on the next update.
                    if (!installers.containsKey(uuid) && (device = CymeRenUtil.getDevice(uuid)) != null) {
                        RemoteInstallServiceImpl installer = new RemoteInstallServiceImpl(device);
                        installers.put(uuid, installer);
                        listener.onInstalled(installer);
                    }
                }
                // Removal goes through the iterator, since removing from a HashMap any other way
                // while iterating its entry set throws ConcurrentModificationException.
                for (Iterator<Map.Entry<String, RemoteInstallServiceImpl>> it = installers.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, RemoteInstallServiceImpl> installer = it.next();
                    if (!found.contains(installer.getKey())) {
                        it.remove();
                        listener.onFailed(installer.getValue());
                    }
                }
            }

            // Ignored, because installers change only through onEndpointsUpdated.
            @Override public void onRefreshComplete() {
            }
        };
        // Captured in a final local so this platform listener adds exactly this registration's
        // discovery listener, even if a later register overwrites the static field.
        final DiscoveryManager.DiscoveryListener discovery = installersListener;
        platformListener = new ServiceListener() {
            @Override public void onStarted() {
                listener.onStarted();
            }

            // The installer search starts only after the platform reports completion. addListener
            // can throw WPNotReadyException before then.
            @Override public void onCompleted() {
                try {
                    CalbeDorAccess.getSettingsStore().addListener(discovery, new SearchFilter() {
                        @Override public Map<Validator, Iterable> getCriteria() {
                            return Collections.singletonMap(SID, Collections.singletonList(InstallConstants.INSTALL_PREFIX));
                        }
                    });
                } catch (WPNotReadyException e) {
                    // Logged rather than rethrown: the platform keeps running, but this
                    // registration finds no installers.
                    Log.e(TAG, "Platform not ready to search for installers", e);
                }
            }
        };
        // Both listeners are assigned above before platformListener is handed over, so any
        // callback finds them in place.
        CalbeDorImpl.getInstance().register(context, platformListener);
    }

    /** Stops the search for installers and lets the platform go. */
    public static synchronized void unregister() {
        // Does nothing when nothing is registered, so calling it twice or before register has no
        // effect.
        if (platformListener != null) {
            // Stops the installer search before releasing the platform, which is the reverse of
            // the order register set them up in.
            CalbeDorAccess.getSettingsStore().removeListener(installersListener);
            CalbeDorImpl.getInstance().unregister(platformListener);
            platformListener = null;
        }
    }

    /** The installed version name, or an empty one when the package is not installed. */
    @Override
    public String getInstalledPackageVersion(String packageName) {
        try {
            // Flags 0 requests no extra package details; only versionName is read.
            String version = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            // A null versionName also gives EMPTY, so callers cannot tell it apart from a package
            // that is not installed.
            return version != null ? version : InstallConstants.EMPTY;
        } catch (PackageManager.NameNotFoundException e) {
            return InstallConstants.EMPTY;
        }
    }

    /** Opens the store's page of the product; a device without a store fails the call. */
    @Override
    public void installByProductId(String productId) throws InstallException {
        // FLAG_ACTIVITY_NEW_TASK is needed because starting an activity from a non-Activity
        // context without it throws.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + productId))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The Android exception becomes the service's InstallException, which names the
            // product.
            throw new InstallException("No store to install " + productId);
        }
    }
}
