package bluetooth.explorer;

import com.zalsalia.cymeren.core.android.explorers.AndroidMdnsRecord;
import javax.jmdns.ServiceEvent;
import com.zalsalia.cymeren.util.Log;
import org.apache.thrift.TException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.connection.Description2;
import app.connection.Device2;
import app.connection.DeviceServices2;

import discovery2.DeviceExplorer;
import discovery2.DiscoveryManager2;
import discovery2.DiscoveryStore;
import discovery2.Explorer;

import discovery3.DiscoveryUtil;

import resolver.ServiceDescriptionResolver;

import app.auth.CymeRenUtil;

/**
 * Keeps one mDNS record per service name and decides whether a seen service can be reused from the
 * store, needs a resolve, or needs a service exchange over a connection.
 */
public class JmdnsServiceManager {

  public static final String managerTag = "JmdnsServiceManager";
  public Explorer discoveryConfig;
  public Map<String, DeviceServices2> resolvedCache = new HashMap<String, DeviceServices2>();
  public JmdnsManager jmdnsManager;
  public DeviceExplorer discoveryContext;
  public DiscoveryStore store;
  public MdnsRecordStore recordStore;

  public JmdnsServiceManager(Explorer discoveryConfig, JmdnsManager manager,
      DeviceExplorer discoveryContext) {
    super();
    this.discoveryConfig = discoveryConfig;
    this.jmdnsManager = manager;
    this.discoveryContext = discoveryContext;
    this.store = discoveryContext.getCache();
    this.recordStore = new MdnsRecordStore();
  }

  public void clearCache() {
    synchronized(this) {
      Log.info5(managerTag, "clearCacheForDiscoveryManager2()");
      this.resolvedCache.clear();
    }
  }

  public void clearRecords() {
    synchronized(this) {
      this.recordStore.clearRecords();
    }
  }

  public boolean hasRecord(String serviceName) {
    AndroidMdnsRecord record = this.recordStore.getRecord(serviceName);
    return record != null;
  }

  /**
   * A missing record counts as resolved, the same as a completed one.
   */
  public boolean isResolved(String serviceName) {
    AndroidMdnsRecord record = this.recordStore.getRecord(serviceName);

    if (record == null) {
      return true;
    }

    if (record.isCompleted()) {
      return true;
    }

    return false;
  }

  public boolean addRecord(String serviceName) {
    AndroidMdnsRecord record = AndroidMdnsRecord.parseServiceName(serviceName);
    if (record == null) {
      Log.error(managerTag, String.format("Could not create a mdns record. Service Name: %s",
          serviceName));
      return false;
    }
    // New records start at NEED_CONNECT, so their first resolution does a full service exchange.
    record.setResolveState(AndroidMdnsRecord.ResolveState.NEED_CONNECT);
    this.recordStore.addRecord(record);
    Log.fine2(managerTag, String.format("Added new mdns record. Service Name: %s",
          serviceName));
    return true;
  }

  /**
   * Returns a stored device only when the matched record is completed, has the same hash and the
   * same sequence, and its UUID is in the DiscoveryStore. Every other path stores the new record
   * and returns null, so the caller asks JmDNS to resolve. A name that does not parse throws
   * IllegalArgumentException, which resolveService catches.
   */
  private Device2 processServiceAdded(String serviceName) {
    String tag = "processServiceAdded " + serviceName;
    AndroidMdnsRecord record = AndroidMdnsRecord.parseServiceName(serviceName);

    if (record == null) {
      throw new IllegalArgumentException(String.format("Could not create a mdns record. " +
          "Service Name: %s", serviceName));
    }

    // determine if we already know about this service
    AndroidMdnsRecord matchedRecord = this.recordStore.findMatching(record);
    if (matchedRecord != null) {
      boolean isCompleted = matchedRecord.isCompleted();
      // if we have resolved before then see if something changed from last time
      boolean isSameHash = matchedRecord.getHash().equals(record.getHash());
      boolean isSameSequence = record.getSequence() == matchedRecord.getSequence();
      boolean hashFoundInStore = store.containsHash(record.getHash());

      if (isCompleted && isSameHash) {
        if (isSameSequence) {
          // this device is also in the DiscoveryStore, return the stored device
          Device2 device = store.getFilteredDeregyServiceInfo(record.getUuid(), false);
          if (device != null) {
            Log.fine2(managerTag, tag + " Known record, in DiscoveryStore.");
            return device;
          }
          Log.fine2(managerTag, tag + " Known record, not in DiscoveryStore.");
        } else {
          // same service we know about but with different sequence number
          Log.fine2(managerTag, tag + " Known record, different sequence.");
        }
        // Replace the existing record with the one we just received,
        // and set the record such that we will do a pull on it again.
        this.recordStore.replaceRecord(matchedRecord, record);
        // to ensure we do a new service exchange
        record.setResolveState(AndroidMdnsRecord.ResolveState.NEED_CONNECT);
      } else {
        // service we know about but either never completed or new services available
        Log.fine2(managerTag, tag + " Known record, complete=" + isCompleted + " sameHash=" + isSameHash);
        this.recordStore.replaceRecord(matchedRecord, record);
        // A hash the store already knows means the services can be taken from the store, so only
        // NEED_RESOLVE is set.
        if (hashFoundInStore) {
          // the hash is already in the store, only a resolve is needed
          record.setResolveState(AndroidMdnsRecord.ResolveState.NEED_RESOLVE);
        } else {
          // if not in the store then we will likely need to connect in order to get device info
          record.setResolveState(AndroidMdnsRecord.ResolveState.NEED_CONNECT);
        }
      }
    } else {
      Log.fine2(managerTag, tag + " Unknown record.");
      record.setResolveState(AndroidMdnsRecord.ResolveState.NEED_CONNECT);
      this.recordStore.addRecord(record);
    }

    // no device services available at this time, do resolve
    return null;
  }

