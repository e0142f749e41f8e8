/*
 * Thrift struct listing the Description2 services of one Device2, readable from and writable to a
 * TProtocol. read fills device from field 1 and rebuilds the services list from field 2, and write
 * emits whichever of the two is non-null. Equality, hashing and ordering all treat null as "not
 * set". The list is exposed directly, so changes made through getServices show up in later writes.
 */
package app.connection;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import util.MessageBuilder;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TSerializable;

public class DeviceServices2 implements TSerializable, Serializable {
    public static final TField DEVICE_DESC = new TField("device", (byte) 12, (short) 1);
    public static final TField SERVICES_DESC = new TField("services", (byte) 15, (short) 2);
    public Device2 device;
    public List<Description2> services;

    public DeviceServices2() {
    }

    /**
     * Keeps references to the given device and list, so later changes to that list are visible
     * through this struct.
     */
    public DeviceServices2(Device2 device, List<Description2> services) {
        this();
        this.device = device;
        this.services = services;
    }

    /**
     * device is copied through Device2's copy constructor, and each list element through
     * Description2's into a new ArrayList. Editing the copy's list therefore does not touch
     * other's list.
     */
    public DeviceServices2(DeviceServices2 other) {
        if (other.device != null) {
            this.device = new Device2(other.device);
        }
        if (other.services != null) {
            List<Description2> copiedServices = new ArrayList<>();
            for (Description2 otherService : other.services) {
                copiedServices.add(new Description2(otherService));
            }
            this.services = copiedServices;
        }
    }

    public DeviceServices2 deepCopy() {
        return new DeviceServices2(this);
    }

    public void clear() {
        this.device = null;
        this.services = null;
    }

    public Device2 getDevice() {
        return this.device;
    }

    public void setDevice(Device2 device) {
        this.device = device;
    }

    public void unsetDevice() {
        this.device = null;
    }

    public boolean isSetDevice() {
        return this.device != null;
    }

    public void setDeviceIsSet(boolean value) {
        if (!value) {
            this.device = null;
        }
    }

    /**
     * A null list counts as 0, the same as an empty list here, although the two differ for
     * isSetServices and write.
     */
    public int getServicesSize() {
        List<Description2> list = this.services;
        return list == null ? 0 : list.size();
    }

    /**
     * Returns null rather than an empty iterator when services is unset, so callers must check
     * before iterating.
     */
    public Iterator<Description2> getServicesIterator() {
        List<Description2> list = this.services;
        if (list == null) {
            return null;
        }
        return list.iterator();
    }

    /**
     * Creates the list on first use, so adding an element to an unset struct also sets the field.
     */
    public void addToServices(Description2 elem) {
        if (this.services == null) {
            this.services = new ArrayList<>();
        }
        this.services.add(elem);
    }

    public List<Description2> getServices() {
        return this.services;
    }

    public void setServices(List<Description2> services) {
        this.services = services;
    }

    public void unsetServices() {
        this.services = null;
    }

    public boolean isSetServices() {
        return this.services != null;
    }

    public void setServicesIsSet(boolean value) {
        if (!value) {
            this.services = null;
        }
    }

