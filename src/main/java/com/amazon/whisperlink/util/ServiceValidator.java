/*
 * Boolean checks that subscription, property, device, description and callback values carry the
 * identifying fields they need. The single-item checks reject null and a null or empty key, uuid
 * or sid. The list checks apply those checks to each element and also reject a null or empty list.
 * The callback check further requires a callback service and, for a device that is not local, at
 * least one route.
 */
package com.amazon.whisperlink.util;

import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceCallback;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.service.event.Property;
import com.amazon.whisperlink.service.event.PropertySubscriptionInfo;

import java.util.List;
import java.util.Map;

public class ServiceValidator {
    /**
     * Returns false for a null or empty list, so an empty list does not pass as valid; otherwise
     * it stops at the first element whose key is null or empty.
     */
    public static boolean allSubscriptionsValid(List<PropertySubscriptionInfo> subscriptions) {
        if (subscriptions != null && subscriptions.size() != 0) {
            for (PropertySubscriptionInfo subscription : subscriptions) {
                if (!isSubscriptionValid(subscription)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Same rules as allSubscriptionsValid: a null or empty list is false, and one property without
     * a key makes the whole list false.
     */
    public static boolean allPropertiesValid(List<Property> properties) {
        if (properties != null && properties.size() != 0) {
            for (Property p : properties) {
                if (!isPropertyValid(p)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static boolean isCallbackValid(DeviceCallback deviceCallback) {
        String callbackUuid = null;
        // Guards the uuid read, so a null callback or a null device falls through to the
        // empty-uuid rejection below.
        if (!(deviceCallback == null || deviceCallback.device == null)) {
            callbackUuid = deviceCallback.device.uuid;
        }
        if (StringUtil.isNullOrEmpty(callbackUuid)) {
            return false;
        }
        boolean isCallbackHandleValid;
        // Lookup runs before the callbackService check and is kept only as a route fallback for
        // remote devices.
        Device dr = CymeRenUtil.getDeviceByUuid(callbackUuid);
        if (deviceCallback.callbackService != null) {
            isCallbackHandleValid = true;
        } else {
            isCallbackHandleValid = false;
        }
        if (isCallbackHandleValid) {
            // A remote device needs routes, either on the callback or on the known device.
            if (!(isCallbackHandleValid && CymeRenUtil.isLocalDevice(deviceCallback.device))) {
                Map<String, Route> optRoutes = deviceCallback.device.routes;
                // Routes on the callback's own device win; for example, an empty map there plus
                // one route on the looked-up device still returns true.
                if (optRoutes == null || optRoutes.isEmpty()) {
                    if (dr == null) {
                        return false;
                    }
                    Map<String, Route> routes = dr.routes;
                    if (routes == null || routes.isEmpty()) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Only the uuid is checked; other device fields may be empty.
     */
    public static boolean isDeviceValid(Device d) {
        if (d == null || StringUtil.isNullOrEmpty(d.getUuid())) {
            return false;
        }
        return true;
    }

    public static boolean isSubscriptionValid(PropertySubscriptionInfo subscription) {
        if (subscription == null || StringUtil.isNullOrEmpty(subscription.key)) {
            return false;
        }
        return true;
    }

    public static boolean isPropertyValid(Property p) {
        if (p == null || StringUtil.isNullOrEmpty(p.getKey())) {
            return false;
        }
        return true;
    }

    public static boolean isDescriptionValid(Description d) {
        if (d == null || StringUtil.isNullOrEmpty(d.getSid())) {
            return false;
        }
        return true;
    }
}
