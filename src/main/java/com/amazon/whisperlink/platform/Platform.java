package com.amazon.whisperlink.platform;

import com.amazon.whisperlink.service.Device;

/**
 * Gives access to the TCL specific functionalities.
 */
public interface Platform<T extends PlatformInitializer> {
    /**
     * Provides access to the default initiation data.
     */
    public void attach(T initializer);

    /**
     * Gives access to the information of the current device. <br/>
     *
     * @param includeServices is {@code true}, includes descriptions of the
     *                        services offered by the device.
     */
    public Device getDevice(boolean includeServices);

    /**
     * PlatformManager calls awaitStart outside its lock and start only for the first starter. It
     * calls stop only when the last start is released, and getFeature only after supportsFeature
     * returns true.
     */
    public String getDeviceModel();

    /**
     * Retrieves unique device ID
     */
    public String getDeviceId();


    /**
     * Retrieves unique device user ID
     */
    public String getUserId();

    /**
     * Returns the Application Name of the underlying system.
     */
    public String getAppName();

    /**
     * Returns the Application Id of the underlying system.
     */
    public String getAppId();

    /**
     * Verifies that the specified feature is supported.
     */
    public <F extends PlatformFeature> boolean supportsFeature(Class<F> clazz);

    /**
     * Verifies if the specified device is supported on the underlying
     * platform.
     */
    public boolean isDeviceSupported(Device remote);

    /**
     * Retrieves the underlying feature, IF supported.
     *
     * @return the instance of the requested feature.
     */
    public <F extends PlatformFeature> F getFeature(Class<F> clazz);

    /**
     * Blocks until the Platform SDK is ready for the Whisperlinkplatform start.
     */
    public void awaitStart();

    /**
     * Blocks until the Platform SDK is ready for the Whisperlinkplatform to
     * start.
     */
    public void start();

    /**
     * Blocks until the Platform SDK has finished executing any clean up
     * functionality.
     */
    public void stop();
}
