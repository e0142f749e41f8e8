/*
 * Subscriber-side helpers for property events: they subscribe a DeviceCallback2 to a publisher's
 * properties on a given device, renew a subscription and cancel one. Each remote call opens a
 * ServiceConnection to the target device using createSubscriberConfig, calls the subscription
 * manager, and closes the connection. The subscribe overloads narrow down to subscribeCallback,
 * which validates its inputs and turns the Subscription reply into a PropertySubscription. When
 * autoRenew is set and the reply succeeded, it also attaches a WpenSubscriptionRenewer. Thrift
 * failures are logged and reported through return values rather than thrown.
 */
package app.torbetra;

import com.zalsalia.cymeren.service.event.PropertySubscriptionManager;
import com.zalsalia.cymeren.util.Log;

import app.connection.AccessLevel2;
import app.connection.Description2;
import app.connection.Device2;
import app.connection.DeviceCallback2;

import service.error.ServiceErrorException;

import java.util.ArrayList;
import java.util.List;

import app.property.PropertyResponseCode;
import app.property.PropertySubscriptionInfo2;
import app.property.ReasonCode;
import app.property.ResultCode;
import app.property.Subscription;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransportException;

import util.MessageBuilder;

import auth.ServiceConnection;
import app.auth.ServiceValidator;
import app.auth.CymeRenUtil;

public class PropertySubscriberUtil {
    /**
     * The methods below log under the same text given as a literal, not through this constant.
     */
    public static final String TAG = "WPEN.PropertySubscriberUtil";

    /**
     * Asks the subscription manager on subscribedDevice to cancel subscriptionId and returns its
     * response code. result starts as UNSUCCESSFUL, so that value comes back whenever a Thrift
     * error is caught and logged. Unchecked failures close the connection and propagate.
     */
    public static PropertyResponseCode cancelSubscription(Device2 subscribedDevice, String subscriptionId) {
        StringBuilder sb;
        PropertyResponseCode result = PropertyResponseCode.UNSUCCESSFUL;
        ServiceConnection serviceConnection = new ServiceConnection(subscribedDevice, createSubscriberConfig(), new PropertySubscriptionManager.SubscriptionClient.ClientFactory());
        try {
            try {
                result = ((PropertySubscriptionManager.SubscriptionService) serviceConnection.connectDefault()).cancelSubscription(subscriptionId);
                serviceConnection.close();
            } catch (ServiceErrorException e) {
                sb = new StringBuilder();
                sb.append("Failed to cancel subscription, reason=");
                sb.append(((TTransportException) e).getType());
                Log.error("WPEN.PropertySubscriberUtil", sb.toString());
                serviceConnection.close();
            } catch (TException e) {
                Log.errorWithThrowable("WPEN.PropertySubscriberUtil", "Failed to cancel subscription", e);
                serviceConnection.close();
            }
            return result;
        } catch (Throwable generalThrowable) {
            serviceConnection.close();
            throw generalThrowable;
        }
    }

    /**
     * Returns a new Description2 on each call with the subscriber sid and access level ALL, in
     * contrast to the broker config's LOCAL.
     */
    public static Description2 createSubscriberConfig() {
        Description2 description = new Description2();
        description.sid = "amzn.wpen.sub";
        description.accessLevel = AccessLevel2.ALL.getValue();
        return description;
    }

    /**
     * Calls renewSubscription for subscriptionId on subscribedDevice and returns the Subscription
     * reply. It returns null when a Thrift error is caught, so callers must handle null.
     */
    public static Subscription reviewSubscription(Device2 subscribedDevice, String subscriptionId) {
        StringBuilder sb;
        Subscription response = null;
        ServiceConnection serviceConnection = new ServiceConnection(subscribedDevice, createSubscriberConfig(), new PropertySubscriptionManager.SubscriptionClient.ClientFactory());
        try {
            try {
                response = ((PropertySubscriptionManager.SubscriptionService) serviceConnection.connectDefault()).renewSubscription(subscriptionId);
                serviceConnection.close();
            } catch (ServiceErrorException e) {
                sb = new StringBuilder();
                sb.append("Failed to subscription, reason=");
                sb.append(((TTransportException) e).getType());
                Log.error("WPEN.PropertySubscriberUtil", sb.toString());
                serviceConnection.close();
            } catch (TException e) {
                Log.errorWithThrowable("WPEN.PropertySubscriberUtil", "Failed to review subscription", e);
                serviceConnection.close();
            }
            return response;
        } catch (Throwable generalThrowable) {
            serviceConnection.close();
            throw generalThrowable;
        }
    }

