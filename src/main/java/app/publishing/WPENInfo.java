/*
 * Describes a publishing device and the list of PublisherProperties it offers as a Thrift struct,
 * the outer level of a three-level nesting: WPENInfo holds PublisherProperties, which holds
 * PropertySubscribers. read and write handle the device, then delegate each list element to
 * PublisherProperties, which in turn delegates to its own entries, so a single call serializes the
 * full tree. A field is present exactly when it is non-null, and hashCode, equalsStruct and
 * compareTo all check presence before value. The copy constructor copies every nested level, while
 * setters and the two-argument constructor share the references they receive.
 */
package app.publishing;

import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.TSerializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import app.connection.Device2;
import util.MessageBuilder;
import org.apache.thrift.TBaseHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WPENInfo implements TSerializable, Serializable {
    /**
     * Id 1 with type 12, a struct, is the only form read accepts for the device.
     */
    public static final TField publisherDeviceField = new TField("publisherDevice", (byte)12, (short)1);
    /**
     * Id 2 with type 15, a list, is the only form read accepts for the properties list.
     */
    public static final TField publisherPropsField = new TField("publisherProps", (byte)15, (short)2);
    /**
     * Null marks a field unset; write omits it and equalsStruct treats it as absent.
     */
    public Device2 publisherDevice;
    public List<PublisherProperties> publisherProps;

    public WPENInfo() {
    }

    /**
     * other must be non-null; the device goes through Device2's copy constructor and each entry
     * through PublisherProperties', so the copy shares no entries, subscriber lists or callbacks
     * with other.
     */
    public WPENInfo(WPENInfo other) {
        if(other.isSetPublisherDevice()) {
            this.publisherDevice = new Device2(other.publisherDevice);
        }

        if(other.isSetPublisherProps()) {
            ArrayList publisherProps;
            publisherProps = new ArrayList();
            Iterator iter = other.publisherProps.iterator();

            while(iter.hasNext()) {
                PublisherProperties publisherProps1 = (PublisherProperties)iter.next();
                publisherProps.add(new PublisherProperties(publisherProps1));
            }

            this.publisherProps = publisherProps;
        }

    }

    /**
     * Stores the given objects by reference without copying.
     */
    public WPENInfo(Device2 publisherDevice, List<PublisherProperties> publisherProps) {
        this();
        this.publisherDevice = publisherDevice;
        this.publisherProps = publisherProps;
    }

    public Device2 getPublisherDevice() {
        return this.publisherDevice;
    }

    public void setPublisherDevice(Device2 publisherDevice) {
        this.publisherDevice = publisherDevice;
    }

    public void unsetPublisherDevice() {
        this.publisherDevice = null;
    }

    /** Returns true if field publisherDevice is set (has been assigned a value) and false otherwise */
    public boolean isSetPublisherDevice() {
        return this.publisherDevice != null;
    }

    public void setPublisherDeviceIsSet(boolean value) {
        if(!value) {
            this.publisherDevice = null;
        }

    }

    /**
     * Returns 0 for both an unset list and an empty one; isSetPublisherProps tells the two apart.
     */
    public int getPublisherPropsSize() {
        return this.publisherProps == null?0:this.publisherProps.size();
    }

    /**
     * Returns null, not an empty iterator, when the list is unset.
     */
    public Iterator<PublisherProperties> publisherPropsIterator() {
        return this.publisherProps == null?null:this.publisherProps.iterator();
    }

    /**
     * The first call creates the list, marking the field set.
     */
    public void addPublisherProps(PublisherProperties elem) {
        if(this.publisherProps == null) {
            this.publisherProps = new ArrayList();
        }

        this.publisherProps.add(elem);
    }

    public List<PublisherProperties> getPublisherProps() {
        return this.publisherProps;
    }

    public void setPublisherProps(List<PublisherProperties> publisherProps) {
        this.publisherProps = publisherProps;
    }

    public void unsetPublisherProps() {
        this.publisherProps = null;
    }

    /** Returns true if field publisherProps is set (has been assigned a value) and false otherwise */
    public boolean isSetPublisherProps() {
        return this.publisherProps != null;
    }

    /**
     * Only false has an effect; true leaves the field unchanged.
     */
    public void setPublisherPropsIsSet(boolean value) {
        if(!value) {
            this.publisherProps = null;
        }

    }

    /**
     * Dispatches on field id, so input order is irrelevant; fields absent from the input keep the
     * instance's prior values.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();

        while(true) {
            TField schemeField = iprot.readFieldBegin();
            // The stop field, type 0, ends the loop; validate runs only after this point.
            if(schemeField.type == 0) {
                iprot.readStructEnd();
                this.validate();
                return;
            }

            switch(schemeField.id) {
                case 1:
                    if(schemeField.type == 12) {
                        this.publisherDevice = new Device2();
                        this.publisherDevice.read(iprot);
                    } else {
                        // A device with an unexpected type is skipped, with Integer.MAX_VALUE as
                        // the skip depth limit.
                        TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                    }
                    break;
                case 2:
                    if(schemeField.type == 15) {
                        // Reads exactly the declared number of PublisherProperties, each reading
                        // its own nested subscriber list; a repeated id 2 replaces the earlier
                        // list.
                        TList list = iprot.readListBegin();
                        this.publisherProps = new ArrayList(list.size);

                        for(int i = 0; i < list.size; ++i) {
                            PublisherProperties elem = new PublisherProperties();
                            elem.read(iprot);
                            this.publisherProps.add(elem);
                        }

                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                    }
                    break;
                default:
                    // Unknown ids are skipped, so input carrying extra fields still parses.
                    TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
            }

            iprot.readFieldEnd();
        }
    }

    /**
     * Writes non-null fields in id order and always finishes with the stop field that read needs
     * to end its loop.
     */
    public void write(TProtocol oprot) throws TException {
        this.validate();
        oprot.writeStructBegin(new TStruct("WPENInfo"));
        if(this.publisherDevice != null) {
            oprot.writeFieldBegin(publisherDeviceField);
            this.publisherDevice.write(oprot);
            oprot.writeFieldEnd();
        }

        if(this.publisherProps != null) {
            oprot.writeFieldBegin(publisherPropsField);
            // The element type is struct and the count is size() captured before iterating; each
            // element is written in the loop's update clause.
            oprot.writeListBegin(new TList((byte)12, this.publisherProps.size()));

            for(Iterator iter = this.publisherProps.iterator(); iter.hasNext(); ((PublisherProperties)iter.next()).write(oprot)) {
                ;
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }

        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Both fields are always printed, as null when unset.
     */
    public String toString() {
        StringBuffer sb = MessageBuilder.newBuffer("WPENInfo(", "publisherDevice:");
        if(this.publisherDevice == null) {
            sb.append("null");
        } else {
            sb.append(this.publisherDevice);
        }

        sb.append(", ");
        sb.append("publisherProps:");
        if(this.publisherProps == null) {
            sb.append("null");
        } else {
            sb.append(this.publisherProps);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Makes no checks, so read and write accept any set of present fields.
     */
    public void validate() throws TException {
    }

    public void clear() {
        this.publisherDevice = null;
        this.publisherProps = null;
    }

    /**
     * Each field adds a presence flag before its value, so a fresh instance hashes two false flags
     * and nothing else.
     */
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_publisherDevice = this.isSetPublisherDevice();
        builder.append(present_publisherDevice);
        if(present_publisherDevice) {
            builder.append(this.publisherDevice);
        }

        boolean present_publisherProps = this.isSetPublisherProps();
        builder.append(present_publisherProps);
        if(present_publisherProps) {
            builder.append(this.publisherProps);
        }

        return builder.toHashCode();
    }

    /**
     * other must be non-null. Differing classes order by class name; otherwise fields compare in
     * id order by presence, with unset first, then by value, and the first nonzero result is
     * returned.
     */
    public int compareTo(Object other) {
        if(!WPENInfo.class.equals(other.getClass())) {
            return WPENInfo.class.getName().compareTo(other.getClass().getName());
        } else {
            WPENInfo typedOther = (WPENInfo)other;
            int lastComparison = 0;
            boolean isSetPublisherDevice = this.isSetPublisherDevice();
            lastComparison = TBaseHelper.compareTo(isSetPublisherDevice, typedOther.isSetPublisherDevice());
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetPublisherDevice()) {
                    // Device ordering is left to Device2's compareTo, and the list goes through
                    // TBaseHelper's element-by-element comparison.
                    lastComparison = this.publisherDevice.compareTo(typedOther.publisherDevice);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                boolean isSetPublisherProps = this.isSetPublisherProps();
                lastComparison = TBaseHelper.compareTo(isSetPublisherProps, typedOther.isSetPublisherProps());
                if(lastComparison != 0) {
                    return lastComparison;
                } else {
                    if(this.isSetPublisherProps()) {
                        lastComparison = TBaseHelper.compareTo(this.publisherProps, typedOther.publisherProps);
                        if(lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    /**
     * Produces a copy independent at every nesting level, through the copy constructor.
     */
    public WPENInfo deepCopy() {
        return new WPENInfo(this);
    }

    /**
     * Admits subclass instances, while compareTo requires the exact class.
     */
    public boolean equals(Object that) {
        return that == null?false:(that instanceof WPENInfo?this.equalsStruct((WPENInfo)that):false);
    }

    /**
     * Equal when each field is unset on both sides or set on both and equal; the device uses
     * isEqualTo and the list uses List.equals, so element order matters and an empty list differs
     * from an unset one.
     */
    public boolean equalsStruct(WPENInfo that) {
        if(that == null) {
            return false;
        } else {
            boolean this_present_publisherDevice = this.isSetPublisherDevice();
            boolean that_present_publisherDevice = that.isSetPublisherDevice();
            if((this_present_publisherDevice || that_present_publisherDevice) && (!this_present_publisherDevice || !that_present_publisherDevice || !this.publisherDevice.isEqualTo(that.publisherDevice))) {
                return false;
            } else {
                boolean this_present_publisherProps = this.isSetPublisherProps();
                boolean that_present_publisherProps = that.isSetPublisherProps();
                return (this_present_publisherProps || that_present_publisherProps) && (!this_present_publisherProps || !that_present_publisherProps || !this.publisherProps.equals(that.publisherProps))?false:true;
            }
        }
    }
}
