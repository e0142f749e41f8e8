package discovery2;

import app.connection.Description2;
import com.zalsalia.cymeren.internal.ServiceStatus;

/**
 * The Class ServiceRecord.
 */
public class ServiceRecord {

    /**
     * service configuration.
     */
    public boolean pinned;
    /**
     * Is the service running.
     */
    public boolean enabled;
    /**
     * object describing the service.
     */
    public Description2 service;
    /**
     * tracks the status of the service.
     */
    public ServiceStatus status = ServiceStatus.STOPPED;
    /**
     * The Constant TAG.
     */
    public static final String TAG = "ServiceRecord";

    /**
     * Instantiates a new service record.
     *
     * @param ds
     *            the ds
     * @param pinned
     *            the pinned
     * @param enabled
     *            the enabled
     * @param status
     *            the status
     */
    public ServiceRecord(Description2 ds, boolean pinned, boolean enabled, ServiceStatus status) {
        this.service = ds;
        // Only the constructor forces enabled for pinned records. setPinned and setEnabled do not
        // keep the two in step afterwards.
        this.pinned = pinned;
        // a pinned record is always enabled
        if (pinned)
            this.enabled = true;
        else
            this.enabled = enabled;
        // The status passed in replaces the STOPPED default from the field initializer.
        this.status = status;
    }

    /**
     * Instantiates a new service record.
     *
     * @param ds
     *            the ds
     * @param pinned
     *            the pinned
     * @param status
     *            whether the service is enabled
     */
    public ServiceRecord(Description2 ds, boolean pinned, boolean status) {
        // The third argument becomes enabled. The status is always STOPPED.
        this(ds, pinned, status, ServiceStatus.STOPPED);
    }

    /**
     * Instantiates a new service record.
     *
     * @param service
     *            the service
     */
    public ServiceRecord(Description2 service) {
        // Defaults are not pinned, not enabled and STOPPED.
        this(service, false, false, ServiceStatus.STOPPED);
    }

    /**
     * Gets the service.
     *
     * @return the service
     */
    public Description2 getService() {
        return service;
    }

    /**
     * Gets the status.
     *
     * @return the status
     */
    public ServiceStatus getStatus() {
        return status;
    }

    /**
     * Checks if is enabled.
     *
     * @return true, if is enabled
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Checks if is pinned.
     *
     * @return true, if is pinned
     */
    public boolean isPinned() {
        return pinned;
    }

    /**
     * Sets the enabled.
     *
     * @param enabled
     *            the new enabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Sets the service.
     *
     * @param service
     *            the new service
     */
    public void setService(Description2 service) {
        this.service = service;
    }

    /**
     * Sets the status.
     *
     * @param status
     *            the new status
     */
    public void setStatus(ServiceStatus status) {
        this.status = status;
    }

    /**
     * Sets the pinned.
     *
     * @param pinned
     *            the new pinned
     */
    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    /**
     * Update service.
     *
     * @param service
     *            the service
     * @return true, if successful
     */
    public boolean updateService(Description2 service) {
        boolean update = false;
        Description2 oldS = this.service;
        // Comparison uses isEqualTo, not equals. A record with no service always takes the new
        // one.
        if (oldS == null || !oldS.isEqualTo(service)) {
            this.service = service;
            update = true;
        }
        // True only when the stored service was replaced.
        return update;
    }
}
