package app.install;

import java.util.concurrent.Future;

public interface PackageInstaller {
    String NOT_INSTALLED_ERROR = "PACKAGE_NOT_INSTALLED";
    String getName();
    String getInstallPath();
    InstallFuture<Void> install(String src);
    InstallFuture<String> fetchVersion(String packageName);

    /**
     * Adds callback registration to Future; each listener receives a Future<T> to read the result
     * from.
     */
    interface InstallFuture<T> extends Future<T> {
        void addListener(FutureListener<T> listener);
    }

    interface FutureListener<T> {
        void futureIsNow(Future<T> result);
    }
}
