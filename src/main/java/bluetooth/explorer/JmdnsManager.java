/*
 * Each public operation on JmdnsManager is wrapped in a Runnable and posted by name to the main
 * executor, and the task then drives the nested JmdnsController. The shared started flag gates the
 * tasks. The start task sets it from the controller's result, and the stop task clears it. Every
 * other task except resolveService logs an out-of-order error and does nothing while the flag is
 * false. The controller's startInstance creates the JmDNS instance and the service listener that
 * its other methods dereference. Registering a service unregisters everything first and bumps a
 * version when the local device or the store snapshot changed. It then publishes one service whose
 * TXT record has empty values removed.
 */
package bluetooth.explorer;

import android.content.Context;
import android.net.wifi.WifiManager;

import javax.jmdns.ServiceInfo;
import com.zalsalia.cymeren.service.Registrar;
import com.zalsalia.cymeren.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.Map;

import app.connection.Description2;
import app.connection.Device2;

import app.device.DeviceUtil;

import discovery2.DeviceExplorer;
import discovery2.DiscoveryStore;
import discovery2.Explorer;

import discovery3.DiscoveryUtil;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceListener;

import resolver.ServiceDescriptionResolver;

import app.auth.StringUtil;
import app.auth.AsyncExecutor;
import app.auth.CymeRenUtil;

/**
 * Runs the JmDNS registration and discovery work as named tasks; the work itself is done by
 * {@link JmdnsController}.
 */
public class JmdnsManager {
  public static final String executorTag = "JmdnsExecutor";
  public static final String logTag = "JmdnsManager";

  /**
   * Owns all JmDNS state; the tasks reach it only through its static helpers.
   */
  public JmdnsController controller;
  /**
   * Set from startInstance's return value and cleared after stopInstance, so a failed start leaves
   * it false and a later start can try again.
   */
  public boolean started;

  /**
   * No JmDNS or network work happens here; that waits for the start task.
   */
  public JmdnsManager(Context context, Explorer discoveryConfig) {
    this.controller = new JmdnsController(this, context, discoveryConfig);
    this.started = false;
  }

  public void addDiscoveryRecord(final Description2 description) {
    Runnable startTask = new Runnable() {
      @Override
      public void run() {
        if (!started) {
          Log.error(logTag, "Out of Order addDiscoveryRecord call. This should not happen");
          return;
        }

        JmdnsController.addRecord(controller, description);
      }
    };
    // Task names join logTag and a short suffix, for example "JmdnsManager_addDR".
    AsyncExecutor.executeOnMainNamed(logTag + "_" + "addDR", startTask);
  }

  /**
   * Besides emptying the listener's records and in-flight resolves, the controller also
   * unregisters every local service, so the device stops advertising until a record is added
   * again.
   */
  public void clearDiscoveredCache() {
    Runnable task = new Runnable() {

      @Override
      public void run() {
        if (!started) {
          Log.error(logTag, "Out of Order clearDiscoveredCache call. This should not happen");
          return;
        }

        JmdnsController.clearDiscoveredCache(controller);
      }
    };
    AsyncExecutor.executeOnMainNamed(logTag + "_" + "clrCache", task);
  }

  /**
   * Empties only the resolved-services cache held by the listener's manager; mDNS records are
   * kept.
   */
  public void clearDiscoveryManagerCache() {
    Runnable task = new Runnable() {

      @Override
      public void run() {
        if (!started) {
          Log.error(logTag,
              "Out of Order clearCacheForDiscoveryManager2 call. This should not happen");
          return;
        }

        JmdnsController.clearListenerCache(controller);
      }
    };
    AsyncExecutor.executeOnMainNamed(logTag + "_" + "clrCacheDM2", task);
  }

  /**
   * The description is checked before posting. The controller's removal ignores the description,
   * unregisters every service, and forgets the last registered device and snapshot.
   */
  public void removeDiscoveryRecord(Description2 description) {
    if (!CymeRenUtil.isDeviceManagerService(description)) {
      Log.warning2(logTag,
          "Description not supported. Cannot remove service for Description: " + description);
      return;
    }

    Runnable task = new Runnable() {
      @Override
      public void run() {
        if (!started) {
          Log.error(logTag, "Out of Order removeDiscoveryRecord call. This should not happen");
          return;
        }

        JmdnsController.removeRecord(controller);
      }
    };
    AsyncExecutor.executeOnMainNamed(logTag + "_" + "remDR", task);
  }

