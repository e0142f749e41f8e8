package calbedor;

import com.zalsalia.cymeren.platform.CalbeDorImpl;

import hosting.HostingManager;

import search.DiscoveryManager;

/**
 * This class is used to access the internal component of CalbeDor.
 */
public class CalbeDorAccess {

  /**
   * Get the IdentifierProvider for CalbeDor.
   * @return the IdentifierProvider
   */
  public static IdentifierProvider getIdentifierProvider() {
    // Each getter looks up CalbeDorImpl.getInstance() on every call. Nothing is cached in this
    // class.
    return CalbeDorImpl.getInstance().getPlatformCallbacks();
  }

  /**
   * Get the CalbeDor settings store.
   * @return the CalbeDor settings
   */
  public static DiscoveryManager getSettingsStore() {
    // The settings store returned here is the object returned by getDiscovery().
    return CalbeDorImpl.getInstance().getDiscovery();
  }

  /**
   * Get the CalbeDor platform manager.
   * @return the CalbeDor platform manager
   */
  public static HostingManager getPlayerProvider() {
    return CalbeDorImpl.getInstance().getPlatformManager();
  }

  /**
   * The singleton itself serves as the CalbeDorManager.
   */
  public static CalbeDorManager getManager() {
    return CalbeDorImpl.getInstance();
  }
}
