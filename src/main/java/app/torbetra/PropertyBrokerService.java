/*
 * Stores properties reported by publishers and passes changes to subscribers. Registering,
 * changing and deregistering all go through shared maps: publishers by sid, each with its
 * properties under a lock on its entry, and subscribers by a random id, each tied to one publisher
 * sid. A change is checked and stored under the lock, and only then handed to each matching
 * subscriber. Every callback runs as a queued task on the executor that initialize sets up, so
 * initialize must run before any change can be sent. The inner subscription service shares the
 * same maps and adds, renews or cancels subscribers.
 */
package app.torbetra;

import com.zalsalia.cymeren.service.event.PropertyBroker;
import com.zalsalia.cymeren.service.event.PropertyChangeCallback;
import com.zalsalia.cymeren.service.event.PropertySubscriptionManager;
import com.zalsalia.cymeren.util.Log;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.auth.ServiceValidator;
import app.connection.Description2;
import app.connection.Device2;
import app.connection.DeviceCallback2;
import app.property.Property2;
import app.property.PropertyConstants;
import app.property.PropertyResponseCode;
import app.property.PropertySubscriptionInfo2;
import app.property.ReasonCode;
import app.property.ResultCode;
import app.property.Subscription;
import auth.ServiceConnection;
import processing.ServiceBoundProcessor;

/**
 * The device's property broker (amzn.wpen.brok, reached by this device's publishers through
 * WpenPublisherUtil and PropertyPublisherUtil) and, through {@link #subscriptions}, its
 * subscription service (amzn.wpen.sub, reached by subscribers on any device through
 * PropertySubscriberUtil). It keeps each publisher's properties; a subscriber gets their values
 * in its subscription reply and every later change on its DeviceCallback2, as a
 * PropertyChangeCallback call.
 */
public class PropertyBrokerService extends ServiceBoundProcessor implements PropertyBroker.Iface {
    public static final String TAG = "WPEN.PropertyBroker";
    /** A subscription lasts this long (ms) unless renewed; the reply's expiryTime. */
    public static final long SUBSCRIPTION_DURATION_MS = 5 * 60 * 1000;

    /** A publisher's device and its properties by key. */
    public static class Publisher {
        /**
         * The device from the most recent register or change call, overwritten each time.
         */
        public Device2 device;
        /**
         * Insertion order is kept, so a subscription reply lists properties in the order they were
         * first registered; putting a key again replaces the value but keeps its place.
         */
        public final Map<String, Property2> properties = new LinkedHashMap<>();
    }

    /** One subscriber's callback for the keys it asked for of one publisher. */
    public static class Subscriber {
        /**
         * A random UUID string that is also this subscriber's key in subscribers and the
         * subscriptionId in replies.
         */
        public String id;
        public String publisherSid;
        public DeviceCallback2 callback;
        public Set<String> keys;
        /**
         * Absolute time in epoch milliseconds, compared with System.currentTimeMillis().
         */
        public long expiresAt;

        /**
         * The ALL_AVAILABLE_PROPERTIES entry acts as a wildcard: with it in keys, every key
         * matches.
         */
        public boolean wants(String key) {
            return keys.contains(key) || keys.contains(PropertyConstants.ALL_AVAILABLE_PROPERTIES);
        }
    }

    /**
     * Keyed by publisher sid. The maps are concurrent, but each Publisher's own properties map is
     * touched only inside synchronized (entry).
     */
    public final Map<String, Publisher> publishers = new ConcurrentHashMap<>();
    /**
     * Subscriber ids map to subscribers; entries leave only on cancel, or on expiry when a change
     * reaches them.
     */
    public final Map<String, Subscriber> subscribers = new ConcurrentHashMap<>();
    /**
     * An inner instance, so it reads and writes the same publishers and subscribers maps.
     */
    public final SubscriptionService subscriptions = new SubscriptionService();

    public PropertyBrokerService() {
        super(PropertyConstants.BROKER_NAME);
    }

    @Override
    public Description2 getDescription() {
        return PropertyPublisherUtil.createBrokerConfig();
    }

    @Override
    public TProcessor getProtocol() {
        return new PropertyBroker.Processor<>(this);
    }

    /** Changes reach the subscribers on this processor's own thread, in the order they came. */
    @Override
    public void initialize() {
        // Creates the executor only once; later calls keep the existing one and its queue.
        if (this.executor == null) {
            createExecutor();
        }
    }

    @Override
    public PropertyResponseCode registerProperties(Description2 publisher, List<Property2> properties, Device2 sourceDevice) {
        // Plain and extended registration are handled the same: store with changed false.
        return store(publisher, properties, sourceDevice, false);
    }

    @Override
    public PropertyResponseCode registerExtendedProperties(Description2 publisher, List<Property2> properties, Device2 sourceDevice) {
        return store(publisher, properties, sourceDevice, false);
    }

    @Override
    public PropertyResponseCode publisherPropertiesChanged(Description2 publisher, List<Property2> changedProperties, Device2 device) {
        // changed true requires the publisher and every listed key to be registered already, and
        // it alone notifies subscribers.
        return store(publisher, changedProperties, device, true);
    }