  private void completeResolution(Device2 device, Description2 description,
      String serviceName) {

    AndroidMdnsRecord record = this.recordStore.getRecord(serviceName);
    if (record == null) {
      Log.warning2(managerTag, "Cannot find the record. Service Name: " + serviceName);
      return;
    }

    DeviceServices2 raw = null;
    // NEED_CONNECT always exchanges. Any other state first reuses the services stored for the hash
    // and exchanges only when that yields nothing.
    if(record.getResolveState() == AndroidMdnsRecord.ResolveState.NEED_CONNECT) {
      // resolve the service names
      Log.info5(managerTag, "Device info only or hash unknown, exchange services");
      raw = DiscoveryUtil.exchangeServicesWithRetry(device, this.discoveryContext,
          "inet", this.discoveryConfig, this.store);
    } else {
      Log.info5(managerTag, "Services found with known hash");
      // reuse the services known for this hash, fall back to an exchange
      raw = DiscoveryUtil.handleServiceHashMatch(device, record.getHash(), this.store,
          this.discoveryContext, this.discoveryConfig, true);
      if (raw == null) {
        raw = DiscoveryUtil.exchangeServicesWithRetry(device, this.discoveryContext,
            "inet", this.discoveryConfig, this.store);
      }
    }

    if (raw != null) {
      record.setCompleted(true);
      // cache the result and report it only when something changed
      DiscoveryStore.sortServices(raw.getServices());
      // The cache is keyed by device UUID. Listeners are notified only for a new UUID or a changed
      // device or service list, so repeated identical resolves stay silent.
      DeviceServices2 priorEntry = this.resolvedCache.put(raw.getDevice().getUuid(), raw);
      if (priorEntry == null
          || !priorEntry.getDevice().isEqualTo(raw.getDevice())
          || !priorEntry.getServices().equals(raw.getServices())) {
        this.discoveryContext.getStatus().mergeRoute(this.discoveryConfig, raw);
      }
    }

    // The resolve state becomes COMPLETED even when no services were obtained. Only the completed
    // flag, which isResolved reads, records success.
    record.setResolveState(AndroidMdnsRecord.ResolveState.COMPLETED);
    Log.recordPerf(managerTag, "End2EndDiscovery_" + this.discoveryConfig.getInterfaceName(),
        "Perf Logging", Log.LogHandler.PerfIndicator.END);
  }

  public void resolveService(final String serviceType, final String serviceName,
      final String subtype) {
    try {
      // determine if this device has already been resolved, if it has then complete resolution
      // otherwise resolve the service via the JmdnsManager
      Device2 device = processServiceAdded(serviceName);
      if (device != null) {
        DiscoveryUtil.handleKnownServices(device, store, discoveryContext, discoveryConfig, true);
      } else {
        jmdnsManager.resolveService(serviceType, serviceName, subtype);
        Log.recordPerf(managerTag, "JmDNSResolveService", "Perf Logging",
            Log.LogHandler.PerfIndicator.START);
      }
    } catch (IllegalArgumentException e) {
      Log.warningWithThrowable(managerTag, "Invalid service", e);
    }
  }

  public void handleResolved(ServiceEvent event) {
    // This ends the perf interval started in resolveService.
    Log.recordPerf(managerTag, "JmDNSResolveService", "Perf Logging",
        Log.LogHandler.PerfIndicator.END);
    String serviceName = event.getName();
    ServiceDescriptionResolver resolver = new ServiceDescriptionResolver(event.getInfo(),
        this.recordStore.getRecord(serviceName));
    Device2 device = resolver.getDevice();
    Description2 description = resolver.getDescription();
    if (device != null && description != null) {
      completeResolution(device, description, serviceName);
    } else {
      Log.error(managerTag, "Failed to populate device or description");
    }
  }

  public void removeService(String serviceName) {
    // Locate the existing record representing the service that is disappearing
    AndroidMdnsRecord record = this.recordStore.getRecord(serviceName);
    if (record == null) {
      Log.warning2(managerTag, "Service already removed, no record found. ServiceName: "
          + serviceName);
      return;
    }

    Device2 device = this.store.getFilteredDeregyServiceInfo(record.getUuid(), true);
    if (device == null) {
        Log.warning2(managerTag, "Device not found. Service Name: " + serviceName);
        return;
    }

    // A goodbye is not taken as loss by itself: for device-manager service IDs the cache entry
    // is dropped and the registrar's connectivity check releases the device if it cannot be
    // reached. The goodbye outdates an earlier check, so its confirmation is dropped and the
    // check runs even within the confirm window. The record stays in recordStore.
    if (CymeRenUtil.isDeviceManagerId(record.getServiceId())) {
      Log.fine2(managerTag, "Not propagating loss of " + device.getUuid());
      // Remove the device from cache
      this.resolvedCache.remove(device.getUuid());
      ((DiscoveryManager2) this.discoveryContext).listener.foundVerifier
          .removeConfirmation(device.getUuid(), this.discoveryConfig.getTransportName());
      try {
        this.jmdnsManager.controller.registrar.verifyConnectivity(Collections.singletonList(device));
      } catch (TException e) {
        Log.warningWithThrowable(managerTag, "Failed to verify " + device.getUuid(), e);
      }
    }
  }
}