    /**
     * Stops at the type-0 stop marker. Field 1 must be a struct and field 2 a list (type 15);
     * anything else is skipped. The list branch replaces any existing list with a new ArrayList
     * sized from the header, then reads that many Description2 elements in order. Fields absent
     * from the stream keep their current values.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            short s = field.id;
            if (s != 1) {
                if (s == 2 && field.type == 15) {
                    TList listDesc = iprot.readListBegin();
                    // A negative size in the header makes the ArrayList constructor throw
                    // IllegalArgumentException.
                    this.services = new ArrayList<>(listDesc.size);
                    for (int index = 0; index < listDesc.size; index++) {
                        Description2 service = new Description2();
                        service.read(iprot);
                        this.services.add(service);
                    }
                    iprot.readListEnd();
                } else {
                    TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                }
            } else if (field.type == 12) {
                Device2 readDevice = new Device2();
                this.device = readDevice;
                readDevice.read(iprot);
            } else {
                TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        validate();
    }

    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(new TStruct("DeviceServices"));
        if (this.device != null) {
            oprot.writeFieldBegin(DEVICE_DESC);
            this.device.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.services != null) {
            oprot.writeFieldBegin(SERVICES_DESC);
            // The header declares element type 12 (struct) and the current size, and the loop then
            // writes exactly that many elements, so the list must not change while write runs.
            oprot.writeListBegin(new TList((byte) 12, this.services.size()));
            for (Description2 service : this.services) {
                service.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Contains no checks; both fields may be null on read and on write.
     */
    public void validate() throws TException {
    }

    @Override // java.lang.Object
    public String toString() {
        // Both fields are always printed, with "null" for an absent one; the list is rendered
        // through its own toString.
        StringBuffer sb = MessageBuilder.startBuffer("DeviceServices(", "device:");
        Device2 currentDevice = this.device;
        if (currentDevice == null) {
            sb.append("null");
        } else {
            sb.append(currentDevice);
        }
        sb.append(", ");
        sb.append("services:");
        List<Description2> list = this.services;
        if (list == null) {
            sb.append("null");
        } else {
            sb.append(list);
        }
        sb.append(")");
        return sb.toString();
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof DeviceServices2) {
            return equalsTo((DeviceServices2) that);
        }
        return false;
    }

    /**
     * device matches through isEqualTo and services through List.equals, which requires the same
     * length and equal elements in the same order. A null field matches only null.
     */
    public boolean equalsTo(DeviceServices2 that) {
        if (that == null) {
            return false;
        }
        boolean this_present_device = this.device != null;
        boolean that_present_device = that.device != null;
        if (this_present_device || that_present_device) {
            if (!this_present_device || !that_present_device || !this.device.isEqualTo(that.device)) {
                return false;
            }
        }
        boolean this_present_services = this.services != null;
        boolean that_present_services = that.services != null;
        if (this_present_services || that_present_services) {
            return this_present_services && that_present_services && this.services.equals(that.services);
        }
        return true;
    }

    /**
     * Appends a presence flag before each value. The list contributes List.hashCode, which depends
     * on element order just as equalsTo does.
     */
    public int hashCode() {
        HashCodeBuilder hcb = new HashCodeBuilder();
        boolean present_device = this.device != null;
        hcb.append(present_device);
        if (present_device) {
            hcb.append(this.device);
        }
        boolean present_services = this.services != null;
        hcb.append(present_services);
        if (present_services) {
            hcb.append(this.services);
        }
        return hcb.toHashCode();
    }

    /**
     * Different classes are ordered by class name. Otherwise the order is device presence and
     * value, then services presence, then TBaseHelper.compareTo on the two lists. That comparison
     * checks sizes first and then elements pairwise, so a shorter list sorts first.
     */
    public int compareTo(Object other) {
        int lastComparison;
        if (!DeviceServices2.class.equals(other.getClass())) {
            return DeviceServices2.class.getName().compareTo(other.getClass().getName());
        }
        DeviceServices2 typedOther = (DeviceServices2) other;
        int devicePresence = TBaseHelper.compareTo(this.device != null, typedOther.device != null);
        if (devicePresence != 0) {
            return devicePresence;
        }
        if (this.device != null && (lastComparison = this.device.compareTo(typedOther.device)) != 0) {
            return lastComparison;
        }
        int servicesPresence = TBaseHelper.compareTo(this.services != null, typedOther.services != null);
        if (servicesPresence != 0) {
            return servicesPresence;
        }
        if (this.services == null || (lastComparison = TBaseHelper.compareTo(this.services, typedOther.services)) == 0) {
            return 0;
        }
        return lastComparison;
    }
}
