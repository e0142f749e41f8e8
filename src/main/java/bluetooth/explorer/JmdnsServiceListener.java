/*
 * JmdnsServiceListener receives JmDNS callbacks for the browsed type and hands them to
 * JmdnsServiceManager, ignoring null names and names containing the local UUID. Added services go
 * to resolveService, which either reports a known device or asks JmdnsManager to resolve. Resolved
 * events run handleResolved on a pool thread, with resolvingServiceNames under lock ensuring only
 * one pending resolve per name. Removed services go to removeService.
 */
package bluetooth.explorer;

import javax.jmdns.ServiceEvent;
import com.zalsalia.cymeren.util.Log;

import java.util.Set;

import annotations3.Metadata;

import discovery2.DeviceExplorer;
import discovery2.Explorer;

import javax.jmdns.ServiceListener;

import util.MessageBuilder;

import app.auth.AsyncExecutor;
import app.auth.CymeRenUtil;

public class JmdnsServiceListener implements ServiceListener {
  public static final String listenerTag = "JmdnsServiceListener";
  public static final String resolveTag = "ResolveService";
  public static final int maxConcurrentResolves = 5;

  /**
   * Guards resolvingServiceNames.
   */
  public Object lock = new Object();
  public JmdnsServiceManager manager;

  @Metadata.Tag("resolvingServiceNamesLock")
  public Set<String> resolvingServiceNames = MessageBuilder.newSet();

  public JmdnsServiceListener(Explorer discoveryConfig, JmdnsManager jmdnsManager,
      DeviceExplorer discoveryContext) {
    this.manager = new JmdnsServiceManager(discoveryConfig, jmdnsManager, discoveryContext);
  }

  private boolean shouldResolve(String name) {
    if (name == null) {
      Log.fine2(listenerTag, "Service name is null.");
      return false;
    }
    if (name.contains(CymeRenUtil.getLocalUuid())) {
      Log.fine2(listenerTag, "Local device found, skip");
      return false;
    }
    return true;
  }

  public void clearCache() {
    synchronized (this) {
      this.manager.clearCache();
    }
  }

  /**
   * Locks are taken in the order this, then lock.
   */
  public void reset() {
    synchronized (this) {
      this.manager.clearRecords();
      synchronized(lock) {
        resolvingServiceNames.clear();
      }
    }
  }

  @Override
  public void serviceResolved(final ServiceEvent event) {
    final String serviceName = event.getName();
    Log.fine2(listenerTag, String.format("Service Resolved: Service Name: %s Service Type:  %s",
        serviceName, event.getType()));
    if (!shouldResolve(serviceName)) {
      return;
    }

    if (!manager.hasRecord(serviceName)) {
      Log.fine2(listenerTag, "Service record not exists");
      // An unknown name gets a fresh record marked NEED_CONNECT before resolving.
      if (!manager.addRecord(serviceName)) {
        Log.fine2(listenerTag, "Service cannot be added during resolved");
        return;
      }
    } else {
      if (manager.isResolved(serviceName)) {
        Log.fine2(listenerTag, "Service already resolved");
        return;
      }
    }

    // Check and add happen together under the lock, so a duplicate event for a name already being
    // resolved is dropped.
    synchronized(lock) {
      if (resolvingServiceNames.contains(serviceName)) {
        return;
      }
      resolvingServiceNames.add(serviceName);
    }

    Runnable task = new Runnable() {
      @Override
      public void run() {
        try {
          manager.handleResolved(event);
        } catch (Exception e) {
          Log.warningWithThrowable(listenerTag, "Failed resolving service", e);
        } finally {
          // Removed in finally so a failed resolve allows a later retry.
          synchronized (lock) {
            resolvingServiceNames.remove(serviceName);
          }
        }
      }
    };

    AsyncExecutor.executeInPoolNamed("JmDNS_resolve_" + serviceName, task);
  }

  @Override
  public void serviceAdded(final ServiceEvent event) {
    final String serviceName = event.getName();
    Log.fine2(listenerTag, String.format("Service Added: Service Name: %s ", serviceName));
    if (!shouldResolve(serviceName)) {
      return;
    }
    manager.resolveService(event.getType(), serviceName, event.getInfo().getSubtype());
  }

  @Override
  public void serviceRemoved(ServiceEvent event) {
    String serviceName = event.getName();
    Log.fine2(listenerTag, String.format("Service Removed: Service Name: %s Service Type:  %s",
        serviceName, event.getType()));
    if (!shouldResolve(serviceName)) {
      return;
    }

    manager.removeService(serviceName);
  }
}
