package com.zalsalia.cymeren.core.android.explorers;

/**
 * One mDNS service instance as JmdnsServiceManager tracks it, read from its instance name
 * "sid-uuid-hash-sequence" (ServiceDescriptionResolver.buildServiceName), with how far its
 * resolution got.
 */
public class AndroidMdnsRecord {
    public static final char SEPARATOR = '-';

    public enum ResolveState {
        NEED_RESOLVE,
        NEED_CONNECT,
        COMPLETED
    }

    public final String serviceName;
    public final String serviceId;
    public final String uuid;
    public final String hash;
    public final int sequence;
    public volatile ResolveState resolveState = ResolveState.NEED_RESOLVE;
    public volatile boolean completed;

    public AndroidMdnsRecord(String serviceName, String serviceId, String uuid, String hash, int sequence) {
        this.serviceName = serviceName;
        this.serviceId = serviceId;
        this.uuid = uuid;
        this.hash = hash;
        this.sequence = sequence;
    }

    /** The record an instance name stands for, or null when the name is not of that form. */
    public static AndroidMdnsRecord parseServiceName(String serviceName) {
        if (serviceName == null) {
            return null;
        }
        int last = serviceName.lastIndexOf(SEPARATOR);
        int hashStart = last < 0 ? -1 : serviceName.lastIndexOf(SEPARATOR, last - 1);
        int uuidStart = hashStart < 0 ? -1 : serviceName.lastIndexOf(SEPARATOR, hashStart - 1);
        if (uuidStart <= 0) {
            return null;
        }
        try {
            int sequence = Integer.parseInt(serviceName.substring(last + 1));
            return new AndroidMdnsRecord(serviceName, serviceName.substring(0, uuidStart),
                    serviceName.substring(uuidStart + 1, hashStart), serviceName.substring(hashStart + 1, last), sequence);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getHash() {
        return hash;
    }

    public int getSequence() {
        return sequence;
    }

    public ResolveState getResolveState() {
        return resolveState;
    }

    public void setResolveState(ResolveState resolveState) {
        this.resolveState = resolveState;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
