/*
 * Holds one mDNS service record whose name packs four colon-separated parts: service id, uuid,
 * hash and sequence number. compileServiceName joins the parts into such a name, and
 * parseServiceName splits a name back into a record, so a name built by one reads back through the
 * other with the same values. The accessors for every field except resolveState lock the record's
 * own monitor, so threads can share a record. completed and resolveState are status fields set
 * after creation.
 */
package com.zalsalia.cymeren.core.android.explorers;

import com.zalsalia.cymeren.util.Log;

import app.auth.StringUtil;

import validation.NumberUtil;

public class AndroidMdnsRecord
{
    /**
     * Layout of a service name: PART_COUNT colon-separated parts, with each index constant giving
     * a part's position in the order compileServiceName writes them and parseServiceName reads
     * them.
     */
    public static final int PART_COUNT = 4;
    public static final int SID_INDEX = 0;
    public static final int UUID_INDEX = 1;
    public static final int HASH_INDEX = 2;
    public static final int VERSION_INDEX = 3;
    public static final String SEPARATOR = ":";
    public static final String TAG = "AndroidMdnsRecord";
    /**
     * Starts false and changes only when it is written.
     */
    public boolean completed;
    public String hash;
    /**
     * A new record starts as COMPLETED, so it only shows another state once setResolveState or a
     * direct write changes it.
     */
    public ResolveState resolveState = ResolveState.COMPLETED;
    public String serviceId;
    public String serviceName;
    public int sequence;
    public String uuid;

    public AndroidMdnsRecord(String serviceId)
    {
        // A record known only by its service id: uuid, hash and serviceName are null and the
        // sequence is -1.
        this(serviceId, null, null, -1, null);
    }

    public AndroidMdnsRecord(String serviceId, String uuid, String hash, int sequence, String serviceName)
    {
        this.serviceId = serviceId;
        this.uuid = uuid;
        this.hash = hash;
        this.sequence = sequence;
        this.serviceName = serviceName;
    }

    // Builds "sid:uuid:hash:sequence", or returns null when a part is missing or the sequence is invalid.
    public static String compileServiceName(String serviceId, String uuid, String hash, int sequence)
    {
        if ((StringUtil.isNullOrEmpty(serviceId)) || (StringUtil.isNullOrEmpty(hash)) || (StringUtil.isNullOrEmpty(uuid)) || (!NumberUtil.isValid(sequence)))
        {
            Log.fine2("AndroidMdnsRecord", "Fail to compile avahi service name using:" + serviceId + "," + uuid + "," + hash + "," + sequence);
            return null;
        }
        // For example, ("s1", "u1", "h1", 7) gives "s1:u1:h1:7". Parts are not checked for colons,
        // so a part that contains one makes a name that parseServiceName splits into more than
        // four pieces and rejects.
        return serviceId + ":" + uuid + ":" + hash + ":" + sequence;
    }

    public static AndroidMdnsRecord parseServiceName(String name)
    {
        // A null or empty name throws, while a non-empty name of the wrong shape only returns
        // null.
        if (StringUtil.isNullOrEmpty(name))
            throw new IllegalArgumentException("Invalid avahi service name=" + name);
        // String.split drops trailing empty strings, so "a:b:c:" yields three parts and is
        // rejected. An empty leading or middle part stays in the array and fails the emptiness
        // check below.
        String[] parts = name.split(":");
        if ((parts != null) && (parts.length == 4))
        {
            String versionString = parts[3];
            int version;
            try
            {
                version = Integer.parseInt(versionString);
            }
            catch (NumberFormatException e)
            {
                Log.error("AndroidMdnsRecord", "Fail to parse version str=" + versionString);
                // A non-numeric version becomes -1 instead of throwing, and the record is then
                // built only if NumberUtil.isValid accepts that value.
                version = -1;
            }
            String serviceId = parts[0];
            String uuid = parts[1];
            String hash = parts[2];
            if ((!StringUtil.isNullOrEmpty(serviceId)) && (!StringUtil.isNullOrEmpty(uuid)) && (!StringUtil.isNullOrEmpty(hash)) && (NumberUtil.isValid(version)))
                return new AndroidMdnsRecord(serviceId, uuid, hash, version, name);
        }
        return null;
    }

    public String getServiceName()
    {
        synchronized (this)
        {
            String result = this.serviceName;
            return result;
        }
    }

    public String getHash()
    {
        synchronized (this)
        {
            String result = this.hash;
            return result;
        }
    }

    public ResolveState getResolveState()
    {
        return this.resolveState;
    }

    public int getSequence()
    {
        synchronized (this)
        {
            int result = this.sequence;
            return result;
        }
    }

    public String getServiceId()
    {
        synchronized (this)
        {
            String result = this.serviceId;
            return result;
        }
    }

    public String getUuid()
    {
        synchronized (this)
        {
            String result = this.uuid;
            return result;
        }
    }

    public boolean isCompleted()
    {
        synchronized (this)
        {
            boolean result = this.completed;
            return result;
        }
    }

    public boolean isSequenceZero()
    {
        synchronized (this)
        {
            boolean result;
            // True only for exactly 0, so the -1 default from the one-argument constructor gives
            // false.
            if (this.sequence == 0)
            {
                result = true;
            }
            else
            {
                result = false;
            }
            return result;
        }
    }

    public void setCompleted(boolean completed)
    {
        synchronized (this)
        {
            this.completed = completed;
        }
    }

    public void setHash(String hash)
    {
        synchronized (this)
        {
            this.hash = hash;
        }
    }

    public void setResolveState(ResolveState resolveState)
    {
        this.resolveState = resolveState;
    }

    public void setSequence(int sequence)
    {
        synchronized (this)
        {
            this.sequence = sequence;
        }
    }

    public void setServiceId(String serviceId)
    {
        synchronized (this)
        {
            this.serviceId = serviceId;
        }
    }

    public void setServiceName(String serviceName)
    {
        synchronized (this)
        {
            this.serviceName = serviceName;
        }
    }

    public void setUuid(String uuid)
    {
        synchronized (this)
        {
            this.uuid = uuid;
        }
    }

    @Override
    public String toString()
    {
        synchronized (this)
        {
            // Builds the text while holding the monitor, so all fields come from one moment even
            // while setters run on other threads.
            String result = "avahi service name=" + this.serviceName + " sid=" + this.serviceId + " uuid=" + this.uuid + " hash=" + this.hash + " sequence=" + this.sequence + " completed=" + this.completed;
            return result;
        }
    }

    /**
     * Values stored in resolveState. Unlike the other accessors, its getter and setter take no
     * lock.
     */
    public enum ResolveState
    {
        COMPLETED,
        NEED_RESOLVE,
        NEED_CONNECT
    }
}