    @Override
    public PropertyResponseCode deregisterAllProperties(final Description2 publisher, final Device2 sourceDevice) {
        if (!ServiceValidator.isValidDescription(publisher) || !ServiceValidator.isValidDevice(sourceDevice)) {
            return PropertyResponseCode.UNSUCCESSFUL_INVALID_PARAMS;
        }
        // The publisher and all its properties go in one step; a sid that was never registered, or
        // already removed, is reported as not registered.
        if (this.publishers.remove(publisher.sid) == null) {
            return PropertyResponseCode.UNSUCCESSFUL_PUBLISHER_NOT_REGISTERED;
        }
        // Each subscriber of this sid is told, but stays in the map; a later registration under
        // the same sid reaches it again.
        for (final Subscriber subscriber : this.subscribers.values()) {
            if (publisher.sid.equals(subscriber.publisherSid)) {
                notify(subscriber, new Notice() {
                    @Override
                    public void send(PropertyChangeCallback.PropertyChangeListener listener) throws TException {
                        listener.publisherDeregistered(sourceDevice, publisher);
                    }
                });
            }
        }
        return PropertyResponseCode.SUCCESSFUL;
    }

    /**
     * Registering keeps the publisher's properties; a change of a registered publisher's
     * registered properties also goes to every subscriber that asked for them.
     */
    private PropertyResponseCode store(final Description2 publisher, List<Property2> properties, final Device2 device, boolean changed) {
        // One bad property fails the whole call before anything is stored.
        if (!ServiceValidator.isValidDescription(publisher) || !ServiceValidator.isValidDevice(device)
                || !ServiceValidator.allAttributesValid(properties)) {
            return PropertyResponseCode.UNSUCCESSFUL_INVALID_PARAMS;
        }
        Publisher entry = this.publishers.get(publisher.sid);
        // A change for an unknown sid is refused; a registration creates the entry instead.
        if (changed && entry == null) {
            return PropertyResponseCode.UNSUCCESSFUL_PUBLISHER_NOT_REGISTERED;
        }
        if (entry == null) {
            entry = new Publisher();
            this.publishers.put(publisher.sid, entry);
        }
        // The lock keeps a subscription reply from reading the map halfway through this update.
        synchronized (entry) {
            if (changed) {
                // The whole batch is checked before any put, so a rejected change stores nothing.
                // Example: with a and b registered, a change of a and c returns
                // PROPERTIES_NOT_REGISTERED and a keeps its old value.
                for (Property2 property : properties) {
                    if (!entry.properties.containsKey(property.key)) {
                        return PropertyResponseCode.UNSUCCESSFUL_PROPERTIES_NOT_REGISTERED;
                    }
                }
            }
            entry.device = device;
            for (Property2 property : properties) {
                // A registration may add new keys; a change can only reach this loop with keys
                // that passed the check above.
                entry.properties.put(property.key, new Property2(property));
            }
        }
        // Notification happens after the lock is released, so slow subscribers never hold up
        // stores.
        if (changed) {
            for (Subscriber subscriber : this.subscribers.values()) {
                if (!publisher.sid.equals(subscriber.publisherSid)) {
                    continue;
                }
                // Each subscriber gets only the keys it asked for. Example: keys {a} and a change
                // of a and b give wanted [a], which goes out as a single onPropertyChanged; two or
                // more matches go out as one onPropertiesChanged.
                final List<Property2> wanted = new ArrayList<>();
                for (Property2 property : properties) {
                    if (subscriber.wants(property.key)) {
                        wanted.add(property);
                    }
                }
                // A subscriber interested in none of the changed keys gets no call at all.
                if (wanted.isEmpty()) {
                    continue;
                }
                notify(subscriber, new Notice() {
                    @Override
                    public void send(PropertyChangeCallback.PropertyChangeListener listener) throws TException {
                        if (wanted.size() == 1) {
                            listener.onPropertyChanged(device, publisher, wanted.get(0));
                        } else {
                            listener.onPropertiesChanged(device, publisher, wanted);
                        }
                    }
                });
            }
        }
        return PropertyResponseCode.SUCCESSFUL;
    }

    /**
     * One callback call, built by the caller and run later on the executor against a fresh
     * connection.
     */
    private interface Notice {
        void send(PropertyChangeCallback.PropertyChangeListener listener) throws TException;
    }

