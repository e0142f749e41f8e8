/*
 * Holds one property together with two lists of device callbacks, valid and invalid, as a Thrift
 * struct that reads and writes itself through a TProtocol. A field counts as set only when it is
 * non-null, and the accessors, read, write, hashCode, equalsStruct and compareTo all branch on
 * that null check. read assigns fields by their numeric id and skips unknown ids or unexpected
 * types, while write emits only the non-null fields followed by a stop marker. The copy
 * constructor deep-copies the property and every callback, but the two-argument constructor and
 * the setters keep the references they are given.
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
import app.connection.DeviceCallback2;
import app.property.Property2;
import util.MessageBuilder;
import org.apache.thrift.TBaseHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PropertySubscribers implements TSerializable, Serializable {
    /**
     * Field id 1 carries type byte 12, the Thrift struct type, which read checks before decoding
     * the property and write reuses when emitting it.
     */
    public static final TField propertyField = new TField("property", (byte)12, (short)1);
    /**
     * Ids 2 and 3 both use type 15, the Thrift list type; read accepts either list only under that
     * type and skips it otherwise.
     */
    public static final TField validSubscribersField = new TField("validSubscribers", (byte)15, (short)2);
    public static final TField invalidSubscribersField = new TField("invalidSubscribers", (byte)15, (short)3);
    /**
     * Null means unset and there are no separate presence flags, so assigning null directly has
     * the same effect as calling the matching unset method.
     */
    public Property2 property;
    public List<DeviceCallback2> validSubscribers;
    public List<DeviceCallback2> invalidSubscribers;

    public PropertySubscribers() {
    }

    /**
     * other must be non-null; the property is rebuilt with Property2's copy constructor and each
     * callback with DeviceCallback2's, so later changes to the copy's lists or elements leave
     * other untouched. Unset fields stay null, and an empty list becomes a new empty list, so it
     * stays set.
     */
    public PropertySubscribers(PropertySubscribers other) {
        if(other.isSetProperty()) {
            this.property = new Property2(other.property);
        }

        // One iterator variable serves both copy loops, since each loop reassigns it before use.
        Iterator iter;
        if(other.isSetValidSubscribers()) {
            ArrayList deviceCallback2;
            deviceCallback2 = new ArrayList();
            iter = other.validSubscribers.iterator();

            while(iter.hasNext()) {
                DeviceCallback2 deviceCallback21 = (DeviceCallback2)iter.next();
                deviceCallback2.add(new DeviceCallback2(deviceCallback21));
            }

            this.validSubscribers = deviceCallback2;
        }

        if(other.isSetInvalidSubscribers()) {
            ArrayList deviceCallback2;
            deviceCallback2 = new ArrayList();
            iter = other.invalidSubscribers.iterator();

            while(iter.hasNext()) {
                DeviceCallback2 deviceCallback21 = (DeviceCallback2)iter.next();
                deviceCallback2.add(new DeviceCallback2(deviceCallback21));
            }

            this.invalidSubscribers = deviceCallback2;
        }

    }

    /**
     * Stores both references without copying, and invalidSubscribers stays null, so the new
     * instance reports that field unset and write leaves it out.
     */
    public PropertySubscribers(Property2 property, List<DeviceCallback2> validSubscribers) {
        this();
        this.property = property;
        this.validSubscribers = validSubscribers;
    }

    public Property2 getProperty() {
        return this.property;
    }

    public void setProperty(Property2 property) {
        this.property = property;
    }

    public void unsetProperty() {
        this.property = null;
    }

    /** Returns true if field property is set (has been assigned a value) and false otherwise */
    public boolean isSetProperty() {
        return this.property != null;
    }

    /**
     * Only false has an effect, clearing the field; true changes nothing because presence is just
     * a non-null value.
     */
    public void setPropertyIsSet(boolean value) {
        if(!value) {
            this.property = null;
        }

    }

    /**
     * Returns 0 both when the list is unset and when it is set but empty; isSetValidSubscribers
     * tells the two apart.
     */
    public int getValidSubscribersSize() {
        return this.validSubscribers == null?0:this.validSubscribers.size();
    }

    /**
     * Returns null rather than an empty iterator when the field is unset, so callers must check
     * before looping.
     */
    public Iterator<DeviceCallback2> validSubscriberIterator() {
        return this.validSubscribers == null?null:this.validSubscribers.iterator();
    }

    /**
     * Creates the list on the first add, which also marks the field set; on a fresh instance one
     * call leaves size 1 and isSetValidSubscribers true.
     */
    public void addValidSubscriber(DeviceCallback2 elem) {
        if(this.validSubscribers == null) {
            this.validSubscribers = new ArrayList();
        }

        this.validSubscribers.add(elem);
    }

    /**
     * Returns the live list, so changes made through it show up in write, equalsStruct and
     * hashCode.
     */
    public List<DeviceCallback2> getValidSubscribers() {
        return this.validSubscribers;
    }

    public void setValidSubscribers(List<DeviceCallback2> validSubscribers) {
        this.validSubscribers = validSubscribers;
    }

    public void unsetValidSubscribers() {
        this.validSubscribers = null;
    }

    /** Returns true if field validSubscribers is set (has been assigned a value) and false otherwise */
    public boolean isSetValidSubscribers() {
        return this.validSubscribers != null;
    }

    public void setValidSubscribersIsSet(boolean value) {
        if(!value) {
            this.validSubscribers = null;
        }

    }

    /**
     * Follows the same rules as the valid list: 0 when unset, null iterator when unset, and the
     * list is created by the first add.
     */
    public int getInvalidSubscribersSize() {
        return this.invalidSubscribers == null?0:this.invalidSubscribers.size();
    }

    public Iterator<DeviceCallback2> invalidSubscriberIterator() {
        return this.invalidSubscribers == null?null:this.invalidSubscribers.iterator();
    }

    public void addInvalidSubscriber(DeviceCallback2 elem) {
        if(this.invalidSubscribers == null) {
            this.invalidSubscribers = new ArrayList();
        }

        this.invalidSubscribers.add(elem);
    }

    public List<DeviceCallback2> getInvalidSubscribers() {
        return this.invalidSubscribers;
    }

    public void setInvalidSubscribers(List<DeviceCallback2> invalidSubscribers) {
        this.invalidSubscribers = invalidSubscribers;
    }

    public void unsetInvalidSubscribers() {
        this.invalidSubscribers = null;
    }

    /** Returns true if field invalidSubscribers is set (has been assigned a value) and false otherwise */
    public boolean isSetInvalidSubscribers() {
        return this.invalidSubscribers != null;
    }

    public void setInvalidSubscribersIsSet(boolean value) {
        if(!value) {
            this.invalidSubscribers = null;
        }

    }

    /**
     * Dispatches on field id, so the order of fields in the input does not matter. Fields absent
     * from the input keep whatever value the instance already held, so an instance reused for
     * reading should be cleared first.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();

        while(true) {
            TField schemeField = iprot.readFieldBegin();
            // Type 0 is the stop marker that closes the struct, and validate runs only after the
            // whole struct has been consumed.
            if(schemeField.type == 0) {
                iprot.readStructEnd();
                this.validate();
                return;
            }

            switch(schemeField.id) {
                case 1:
                    if(schemeField.type == 12) {
                        this.property = new Property2();
                        this.property.read(iprot);
                    } else {
                        // A known id arriving with an unexpected type is skipped rather than
                        // rejected; 2147483647 is Integer.MAX_VALUE, passed as the nesting depth
                        // limit for skip.
                        TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                    }
                    break;
                case 2:
                    if(schemeField.type == 15) {
                        // The list header supplies the count: the ArrayList is presized to it, and
                        // exactly that many callbacks are read, each consuming its own struct from
                        // the stream. A repeated id 2 replaces the list read earlier.
                        TList list = iprot.readListBegin();
                        this.validSubscribers = new ArrayList(list.size);

                        for(int i = 0; i < list.size; ++i) {
                            DeviceCallback2 elem = new DeviceCallback2();
                            elem.read(iprot);
                            this.validSubscribers.add(elem);
                        }

                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                    }
                    break;
                case 3:
                    if(schemeField.type == 15) {
                        TList list = iprot.readListBegin();
                        this.invalidSubscribers = new ArrayList(list.size);

                        for(int i = 0; i < list.size; ++i) {
                            DeviceCallback2 elem = new DeviceCallback2();
                            elem.read(iprot);
                            this.invalidSubscribers.add(elem);
                        }

                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                    }
                    break;
                default:
                    // Unknown ids are skipped, so input that carries extra fields still parses.
                    TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
            }

            iprot.readFieldEnd();
        }
    }

    /**
     * Writes the header, then each non-null field in id order, then the stop field that read looks
     * for. Unset fields are omitted entirely rather than written as empty, so a round trip keeps
     * null and empty lists distinct.
     */
    public void write(TProtocol oprot) throws TException {
        this.validate();
        oprot.writeStructBegin(new TStruct("PropertySubscribers"));
        if(this.property != null) {
            oprot.writeFieldBegin(propertyField);
            this.property.write(oprot);
            oprot.writeFieldEnd();
        }

        Iterator iter;
        if(this.validSubscribers != null) {
            oprot.writeFieldBegin(validSubscribersField);
            // The header declares struct elements and takes the count from size() before
            // iterating. The loop body is empty because each element is written in the update
            // clause.
            oprot.writeListBegin(new TList((byte)12, this.validSubscribers.size()));

            for(iter = this.validSubscribers.iterator(); iter.hasNext(); ((DeviceCallback2)iter.next()).write(oprot)) {
                ;
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }

        if(this.invalidSubscribers != null) {
            oprot.writeFieldBegin(invalidSubscribersField);
            oprot.writeListBegin(new TList((byte)12, this.invalidSubscribers.size()));

            for(iter = this.invalidSubscribers.iterator(); iter.hasNext(); ((DeviceCallback2)iter.next()).write(oprot)) {
                ;
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }

        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * property and validSubscribers always appear, printed as null when unset, while
     * invalidSubscribers is added only when set; on a fresh instance the appended text reads null,
     * validSubscribers:null and then the closing parenthesis.
     */
    public String toString() {
        StringBuffer sb = MessageBuilder.newBuffer("PropertySubscribers(", "property:");
        if(this.property == null) {
            sb.append("null");
        } else {
            sb.append(this.property);
        }

        sb.append(", ");
        sb.append("validSubscribers:");
        if(this.validSubscribers == null) {
            sb.append("null");
        } else {
            sb.append(this.validSubscribers);
        }

        if(this.isSetInvalidSubscribers()) {
            sb.append(", ");
            sb.append("invalidSubscribers:");
            if(this.invalidSubscribers == null) {
                sb.append("null");
            } else {
                sb.append(this.invalidSubscribers);
            }
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks, so read and write accept any mix of set and unset fields.
     */
    public void validate() throws TException {
    }

    public void clear() {
        this.property = null;
        this.validSubscribers = null;
        this.invalidSubscribers = null;
    }

    /**
     * Appends a presence flag before each value, so an unset field still contributes; an all-unset
     * instance feeds false three times. The list contributions depend on element order and on each
     * element's hashCode.
     */
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_property = this.isSetProperty();
        builder.append(present_property);
        if(present_property) {
            builder.append(this.property);
        }

        boolean present_validSubscribers = this.isSetValidSubscribers();
        builder.append(present_validSubscribers);
        if(present_validSubscribers) {
            builder.append(this.validSubscribers);
        }

        boolean present_invalidSubscribers = this.isSetInvalidSubscribers();
        builder.append(present_invalidSubscribers);
        if(present_invalidSubscribers) {
            builder.append(this.invalidSubscribers);
        }

        return builder.toHashCode();
    }

    /**
     * other must be non-null because getClass is called on it; differing classes are ordered by
     * class name. Otherwise fields are compared in id order, presence first and then value, and
     * the first nonzero result is returned. An unset field sorts before a set one, since
     * TBaseHelper.compareTo(false, true) is negative.
     */
    public int compareTo(Object other) {
        if(!PropertySubscribers.class.equals(other.getClass())) {
            return PropertySubscribers.class.getName().compareTo(other.getClass().getName());
        } else {
            PropertySubscribers typedOther = (PropertySubscribers)other;
            int lastComparison = 0;
            boolean isSetProperty = this.isSetProperty();
            lastComparison = TBaseHelper.compareTo(isSetProperty, typedOther.isSetProperty());
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetProperty()) {
                    // property ordering is left to Property2's compareTo; the lists are compared
                    // through TBaseHelper.
                    lastComparison = this.property.compareTo(typedOther.property);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                boolean isSetValidSubscribers = this.isSetValidSubscribers();
                lastComparison = TBaseHelper.compareTo(isSetValidSubscribers, typedOther.isSetValidSubscribers());
                if(lastComparison != 0) {
                    return lastComparison;
                } else {
                    if(this.isSetValidSubscribers()) {
                        lastComparison = TBaseHelper.compareTo(this.validSubscribers, typedOther.validSubscribers);
                        if(lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    boolean isSetInvalidSubscribers = this.isSetInvalidSubscribers();
                    lastComparison = TBaseHelper.compareTo(isSetInvalidSubscribers, typedOther.isSetInvalidSubscribers());
                    if(lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if(this.isSetInvalidSubscribers()) {
                            lastComparison = TBaseHelper.compareTo(this.invalidSubscribers, typedOther.invalidSubscribers);
                            if(lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        return 0;
                    }
                }
            }
        }
    }

    /**
     * Goes through the copy constructor, so the result shares no lists or elements with this
     * instance.
     */
    public PropertySubscribers deepCopy() {
        return new PropertySubscribers(this);
    }

    /**
     * Accepts any PropertySubscribers instance, subclasses included, whereas compareTo takes the
     * class-name branch unless the class matches exactly.
     */
    public boolean equals(Object that) {
        return that == null?false:(that instanceof PropertySubscribers?this.equalsStruct((PropertySubscribers)that):false);
    }

    /**
     * Two instances are equal when each field is either unset on both sides or set on both and
     * equal. property uses equalsProperty and the lists use List.equals, which compares elements
     * in order; an empty invalidSubscribers list does not equal an unset one.
     */
    public boolean equalsStruct(PropertySubscribers that) {
        if(that == null) {
            return false;
        } else {
            boolean this_present_property = this.isSetProperty();
            boolean that_present_property = that.isSetProperty();
            // The condition is false, letting the comparison go on, only when the property is
            // unset on both sides or set on both and equalsProperty holds.
            if((this_present_property || that_present_property) && (!this_present_property || !that_present_property || !this.property.equalsProperty(that.property))) {
                return false;
            } else {
                boolean this_present_validSubscribers = this.isSetValidSubscribers();
                boolean that_present_validSubscribers = that.isSetValidSubscribers();
                if((this_present_validSubscribers || that_present_validSubscribers) && (!this_present_validSubscribers || !that_present_validSubscribers || !this.validSubscribers.equals(that.validSubscribers))) {
                    return false;
                } else {
                    boolean this_present_invalidSubscribers = this.isSetInvalidSubscribers();
                    boolean that_present_invalidSubscribers = that.isSetInvalidSubscribers();
                    return (this_present_invalidSubscribers || that_present_invalidSubscribers) && (!this_present_invalidSubscribers || !that_present_invalidSubscribers || !this.invalidSubscribers.equals(that.invalidSubscribers))?false:true;
                }
            }
        }
    }
}
