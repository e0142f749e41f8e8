/*
 * Client-side record of one property subscription. It holds the Subscription reply, the publisher
 * device and description, an optional renewer, and a map of the reply's properties keyed by
 * Property2.key. Cancelling stops the renewer before asking the device to cancel through
 * PropertySubscriberUtil. Equality and hashing both rest on subscription id, publisher sid and
 * device serial.
 */
package app.torbetra;

import app.connection.Description2;
import app.connection.Device2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.property.Property2;
import app.property.PropertyResponseCode;
import app.property.ReasonCode;
import app.property.ResultCode;
import app.property.Subscription;

import app.auth.CymeRenUtil;

public class PropertySubscription {
    public Device2 device;
    public WpenSubscriptionRenewer manager;
    public Subscription reply;
    public Description2 publisher;
    public Map<String, Property2> properties;

    /**
     * Throws IllegalArgumentException on a null reply. With no manager given and a non-null
     * device, it creates a renewer with false from the reply's id and expiry; with neither,
     * manager stays null. Reply properties that share a key collapse into one entry, and the later
     * one wins.
     */
    public PropertySubscription(Subscription reply, WpenSubscriptionRenewer manager, Device2 device, Description2 publisher) {
        this.reply = reply;
        if (reply == null) {
            throw new IllegalArgumentException("Subscription object could not be created. Subscription Reply cannot be null.");
        }
        if (manager == null) {
            if (device != null) {
                this.manager = new WpenSubscriptionRenewer(reply.subscriptionId, reply.expiryTime, device, false);
            }
        } else {
            this.manager = manager;
        }
        this.device = device;
        this.publisher = publisher;
        this.properties = new HashMap<>();
        List<Property2> replyProperties = reply.properties;
        if (replyProperties != null && replyProperties.size() > 0) {
            for (Property2 prop : reply.properties) {
                this.properties.put(prop.key, prop);
            }
        }
    }

    /**
     * Stops any renewer, then returns the remote cancel result, which is UNSUCCESSFUL when a
     * Thrift error is caught.
     */
    public PropertyResponseCode cancel() {
        releaseManager();
        return PropertySubscriberUtil.cancelSubscription(this.device, this.reply.subscriptionId);
    }

    @Override
    public boolean equals(Object subscription) {
        if (!(subscription instanceof PropertySubscription)) {
            return false;
        }
        PropertySubscription other = (PropertySubscription) subscription;
        // Compares the same three values that hashCode combines.
        return other.getSubscriptionId().equals(getSubscriptionId()) && other.getPublisher().getSid().equals(getPublisher().getSid()) && CymeRenUtil.getDeviceSerial(other.getDevice()).equals(CymeRenUtil.getDeviceSerial(getDevice()));
    }

    public Device2 getDevice() {
        return this.device;
    }

    public long getExpiryTime() {
        return this.reply.expiryTime;
    }

    public Property2 getProperty(String propertyKey) {
        return this.properties.get(propertyKey);
    }

    /**
     * Returns the internal map itself, so changes made by a caller show up in getProperty and
     * hasProperty.
     */
    public Map<String, Property2> getProperties() {
        return this.properties;
    }

    public Description2 getPublisher() {
        return this.publisher;
    }

    public ReasonCode getReason() {
        return this.reply.reason;
    }

    public ResultCode getResult() {
        return this.reply.result;
    }

    public String getSubscriptionId() {
        return this.reply.subscriptionId;
    }

    public boolean hasProperty(String property) {
        return this.properties.containsKey(property);
    }

    @Override
    public int hashCode() {
        int idHash;
        int publisherHash;
        int deviceHash = 0;
        String sId = getSubscriptionId();
        String publisherSid = getPublisher() == null ? null : getPublisher().getSid();
        String sDeviceSerial = getDevice() != null ? CymeRenUtil.getDeviceSerial(getDevice()) : null;
        if (sId == null) {
            idHash = 0;
        } else {
            idHash = sId.hashCode();
        }
        if (publisherSid == null) {
            publisherHash = 0;
        } else {
            publisherHash = publisherSid.hashCode();
        }
        if (sDeviceSerial != null) {
            deviceHash = sDeviceSerial.hashCode();
        }
        // Null parts count as 0. With all three null, ((0 + 31) * 31 + 0) * 31 + 0 = 29791.
        return ((((idHash + 31) * 31) + publisherHash) * 31) + deviceHash;
    }

    /**
     * Does nothing without a renewer. The field is kept, so a later renew() calls start() on the
     * same renewer.
     */
    public void releaseManager() {
        if (this.manager != null) {
            this.manager.stop();
        }
    }

    /**
     * Creates a renewer with true if none exists; otherwise it restarts the existing one.
     */
    public void renew() {
        if (this.manager == null) {
            this.manager = new WpenSubscriptionRenewer(this.reply.subscriptionId, this.reply.expiryTime, this.device, true);
        } else {
            this.manager.start();
        }
    }

    @Override
    public String toString() {
        return this.reply + " : " + CymeRenUtil.deviceDescription(this.device) + " : " + this.publisher;
    }
}