    /** Calls the subscriber back on the broker's thread; an expired subscription is dropped instead. */
    private void notify(final Subscriber subscriber, final Notice notice) {
        // Expiry is checked only here, when a change reaches the subscriber, so an expired
        // subscriber that gets no changes stays in the map.
        if (System.currentTimeMillis() > subscriber.expiresAt) {
            this.subscribers.remove(subscriber.id);
            return;
        }
        try {
            // Tasks run in submission order on the executor, so one subscriber sees changes in the
            // order they were stored.
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    // A new connection for every notice, closed in finally whether the call
                    // succeeds or throws.
                    ServiceConnection<PropertyChangeCallback.PropertyChangeListener, PropertyChangeCallback.PropertyChangeClient> connection =
                            new ServiceConnection<>(subscriber.callback, new PropertyChangeCallback.PropertyChangeClient.PropertyChangeClientFactory());
                    try {
                        notice.send(connection.connectDefault());
                    } catch (TException e) {
                        // A failed callback is logged and dropped; the subscription is kept and
                        // the change is not sent again.
                        Log.warning(TAG, "Couldn't call subscriber " + subscriber.id + " back: " + e.getMessage());
                    } finally {
                        connection.close();
                    }
                }
            });
        } catch (TException e) {
            // A TException from execute means no task was queued, so this subscriber misses this
            // change.
            Log.warning(TAG, "Broker stopped, change not sent: " + e.getMessage());
        }
    }

    /** The broker's subscription service, served beside it as its own service. */
    public class SubscriptionService extends ServiceBoundProcessor implements PropertySubscriptionManager.SubscriptionService {
        public SubscriptionService() {
            super(PropertyConstants.SUBSCRIPTION_MANAGER_NAME);
        }

        @Override
        public Description2 getDescription() {
            return PropertySubscriberUtil.createSubscriberConfig();
        }

        @Override
        public TProcessor getProtocol() {
            return new PropertySubscriptionManager.SubscriptionProcessor<>(this);
        }

        /** The reply holds the current values of the publisher's properties the subscriber asked for. */
        @Override
        public Subscription subscribeListener(Description2 publisher, DeviceCallback2 callback, List<PropertySubscriptionInfo2> propertiesInfo) {
            // Every outcome returns a Subscription; failures are reported through result and
            // reason, never thrown.
            Subscription reply = new Subscription();
            if (!ServiceValidator.isValidDescription(publisher) || !ServiceValidator.allServicesValid(propertiesInfo)
                    || !ServiceValidator.isValidDeviceCallback(callback)) {
                reply.setResult(ResultCode.UNSUCCESSFUL);
                reply.setReason(ReasonCode.INVALID_PARAMS);
                return reply;
            }
            Subscriber subscriber = new Subscriber();
            // The id is random, so subscribing twice with the same arguments makes two independent
            // subscribers.
            subscriber.id = UUID.randomUUID().toString();
            subscriber.publisherSid = publisher.sid;
            subscriber.callback = callback;
            subscriber.keys = new HashSet<>();
            for (PropertySubscriptionInfo2 info : propertiesInfo) {
                // Duplicate keys collapse in the set; an empty list gives a subscriber that wants
                // nothing.
                subscriber.keys.add(info.key);
            }
            subscriber.expiresAt = System.currentTimeMillis() + SUBSCRIPTION_DURATION_MS;
            subscribers.put(subscriber.id, subscriber);
            reply.subscriptionId = subscriber.id;
            // expiryTime is the duration in milliseconds, unlike the absolute expiresAt kept on
            // the subscriber.
            reply.expiryTime = SUBSCRIPTION_DURATION_MS;
            reply.properties = new ArrayList<>();
            // An unknown publisher still gives a successful subscription, with an empty property
            // list.
            Publisher entry = publishers.get(publisher.sid);
            if (entry != null) {
                // Read under the entry's lock so the reply never mixes values from before and
                // after a store.
                synchronized (entry) {
                    for (Property2 property : entry.properties.values()) {
                        if (subscriber.wants(property.key)) {
                            reply.properties.add(new Property2(property));
                        }
                    }
                }
            }
            reply.setResult(ResultCode.SUCCESSFUL);
            reply.setReason(ReasonCode.SUCCESS);
            return reply;
        }

        @Override
        public Subscription renewSubscription(String subscriptionId) {
            Subscription reply = new Subscription();
            Subscriber subscriber = subscriptionId == null ? null : subscribers.get(subscriptionId);
            reply.subscriptionId = subscriptionId;
            // An expired subscription is refused here but not removed from the map.
            if (subscriber == null || System.currentTimeMillis() > subscriber.expiresAt) {
                reply.setResult(ResultCode.UNSUCCESSFUL);
                reply.setReason(ReasonCode.FAILED);
                return reply;
            }
            // Renewal restarts the full duration from now rather than adding to the old expiry.
            subscriber.expiresAt = System.currentTimeMillis() + SUBSCRIPTION_DURATION_MS;
            reply.expiryTime = SUBSCRIPTION_DURATION_MS;
            reply.setResult(ResultCode.SUCCESSFUL);
            reply.setReason(ReasonCode.SUCCESS);
            return reply;
        }

        @Override
        public PropertyResponseCode cancelSubscription(String subscriptionId) {
            // A null, unknown or already cancelled id all give UNSUCCESSFUL.
            return subscriptionId != null && subscribers.remove(subscriptionId) != null
                    ? PropertyResponseCode.SUCCESSFUL : PropertyResponseCode.UNSUCCESSFUL;
        }
    }
}
