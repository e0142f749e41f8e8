/*
 * Asynchronous install and uninstall contract: both operations return an InstallFuture, a standard
 * Future that also accepts callbacks, while getName and getStatus report on the installer itself.
 */
package app.install2;

import java.util.concurrent.Future;

public interface PackageInstaller {
    public static final String PACKAGE_NOT_INSTALLED = "PACKAGE_NOT_INSTALLED";

    public interface FutureCallback<T> {
        void futureIsNow(Future<T> future);
    }

    public interface InstallFuture<T> extends Future<T> {
        void addCallback(FutureCallback<T> futureCallback);
    }

    InstallFuture<String> installPackage(String packageId);

    String getName();

    String getStatus();

    InstallFuture<Void> uninstallPackage(String packageName);
}
