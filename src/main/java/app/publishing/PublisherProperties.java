/*
 * Pairs a publisher description with a list of PropertySubscribers entries as a Thrift struct
 * serialized through a TProtocol. read and write handle the publisher and then hand each list
 * element to PropertySubscribers' own read and write, so the whole nested structure passes through
 * one protocol stream in a single call. As with its elements, a field is set exactly when it is
 * non-null, and hashCode, equalsStruct and compareTo compare presence before value. The copy
 * constructor copies down through every element, while the setters and the two-argument
 * constructor keep the given references.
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
import app.connection.Description2;
import util.MessageBuilder;
import org.apache.thrift.TBaseHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PublisherProperties implements TSerializable, Serializable {
    /**
     * Type byte 12 marks a struct field; read decodes id 1 only when it arrives with this type.
     */
    public static final TField publisherField = new TField("publisher", (byte)12, (short)1);
    /**
     * read matches field id 2 and list type 15, not this name string, so the name affects only
     * protocols that emit names.
     */
    public static final TField propertySubscribersField = new TField("propertySubcribers", (byte)15, (short)2);
    /**
     * A null value in either field means unset; the field is then skipped by write, and
     * equalsStruct treats it as absent.
     */
    public Description2 publisher;
    public List<PropertySubscribers> propertySubscribers;

    public PublisherProperties() {
    }

    /**
     * other must be non-null; the publisher is copied with Description2's copy constructor and
     * each entry with the PropertySubscribers copy constructor, which in turn copies its property
     * and callbacks. An empty list is copied as a new empty list and so stays set.
     */
    public PublisherProperties(PublisherProperties other) {
        if(other.isSetPublisher()) {
            this.publisher = new Description2(other.publisher);
        }

        if(other.isSetPropertySubscribers()) {
            ArrayList propertySubscribers;
            propertySubscribers = new ArrayList();
            Iterator iter = other.propertySubscribers.iterator();

            while(iter.hasNext()) {
                PropertySubscribers propertySubscribers1 = (PropertySubscribers)iter.next();
                propertySubscribers.add(new PropertySubscribers(propertySubscribers1));
            }

            this.propertySubscribers = propertySubscribers;
        }

    }

    /**
     * Keeps the caller's publisher and list by reference; later changes to that list are visible
     * here and in write.
     */
    public PublisherProperties(Description2 publisher, List<PropertySubscribers> propertySubscribers) {
        this();
        this.publisher = publisher;
        this.propertySubscribers = propertySubscribers;
    }

    public Description2 getPublisher() {
        return this.publisher;
    }

    public void setPublisher(Description2 publisher) {
        this.publisher = publisher;
    }

    public void unsetPublisher() {
        this.publisher = null;
    }

    /** Returns true if field publisher is set (has been assigned a value) and false otherwise */
    public boolean isSetPublisher() {
        return this.publisher != null;
    }

    public void setPublisherIsSet(boolean value) {
        if(!value) {
            this.publisher = null;
        }

    }

    /**
     * Yields 0 for an unset list as well as an empty one; isSetPropertySubscribers distinguishes
     * them.
     */
    public int getPropertySubscribersSize() {
        return this.propertySubscribers == null?0:this.propertySubscribers.size();
    }

    /**
     * Returns null when the list is unset, not an empty iterator.
     */
    public Iterator<PropertySubscribers> propertySubscribersIterator() {
        return this.propertySubscribers == null?null:this.propertySubscribers.iterator();
    }

    /**
     * Creates the list on first use, so a fresh instance becomes set with one entry after a single
     * call.
     */
    public void addPropertySubscribers(PropertySubscribers elem) {
        if(this.propertySubscribers == null) {
            this.propertySubscribers = new ArrayList();
        }

        this.propertySubscribers.add(elem);
    }

    public List<PropertySubscribers> getPropertySubscribers() {
        return this.propertySubscribers;
    }

    public void setPropertySubscribers(List<PropertySubscribers> propertySubscribers) {
        this.propertySubscribers = propertySubscribers;
    }

    public void unsetPropertySubscribers() {
        this.propertySubscribers = null;
    }

    /** Returns true if field propertySubscribers is set (has been assigned a value) and false otherwise */
    public boolean isSetPropertySubscribers() {
        return this.propertySubscribers != null;
    }

    /**
     * Passing true does nothing; only false clears the field.
     */
    public void setPropertySubscribersIsSet(boolean value) {
        if(!value) {
            this.propertySubscribers = null;
        }

    }

    /**
     * Fields missing from the input keep their previous values, so reading into a reused instance
     * without clear() can mix old and new data.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();

        while(true) {
            TField schemeField = iprot.readFieldBegin();
            // Type 0 ends the struct; validate then runs and the method returns.
            if(schemeField.type == 0) {
                iprot.readStructEnd();
                this.validate();
                return;
            }

            switch(schemeField.id) {
                case 1:
                    // A publisher arriving under another type is skipped with depth limit
                    // Integer.MAX_VALUE, leaving the field as it was.
                    if(schemeField.type == 12) {
                        this.publisher = new Description2();
                        this.publisher.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                    }
                    break;
                case 2:
                    if(schemeField.type == 15) {
                        // The declared count drives the loop: for a header of size 2, two fresh
                        // PropertySubscribers instances each read one nested struct, including
                        // their own callback lists, before readListEnd.
                        TList list = iprot.readListBegin();
                        this.propertySubscribers = new ArrayList(list.size);

                        for(int i = 0; i < list.size; ++i) {
                            PropertySubscribers elem = new PropertySubscribers();
                            elem.read(iprot);
                            this.propertySubscribers.add(elem);
                        }

                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                    }
                    break;
                // Unknown field ids are skipped so that input with extra fields still parses.
                default:
                    TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
            }

            iprot.readFieldEnd();
        }
    }

    /**
     * Emits only non-null fields, in id order, and always closes with a stop field so that read's
     * loop terminates.
     */
    public void write(TProtocol oprot) throws TException {
        this.validate();
        oprot.writeStructBegin(new TStruct("PublisherProperties"));
        if(this.publisher != null) {
            oprot.writeFieldBegin(publisherField);
            this.publisher.write(oprot);
            oprot.writeFieldEnd();
        }

        if(this.propertySubscribers != null) {
            oprot.writeFieldBegin(propertySubscribersField);
            // The element type is struct and the count is size() taken before iteration; each
            // element is written in the loop's update clause.
            oprot.writeListBegin(new TList((byte)12, this.propertySubscribers.size()));

            for(Iterator iter = this.propertySubscribers.iterator(); iter.hasNext(); ((PropertySubscribers)iter.next()).write(oprot)) {
                ;
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }

        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Both fields are always printed, each shown as null when unset.
     */
    public String toString() {
        StringBuffer sb = MessageBuilder.newBuffer("PublisherProperties(", "publisher:");
        if(this.publisher == null) {
            sb.append("null");
        } else {
            sb.append(this.publisher);
        }

        sb.append(", ");
        sb.append("propertySubcribers:");
        if(this.propertySubscribers == null) {
            sb.append("null");
        } else {
            sb.append(this.propertySubscribers);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * No checks are made, so any combination of set fields is written and read.
     */
    public void validate() throws TException {
    }

    public void clear() {
        this.publisher = null;
        this.propertySubscribers = null;
    }

    /**
     * Adds a presence flag for each field before its value, so an unset field and a set one feed
     * different input to the builder.
     */
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_publisher = this.isSetPublisher();
        builder.append(present_publisher);
        if(present_publisher) {
            builder.append(this.publisher);
        }

        boolean present_propertySubscribers = this.isSetPropertySubscribers();
        builder.append(present_propertySubscribers);
        if(present_propertySubscribers) {
            builder.append(this.propertySubscribers);
        }

        return builder.toHashCode();
    }

    /**
     * other must be non-null. Differing classes order by class name; otherwise presence is
     * compared first, with unset before set, then values in id order, and the first nonzero result
     * is returned.
     */
    public int compareTo(Object other) {
        if(!PublisherProperties.class.equals(other.getClass())) {
            return PublisherProperties.class.getName().compareTo(other.getClass().getName());
        } else {
            PublisherProperties typedOther = (PublisherProperties)other;
            int lastComparison = 0;
            boolean isSetPublisher = this.isSetPublisher();
            lastComparison = TBaseHelper.compareTo(isSetPublisher, typedOther.isSetPublisher());
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetPublisher()) {
                    // Ordering of publishers is delegated to Description2's compareTo, and the
                    // lists go through TBaseHelper's list comparison.
                    lastComparison = this.publisher.compareTo(typedOther.publisher);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                boolean isSetPropertySubscribers = this.isSetPropertySubscribers();
                lastComparison = TBaseHelper.compareTo(isSetPropertySubscribers, typedOther.isSetPropertySubscribers());
                if(lastComparison != 0) {
                    return lastComparison;
                } else {
                    if(this.isSetPropertySubscribers()) {
                        lastComparison = TBaseHelper.compareTo(this.propertySubscribers, typedOther.propertySubscribers);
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
     * Returns an independent copy built by the copy constructor.
     */
    public PublisherProperties deepCopy() {
        return new PublisherProperties(this);
    }

    /**
     * Accepts subclass instances, unlike compareTo, which requires the exact class.
     */
    public boolean equals(Object that) {
        return that == null?false:(that instanceof PublisherProperties?this.equalsStruct((PublisherProperties)that):false);
    }

    /**
     * Equal when each field is unset on both sides or set on both and equal; publisher uses
     * isEqualTo and the list uses List.equals, which calls each PropertySubscribers' equals in
     * order.
     */
    public boolean equalsStruct(PublisherProperties that) {
        if(that == null) {
            return false;
        } else {
            boolean this_present_publisher = this.isSetPublisher();
            boolean that_present_publisher = that.isSetPublisher();
            if((this_present_publisher || that_present_publisher) && (!this_present_publisher || !that_present_publisher || !this.publisher.isEqualTo(that.publisher))) {
                return false;
            } else {
                boolean this_present_propertySubscribers = this.isSetPropertySubscribers();
                boolean that_present_propertySubscribers = that.isSetPropertySubscribers();
                return (this_present_propertySubscribers || that_present_propertySubscribers) && (!this_present_propertySubscribers || !that_present_propertySubscribers || !this.propertySubscribers.equals(that.propertySubscribers))?false:true;
            }
        }
    }
}