  /**
   * The controller restarts the listener only when the hint's account hint differs from that of
   * the last registered device.
   */
  public void resetSearch2(final Device2 deviceHint) {
    Runnable task = new Runnable() {

      @Override
      public void run() {
        if (!started) {
          Log.error(logTag, "Out of Order resetSearch call. This should not happen");
          return;
        }

        JmdnsController.resetSearch4(controller, deviceHint);
      }
    };
    AsyncExecutor.executeOnMainNamed(logTag + "_" + "rstSrch", task);
  }

  /**
   * Called back while discovery runs to resolve a newly seen service. Unlike the other tasks, it
   * returns without logging when not started.
   */
  public void resolveService(final String serviceType, final String serviceName,
      final String subtype) {

    Runnable task = new Runnable() {

      @Override
      public void run() {
        if (!started) {
          return;
        }
        JmdnsController.requestResolve(controller, serviceType, serviceName, subtype);
      }
    };
    AsyncExecutor.executeOnMainNamed(logTag + "_" + "resolve", task);
  }

  public void search() {
    Runnable task = new Runnable() {

      @Override
      public void run() {
        if (!started) {
          Log.error(logTag, "Out of Order search call. This should not happen");
          return;
        }

        // Browsing uses the controller's existing listener, which must have been created by a
        // successful start.
        JmdnsController.startSearch(controller);
      }
    };
    AsyncExecutor.executeOnMainNamed(logTag + "_" + "srch", task);
  }

  public void start(final DeviceExplorer discoveryContext,
      final Registrar.Iface whisperServiceRegistrar) {
    Runnable startTask = new Runnable() {
      @Override
      public void run() {
        if (started) {
          Log.info5(logTag, "Ignoring start, already started.");
          return;
        }

        // The store passed in is taken from the discovery context's cache.
        started = JmdnsController.startInstance(controller, discoveryContext,
            discoveryContext.getCache(), whisperServiceRegistrar);
      }
    };
    AsyncExecutor.executeOnMainNamed(logTag + "_" + "start", startTask);
  }

  public void stop() {
    Runnable stopTask = new Runnable() {

      @Override
      public void run() {
        if (!started) {
          Log.info5(logTag, "Ignoring stop, already stopped.");
          return;
        }

        JmdnsController.stopInstance(controller);
        started = false;
      }
    };
    AsyncExecutor.executeOnMainNamed(logTag + "_" + "stop", stopTask);
  }

  /**
   * Removes the service listener and also stops the discovery context.
   */
  public void stopSearch() {
    Runnable task = new Runnable() {

      @Override
      public void run() {
        if (!started) {
          Log.error(logTag, "Out of Order stopSearch call. This should not happen");
          return;
        }

        JmdnsController.stopSearch(controller);
      }
    };
    AsyncExecutor.executeOnMainNamed(logTag + "_" + "stopSrch", task);
  }

  /**
   * Holds the JmDNS instance, the multicast lock, the service listener and the last registration
   * state, and each static helper forwards to one private instance method.
   */
  public static final class JmdnsController {
    public static final String localDomain = ".local.";
    /**
     * The single type both browsed for and registered under.
     */
    public static final String serviceType = "_amzn-wplay._tcp.local.";
    /**
     * Non-null only while a listener is registered for it; removeServiceListener uses it to know
     * what to remove.
     */
    public volatile String registeredServiceType;
    /**
     * Snapshot hash and device from the last successful registration, compared on the next one to
     * decide whether to bump registrationVersion; unregisterService clears both.
     */
    public String lastSnapshot;
    public Device2 lastRegisteredState;

