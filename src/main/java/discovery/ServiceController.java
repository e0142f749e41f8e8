/*
 * Contract for a controller that is handed an initializer callback and says whether it can handle
 * a device. It exposes features by class, reports identity values and has start, stop and reset
 * calls.
 */
package discovery;

import com.amazon.whisperlink.platform.PlatformInitializer;
import app.connection.Device2;

public interface ServiceController<T extends PlatformInitializer> {
    void setCallback(T initializer);

    boolean canHandle(Device2 info);

    <F extends PlatformFeature> F getService(Class<F> cls);

    <F extends PlatformFeature> boolean hasService(Class<F> cls);

    String getName();

    String getAppId();

    Device2 getInfo(boolean isRefresh);

    String getRegion();

    void reset();

    void start();

    void stop();

    String getVersion();
}
