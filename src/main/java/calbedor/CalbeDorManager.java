package calbedor;

import android.content.Context;

/**
 * This class manages CalbeDor services and the discovery of devices.
 */
public interface CalbeDorManager {
  /**
   * Initialization entry point to CalbeDor.
   */
  void initialize();

  /**
   * Set the timeout.
   * @param millisec the timeout in milliseconds
   * */
  void setTimeout(long millisec);

  /**
   * Enable or disable service discovery.
   *
   * @param context the current application context
   * @param enabled if true service discovery will be enabled, otherwise disabled.
   */
  void setDiscoveryEnabled(Context context, boolean enabled);

  /**
   * Register a listener to receive notifications of discovery events.
   *
   * @param context the current application context
   * @param listener the callback routine
   */
  void register(Context context, ServiceListener listener);

  /**
   * Remove the specified listener from the set of listeners.
   *
   * @param listener the listener to remove
   */
  void unregister(ServiceListener listener);
}