    // Android drops incoming multicast packets unless the app holds a MulticastLock.
    public WifiManager.MulticastLock multicastLock;
    /**
     * Created by startInstance and set to null by stopInstance.
     */
    public JmDNS jmdnsInstance;
    /**
     * Advanced only when a change is detected and embedded in the registered service name.
     */
    public int registrationVersion = ServiceDescriptionResolver.getInitialVersion();

    /**
     * Used for lost-device handling on stop and by JmdnsServiceManager to verify connectivity
     * after a goodbye.
     */
    public Registrar.Iface registrar;
    /**
     * Created on the first start and kept across restarts, with the discovery context it was first
     * given; stopInstance empties its records and caches.
     */
    public JmdnsServiceListener serviceListener;
    public final JmdnsManager manager;
    public DeviceExplorer discoveryContext;
    public DiscoveryStore store;
    public final Context context;
    public final Explorer config;

    public JmdnsController(JmdnsManager manager, Context applicationContext, Explorer config) {
      this.context = applicationContext;
      this.config = config;
      this.manager = manager;
    }

    public static boolean startInstance(JmdnsController controller,
        DeviceExplorer discoveryContext, DiscoveryStore discoveryRepository,
        Registrar.Iface registrar) {
      return controller.startInstance(discoveryContext, discoveryRepository, registrar);
    }

    public static void requestResolve(JmdnsController controller, String serviceType,
        String serviceName, String subtype) {
      controller.requestResolve(serviceType, serviceName, subtype);
    }

    public static void stopInstance(JmdnsController controller) {
      controller.stopInstance();
    }

    public static void startSearch(JmdnsController controller) {
      controller.startServiceListener();
    }

    public static void resetSearch4(JmdnsController controller, Device2 deviceHint) {
      controller.resetSearch3(deviceHint);
    }

    public static void stopSearch(JmdnsController controller) {
      controller.stopSearch();
    }

    public static void addRecord(JmdnsController controller, Description2 description) {
      controller.createOrResetService(description);
    }

    public static void removeRecord(JmdnsController controller) {
      controller.unregisterService();
    }

    public static void clearDiscoveredCache(JmdnsController controller) {
      controller.resetDiscovery();
    }

    public static void clearListenerCache(JmdnsController controller) {
      controller.clearListenerCache();
    }

    /**
     * Returning early when held keeps repeated starts from stacking acquisitions; otherwise a new
     * lock is created and acquired.
     */
    private void acquireMulticastLock() {
      if (multicastLock != null && multicastLock.isHeld()) {
        // no need to do anything if already held
        return;
      }

      WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
      multicastLock = wm.createMulticastLock("WP JMDNS Explorer");
      multicastLock.acquire();
      Log.fine2(logTag, "Multicast Lock acquired");
    }

    private void clearListenerCache() {
      serviceListener.clearCache();
    }

    /**
     * Also unregisters all local services, so the device is no longer advertised.
     */
    private void resetDiscovery() {
      serviceListener.reset();
      jmdnsInstance.unregisterAllServices();
    }

    /**
     * Flow: reject unsupported descriptions, unregister everything, decide whether to bump the
     * version, register, then refresh the store's services.
     */
    private void createOrResetService(Description2 description) {
      // create a description from this device's state and attempt to register with JmDNS
      Log.info5(logTag, "Creating or resetting service for Description: " + description);
      if (!CymeRenUtil.isDeviceManagerService(description)) {
        Log.warning2(logTag, "Description not supported. Unable to create or reset service "
            + "for Description: " + description);
        return;
      }
      // ensure we purge any existing service
      try {
        // Purging first keeps a single registration; if it throws, nothing new is registered.
        jmdnsInstance.unregisterAllServices();
      } catch (Exception e) {
        Log.errorWithThrowable(logTag, "Failed unregistering service", e);
        return;
      }

      // determine if a new version should be assigned
      String currentSnapshot = store.getSnapshotHash();
      Device2 localDevice = CymeRenUtil.getLocalDevice(true);
      // Example: snapshot "a" then "a" with an equal device keeps the version, while "a" then "b"
      // increments it.
      boolean incrementVersion = !localDevice.isEqualTo(lastRegisteredState)
          || !StringUtil.equalsNullSafe(lastSnapshot, currentSnapshot);

      Log.fine2(logTag, String.format(
          "Last updated snapshot: %s Current snapshot: %s Changed: %s",
          lastSnapshot, currentSnapshot, incrementVersion));

      // The store refresh below runs even when registerService skips or fails.
      registerService(localDevice, description, currentSnapshot, incrementVersion);
      // refresh our cache since we know which services are available
      this.store.refreshServices();
    }

