package services;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.connection.Description2;
import app.connection.Device2;
import auth.ServiceConnection;
import com.zalsalia.calbedor.service.install.InstallService;
import install.InstallConstants;
import install.InstallException;

/**
 * The install service (sid {@link InstallConstants#INSTALL_PREFIX}): this device answers from
 * Android's package manager, and {@link #connect} reaches the one of another device.
 */
public class InstallManager implements InstallService.Iface {
    public final Context context;

    public InstallManager(Context context) {
        this.context = context;
    }

    /** A connection to the install service of the device; the caller connects and closes it. */
    public static ServiceConnection<InstallService.Iface, InstallService.Client> connect(Device2 device) {
        Description2 description = new Description2();
        description.setSid(InstallConstants.INSTALL_PREFIX);
        return new ServiceConnection<>(device, description, new InstallService.Client.Factory());
    }

    /** The installed version name, or an empty one when the package is not installed. */
    @Override
    public String getInstalledPackageVersion(String packageName) {
        try {
            String version = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            return version != null ? version : InstallConstants.EMPTY;
        } catch (PackageManager.NameNotFoundException e) {
            return InstallConstants.EMPTY;
        }
    }

    /** Opens the store's page of the product; a device without a store fails the call. */
    @Override
    public void installByProductId(String productId) throws InstallException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + productId))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            throw new InstallException("No store to install " + productId);
        }
    }
}
