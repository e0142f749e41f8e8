package app.auth;

import app.connection.Description2;
import app.connection.Device2;
import app.connection.DeviceCallback2;
import app.connection.Route2;
import app.property.Property2;
import app.property.PropertySubscriptionInfo2;

import java.util.List;
import java.util.Map;

/**
 * Various methods for validating services, properties, devices and device callbacks.
 * 
 */
public class ServiceValidator {

	/**
	 * Method used to validate that the provided list of PropertySubscriptionInfo is neither null
	 * nor empty. If the list has entries, every PropertySubscriptionInfo is checked to ensure that
	 * it is not null and that its key is not null or empty.
	 * 
	 * @param services
	 *            the subscription infos to validate.
	 * @return true if all entries are valid, otherwise false.
	 */
	public static boolean allServicesValid(List<PropertySubscriptionInfo2> services) {
		// A null or empty list counts as invalid; otherwise the scan stops at the first entry
		// without a key.
		if (services != null && services.size() != 0) {
			for (PropertySubscriptionInfo2 property : services) {
				if (!isValidService(property)) {
					return false;
				}
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Method used to validate that the provided list of Property is neither null nor empty. If the
	 * list has entries, every Property is checked to ensure that it is not null and that its key is
	 * not null or empty.
	 * 
	 * @param properties
	 *            the properties to validate.
	 * @return true if all properties are valid, otherwise false.
	 */
	public static boolean allAttributesValid(List<Property2> properties) {
		// Same rule as allServicesValid: a null or empty list is invalid, and the first Property
		// without a key ends the scan.
		if (properties != null && properties.size() != 0) {
			for (Property2 property : properties) {
				if (!isValidAttribute(property)) {
					return false;
				}
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Method to validate that the device callback has a device with a non-empty address and a
	 * callback service. For a device that is not local, routes must be known either on the
	 * callback's device or on the device stored in the Registrar.
	 * 
	 * @param deviceCallback
	 *            the device callback to validate.
	 * @return true if the device callback is valid, otherwise false.
	 */
	public static boolean isValidDeviceCallback(DeviceCallback2 deviceCallback) {
		// The device's address is used as the uuid here, not getUuid(), and it also keys the
		// Registrar lookup below.
		String uuid = (deviceCallback != null && deviceCallback.device != null) ? deviceCallback.device.uuid : null;

		if (StringUtil.isNullOrEmpty(uuid)) {
			return false;
		}

		// get device info
		Device2 regDevice = CymeRenUtil.getDevice(uuid);

		if (deviceCallback.callbackService == null) {
			return false;
		}

		// Local devices need no routes. isLocalDevice returns false when no platform exists, so
		// the device is then held to the remote rules.
		if (!CymeRenUtil.isLocalDevice(deviceCallback.device)) {
			// remote device
			Map<String, Route2> deviceRoutes = deviceCallback.device.routes;
			// A remote device with no routes of its own is still accepted if the Registrar's copy
			// of the device has at least one route.
			if (deviceRoutes == null || deviceRoutes.isEmpty()) {
				if (regDevice == null) {
					return false;
				}
				Map<String, Route2> regDeviceRoutes = regDevice.routes;
				if (regDeviceRoutes == null || regDeviceRoutes.isEmpty()) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Method to validate a device is not null and its uuid is not null or empty.
	 * 
	 * @param device
	 *            the device to validate
	 * @return true if the device is valid, otherwise false.
	 */
	public static boolean isValidDevice(Device2 device) {
		// Checks getUuid(), which need not be the address field that isValidDeviceCallback reads.
		return device != null && !StringUtil.isNullOrEmpty(device.getUuid());
	}

	/**
	 * Method to validate a PropertySubscriptionInfo is not null and its key is not null or empty.
	 * 
	 * @param service
	 *            the subscription info to validate
	 * @return true if the service is valid, otherwise false.
	 */
	public static boolean isValidService(PropertySubscriptionInfo2 service) {
		return service != null && !StringUtil.isNullOrEmpty(service.key);
	}

	/**
	 * Method to validate a Property is not null and its key is not null or empty.
	 * 
	 * @param property
	 *            the property to validate
	 * @return true if the property is valid, otherwise false.
	 */
	public static boolean isValidAttribute(Property2 property) {
		return property != null && !StringUtil.isNullOrEmpty(property.getKey());
	}

	/**
	 * Method to validate a Description is not null and its sid is not null or empty.
	 * 
	 * @param description
	 *            the description to validate
	 * @return true if the description is valid, otherwise false.
	 */
	public static boolean isValidDescription(Description2 description) {
		return description != null && !StringUtil.isNullOrEmpty(description.getSid());
	}
}