    /**
     * The old listener is removed first so the same listener is not added twice, and
     * registeredServiceType is set only after the add succeeds.
     */
    private void startServiceListener() {
      try {
        removeServiceListener();
        jmdnsInstance.addServiceListener(serviceType, getServiceListener());
        registeredServiceType = serviceType;
      } catch (Exception e) {
        Log.errorWithThrowable(logTag, "failed adding service listener", e);
      }
    }

    private ServiceListener getServiceListener() {
      return serviceListener;
    }

    private String getSubtypeServiceType() {
      String subtype = ServiceDescriptionResolver.getSubtype();
      if (!StringUtil.isNullOrEmpty(subtype)) {
        return "_" + subtype + "._sub." + serviceType;
      }
      return null;
    }

    /**
     * The version is advanced before the inet check, so a registration skipped for lack of an inet
     * route still moves the counter.
     */
    private void registerService(Device2 localDevice, Description2 description,
        String snapshot, boolean incrementVersion) {
      if (incrementVersion) {
        registrationVersion = ServiceDescriptionResolver.nextVersion(registrationVersion);
      }

      if (!localDevice.getRoutes().containsKey("inet")) {
        Log.warning2(logTag, "skipping registerService as local device does not contain inet route");
        return;
      }

      // The advertised port is the inet route's unsecure port.
      int targetPort = localDevice.getRoutes().get("inet").getUnsecurePort();
      String serviceName = ServiceDescriptionResolver.buildServiceName(description.getSid(),
          localDevice.getUuid(), snapshot, registrationVersion);
      String protocol = "tcp";
      String platform = null;
      Map<String, String> txtRecords = ServiceDescriptionResolver.buildTxtRecords(protocol,
          platform, localDevice, description);
      // prune out null or empty values, they are left out of the TXT record
      for (Iterator<Map.Entry<String,String>> iterator = txtRecords.entrySet().iterator();
          iterator.hasNext();) {
        Map.Entry<String, String> entry = iterator.next();
        // Removing through the iterator is what lets entries be dropped while iterating the map.
        if (StringUtil.isNullOrEmpty(entry.getValue())) {
          iterator.remove();
        }
      }
      // service subtype, weight, priority
      int weight = 0;
      String subtype = ServiceDescriptionResolver.getSubtype();
      // The arguments after the port are weight 0 and priority 0.
      ServiceInfo info = ServiceInfo.create(serviceType, serviceName, subtype, targetPort,
          weight, 0, txtRecords);

      try {
        jmdnsInstance.registerService(info);
        // Saved only on success, so after a failure the next call compares against the last
        // successful registration.
        this.lastSnapshot = snapshot;
        this.lastRegisteredState = localDevice;
        Log.fine2(logTag, "Successfully registered. Service Name: "+ info.getName());
      } catch (IOException e) {
        Log.errorWithThrowable(logTag, "Failed to register service", e);
      }
    }

    /**
     * Nulling the field makes the next acquire create a fresh lock.
     */
    private void releaseMulticastLock() {
      if (multicastLock != null && multicastLock.isHeld()) {
        multicastLock.release();
        multicastLock = null;
        Log.fine2(logTag, "Multicast Lock released");
      }
    }

    /**
     * Does nothing when no listener is registered; registeredServiceType is cleared only when
     * removal succeeds.
     */
    private void removeServiceListener() {
      try {
        if (registeredServiceType != null) {
          jmdnsInstance.removeServiceListener(registeredServiceType, getServiceListener());
          registeredServiceType = null;
        }
      } catch (Exception e) {
        Log.errorWithThrowable(logTag, "failed removing service listener", e);
      }
    }