    /**
     * Core subscribe path. The reply starts out UNSUCCESSFUL. If the device, publisher, property
     * list or callback fails ServiceValidator, the reason is set to INVALID_PARAMS and the reply
     * returns without the device being contacted. Otherwise subscribeListener runs on
     * publisherDevice and its reply replaces the local one. A caught Thrift error keeps the
     * UNSUCCESSFUL result and sets the reason to FAILED. Every path that returns builds a new
     * PropertySubscription around the reply.
     */
    public static PropertySubscription subscribeCallback(DeviceCallback2 callback, Device2 publisherDevice, Description2 publisher, List<PropertySubscriptionInfo2> properties, boolean autoRenew) {
        StringBuilder sb2;
        StringBuilder sb3;
        Log.fine("WPEN.PropertySubscriberUtil", "Subscribing to publisher :" + publisher + ": callback :" + CymeRenUtil.deviceCbDescription(callback) + ": publisher Device2 :" + CymeRenUtil.deviceDescription(publisherDevice) + ": properties :" + properties);
        Subscription response = new Subscription();
        response.setResult(ResultCode.UNSUCCESSFUL);
        if (!ServiceValidator.isValidDevice(publisherDevice) || !ServiceValidator.isValidDescription(publisher) || !ServiceValidator.allServicesValid(properties) || !ServiceValidator.isValidDeviceCallback(callback)) {
            Log.error("WPEN.PropertySubscriberUtil", MessageBuilder.begin("subscribe: Invalid parameter(s). All Params : Device2 :")
                    .append(CymeRenUtil.deviceDescription(publisherDevice))
                    .append(": Publisher :")
                    .append(publisher)
                    .append(": Properties Info :")
                    .append(properties)
                    .append(": callback :")
                    .append(CymeRenUtil.deviceCbDescription(callback))
                    .toString());
            response.setReason(ReasonCode.INVALID_PARAMS);
            // No renewer is passed, so the PropertySubscription constructor creates one with false
            // whenever publisherDevice is non-null.
            return new PropertySubscription(response, null, publisherDevice, publisher);
        }
        ServiceConnection serviceConnection = new ServiceConnection(publisherDevice, createSubscriberConfig(), new PropertySubscriptionManager.SubscriptionClient.ClientFactory());
        try {
            response = ((PropertySubscriptionManager.SubscriptionService) serviceConnection.connectDefault()).subscribeListener(publisher, callback, properties);
        } catch (ServiceErrorException e) {
            sb3 = new StringBuilder();
            sb3.append("Failed to subscribe callback, reason=");
            sb3.append(((TTransportException) e).getType());
            Log.error("WPEN.PropertySubscriberUtil", sb3.toString());
            response.setReason(ReasonCode.FAILED);
        } catch (TException e) {
            sb2 = new StringBuilder();
            sb2.append("Failed to subscribe callback");
            Log.errorWithThrowable("WPEN.PropertySubscriberUtil", sb2.toString(), e);
            response.setReason(ReasonCode.FAILED);
        } finally {
            // Unlike the other methods here, a finally block closes the connection exactly once on
            // every exit, unchecked exceptions included.
            serviceConnection.close();
        }
        StringBuilder sb5 = new StringBuilder();
        sb5.append("Obtained Subscription reply :");
        sb5.append(response);
        sb5.append(": result :");
        ResultCode resultCode = response.result;
        // The null checks keep this log line from failing when result or reason is unset.
        sb5.append(resultCode != null ? Integer.valueOf(resultCode.getValue()) : null);
        sb5.append(": reason :");
        ReasonCode reasonCode = response.reason;
        sb5.append(reasonCode != null ? Integer.valueOf(reasonCode.getValue()) : null);
        Log.info("WPEN.PropertySubscriberUtil", sb5.toString());
        WpenSubscriptionRenewer manager = null;
        // Auto-renewal needs all three: autoRenew, result SUCCESSFUL and reason SUCCESS. equals is
        // called on the constants, so a null field simply fails the test.
        if (autoRenew && ResultCode.SUCCESSFUL.equals(response.result) && ReasonCode.SUCCESS.equals(response.reason)) {
            Log.info("WPEN.PropertySubscriberUtil", "Settting up subscription manager automatically");
            // Built with true here; when manager stays null, the PropertySubscription constructor
            // creates its own renewer with false instead.
            manager = new WpenSubscriptionRenewer(response.subscriptionId, response.expiryTime, publisherDevice, true);
        }
        return new PropertySubscription(response, manager, publisherDevice, publisher);
    }

