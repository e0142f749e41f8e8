/*
 * Keeps an in-memory list of PropertySubscription objects and finds, tests or removes them by
 * device uuid and publisher sid. Every method locks on the manager instance, so changes and scans
 * of the shared list never interleave. A query with a null uuid or sid never matches anything.
 * removeSubscriptions is the only method here that takes entries out of the list.
 */
package app.torbetra;

import com.zalsalia.cymeren.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.auth.StringUtil;
import app.connection.Description2;
import app.connection.Device2;

public class SubscriptionManager {
    public static final String TAG = "SubscriptionManager";
    /**
     * Guarded by the manager's monitor; each method here touches it only inside synchronized
     * (this).
     */
    public List<PropertySubscription> subscriptions;

    public SubscriptionManager() {
        this.subscriptions = new ArrayList();
    }

    public void addSubscription(PropertySubscription subscription) {
        synchronized (this) {
            Log.b(TAG, "Managing subscription=" + subscription);
            // A null subscription, or one whose ID is null or empty, is rejected with an exception
            // instead of being stored.
            if (subscription == null || StringUtil.isNullOrEmpty(subscription.getSubscriptionId())) {
                throw new IllegalArgumentException("Malformed subscription : Subscription ID is not present :" + subscription);
            } else if (!this.subscriptions.contains(subscription)) {
                this.subscriptions.add(subscription);
            }
        }
    }

    public void stopAll() {
        synchronized (this) {
            Log.b(TAG, "this=" + this);
            // Cancels each entry but leaves it in the list, so lookups still return it until
            // removeSubscriptions drops it.
            for (PropertySubscription sub : this.subscriptions) {
                sub.cancel();
            }
        }
    }

    public PropertySubscription findSubscription(Device2 dev, Description2 pub) {
        PropertySubscription findSubscriptionFiltered;
        synchronized (this) {
            Log.b(TAG, "this=" + this);
            // A null property name turns off the property filter; re-entering the same monitor in
            // the nested call is allowed by Java locks.
            findSubscriptionFiltered = findSubscriptionFiltered(dev, pub, null);
        }
        return findSubscriptionFiltered;
    }

    public PropertySubscription findSubscriptionFiltered(Device2 dev, Description2 pub, String propertyName) {
        synchronized (this) {
            Log.b(TAG, "this=" + this);
            if (dev == null || pub == null) {
                return null;
            }
            for (PropertySubscription subscription : this.subscriptions) {
                String devUuid = dev.uuid;
                String pubSid = pub.sid;
                // Returns the first match in insertion order; with a propertyName, an entry that
                // matches device and publisher but fails hasProperty is passed over and the scan
                // goes on.
                if (devUuid != null && pubSid != null && devUuid.equals(subscription.getDevice().uuid) && pubSid.equals(subscription.getPublisher().sid) && (propertyName == null || subscription.hasProperty(propertyName))) {
                    return subscription;
                }
            }
            return null;
        }
    }

    public boolean isSubscribed(Device2 dev, Description2 pub) {
        synchronized (this) {
            Log.b(TAG, "this=" + this);
            // A null device answers false after logging; pub is read without a null check, so
            // callers must pass a non-null publisher.
            if (dev != null) {
                Log.b("WPEN.SubscriptionsManager", "Device uuid=" + dev.uuid + ", Publiher=" + pub.sid);
                for (PropertySubscription subscription : this.subscriptions) {
                    String devUuid = dev.uuid;
                    String pubSid = pub.sid;
                    Log.b("WPEN.SubscriptionsManager", "Subscription : Device uuid=" + subscription.getDevice().uuid + ", sid=" + subscription.getPublisher().sid);
                    if (devUuid != null && pubSid != null && devUuid.equals(subscription.getDevice().uuid) && pubSid.equals(subscription.getPublisher().sid)) {
                        return true;
                    }
                }
                return false;
            } else {
                Log.f("WPEN.SubscriptionsManager", "Null device - isSubscribed");
                return false;
            }
        }
    }

    public void removeSubscriptions(Device2 dev, Description2 pub) {
        synchronized (this) {
            Log.b(TAG, "this=" + this);
            if (dev == null || pub == null) {
                return;
            }
            // Matches are collected and removed after the loop, because removing from the list
            // during for-each iteration would throw ConcurrentModificationException.
            List<PropertySubscription> toBeRemoved = new ArrayList();
            for (PropertySubscription subscription : this.subscriptions) {
                String devUuid = dev.uuid;
                if (devUuid != null && devUuid.equals(subscription.getDevice().uuid)) {
                    String pubSid = pub.sid;
                    if (pubSid != null && pubSid.equals(subscription.getPublisher().sid)) {
                        // Each match has releaseManager called before it leaves the list.
                        subscription.releaseManager();
                        toBeRemoved.add(subscription);
                    }
                }
            }
            Log.b(TAG, "#subscriptions to remove" + toBeRemoved.size());
            this.subscriptions.removeAll(toBeRemoved);
        }
    }
}