    /**
     * Restarts the service listener when the account hint differs from the one of the last
     * registered state.
     */
    private void resetSearch3(Device2 accountHint) {
      // With no registered device, the last hint is null, so a non-null new hint restarts the
      // listener.
      String lastAccountHint =
          lastRegisteredState == null ? null : lastRegisteredState.getAccountHint();
      if (!StringUtil.equalsNullSafe(
              lastAccountHint, accountHint.getAccountHint())) {
        Log.fine2(logTag, "resetSearch(): account hint was=" +
            lastAccountHint + " now="+accountHint.getAccountHint()+" last search=" +
            registeredServiceType);
        startServiceListener();
      }
    }

    /**
     * JmDNS answers asynchronously through the listener's serviceResolved; the subtype is only
     * logged.
     */
    private void requestResolve(String serviceType, String serviceName, String subtype) {
      // add this service to the resolve queue
      Log.info5(logTag, String.format("Requesting to resolve service Service Type: %s " +
          "Service Name: %s Subtype: %s", serviceType, serviceName, subtype));
      jmdnsInstance.requestServiceInfo(serviceType, serviceName);
    }

    /**
     * Order matters: the listener must exist before the listener is added, and JmDNS must exist
     * before registration.
     */
    private boolean startInstance(DeviceExplorer discoveryContext, DiscoveryStore discoveryRepository,
        Registrar.Iface registrar) {
      this.discoveryContext = discoveryContext;
      this.store = discoveryRepository;
      this.registrar = registrar;
      Log.info5(logTag, "Starting JMDNS");
      if (serviceListener == null) {
        Log.info5(logTag, "Fresh start, creating JmdnsServiceListener");
        serviceListener = new JmdnsServiceListener(config, manager, this.discoveryContext);
      }

      try {
        // multicast packets are only delivered while the lock is held
        acquireMulticastLock();
        // JmDNS is bound to the WLAN or Ethernet address reported by DeviceUtil.
        InetAddress localAddress = InetAddress.getByName(DeviceUtil.getWlanOrEthIpAddress());
        jmdnsInstance =  JmDNS.create(localAddress);
        // Browsing starts before the device manager description is registered.
        startServiceListener();
        this.createOrResetService(CymeRenUtil.createDeviceManagerDescription());
        // successfully started
        return true;
      } catch (IOException e) {
        Log.errorWithThrowable(logTag, "Failed to initialize JMDNS", e);
        // On failure the lock is released and false is returned, so started stays false.
        releaseMulticastLock();
        Log.recordMetric(null, "JMDNS_START_FAILURE", Log.LogHandler.Metrics.COUNTER, 1.0);
      }

      // not started
      return false;
    }

    /**
     * The service is unregistered, JmDNS is closed and the lock released even if closing fails,
     * lost devices are reported, and then the references and caches are cleared.
     */
    private void stopInstance() {
      // unregister the service before closing
      unregisterService();
      try {
        Log.info5(logTag, "Stopping JMDNS");
        jmdnsInstance.close();
      } catch (IOException e) {
        Log.errorWithThrowable(logTag, "Failed to stop JMDNS", e);
        Log.recordMetric(null, "JMDNS_STOP_FAILURE", Log.LogHandler.Metrics.COUNTER, 1.0);
      } finally {
        releaseMulticastLock();
      }
      DiscoveryUtil.handleLostDevices(config, discoveryContext, registrar);
      resetDiscovery();

      // References are dropped so that only a new startInstance supplies them again.
      jmdnsInstance = null;
      discoveryContext = null;
      store = null;
      registrar = null;
      clearListenerCache();
    }

    private void stopSearch() {
      // remove the service listener and stop this explorer
      removeServiceListener();
      discoveryContext.stop(config);
    }

    /**
     * Clearing the last state makes the next registration compare against nothing.
     */
    private void unregisterService() {
      lastRegisteredState = null;
      lastSnapshot = null;
      try {
        jmdnsInstance.unregisterAllServices();
      } catch (Exception e) {
        Log.errorWithThrowable(logTag, "failed unregistering service", e);
      }
    }
  }
}