    /**
     * Subscribes with one PropertySubscriptionInfo2 built from the ALL_AVAILABLE_PROPERTIES
     * constant string. The parameter subscriptionId is passed on as the service id that
     * subscribeWithProperty combines into the publisher sid.
     */
    public static PropertySubscription subscribeAllAvailableForService(DeviceCallback2 callback, Device2 publisherDevice, Description2 publisherDescription, String subscriptionId, boolean autoRenew) {
        PropertySubscriptionInfo2 property = new PropertySubscriptionInfo2("com.amzn.cymeren.ALL_AVAILABLE_PROPERTIES");
        return subscribeWithProperty(callback, publisherDevice, publisherDescription, subscriptionId, property, autoRenew);
    }

    /**
     * Same constant-string subscription, but without combining a service id.
     */
    public static PropertySubscription subscribeAllAvailableProperties(DeviceCallback2 callback, Device2 publisherDevice, Description2 publisherDescription, boolean autoRenew) {
        PropertySubscriptionInfo2 property = new PropertySubscriptionInfo2("com.amzn.cymeren.ALL_AVAILABLE_PROPERTIES");
        return subscribeSingleProperty(callback, publisherDevice, publisherDescription, property, autoRenew);
    }

    /**
     * Wraps one info object in a list; subscribeCallback then checks that list with
     * ServiceValidator.allServicesValid.
     */
    public static PropertySubscription subscribeSingleProperty(DeviceCallback2 callback, Device2 publisherDevice, Description2 publisherDescription, PropertySubscriptionInfo2 property, boolean autoRenew) {
        List<PropertySubscriptionInfo2> properties = new ArrayList<>();
        properties.add(property);
        return subscribeCallback(callback, publisherDevice, publisherDescription, properties, autoRenew);
    }

    /**
     * The description is validated before the sid is combined. An invalid one returns UNSUCCESSFUL
     * with INVALID_PARAMS, no remote call and no renewer passed. Otherwise subscribeCallback
     * validates the rest, including the combined publisher.
     */
    public static PropertySubscription subscribeWithProperties(DeviceCallback2 devicecallback, Device2 device, Description2 description, String sid, List<PropertySubscriptionInfo2> properties, boolean autoRenew) {
        if (!ServiceValidator.isValidDescription(description)) {
            StringBuilder sb = new StringBuilder();
            sb.append("subscribe: Invalid Publisher :");
            sb.append(description);
            Log.error("WPEN.PropertySubscriberUtil", sb.toString());
            Subscription subscribeResult = new Subscription();
            subscribeResult.setResult(ResultCode.UNSUCCESSFUL);
            subscribeResult.setReason(ReasonCode.INVALID_PARAMS);
            return new PropertySubscription(subscribeResult, null, device, description);
        }
        Description2 publisherToUse = new Description2(description);
        publisherToUse.sid = CymeRenUtil.combineServiceId(publisherToUse.sid, sid);
        return subscribeCallback(devicecallback, device, publisherToUse, properties, autoRenew);
    }

    /**
     * Same as subscribeWithProperties for a single property; it ends in subscribeSingleProperty.
     */
    public static PropertySubscription subscribeWithProperty(DeviceCallback2 devicecallback, Device2 device, Description2 description, String sid, PropertySubscriptionInfo2 property, boolean autoRenew) {
        if (!ServiceValidator.isValidDescription(description)) {
            StringBuilder sb = new StringBuilder();
            sb.append("subscribe: Invalid Publisher :");
            sb.append(description);
            Log.error("WPEN.PropertySubscriberUtil", sb.toString());
            Subscription subscribeResult = new Subscription();
            subscribeResult.setResult(ResultCode.UNSUCCESSFUL);
            subscribeResult.setReason(ReasonCode.INVALID_PARAMS);
            return new PropertySubscription(subscribeResult, null, device, description);
        }
        Description2 publisherToUse = new Description2(description);
        publisherToUse.sid = CymeRenUtil.combineServiceId(publisherToUse.sid, sid);
        return subscribeSingleProperty(devicecallback, device, publisherToUse, property, autoRenew);
    }
}
