/*
 * Carries one subscription record, an id string, an expiry time in milliseconds and a publisher
 * device, and moves it to and from a Thrift protocol field by field. The id and publisher count as
 * set when non-null, while the primitive expiry tracks setness in setFlags[0]. write always emits
 * the expiry, so any round trip leaves it marked set. read fills fields into the existing object
 * and skips unknown or mistyped fields. validate runs at the end of read and at the start of
 * write. equals and hashCode compare the expiry by value alone, while compareTo also orders by its
 * flag.
 */
package activity;

import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import app.connection.Device2;

import java.io.Serializable;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TSerializable;

public class ActivityProviderSubscription implements TSerializable, Serializable {

    public static final int VERSION = 0;
    /**
     * Each descriptor pairs a field name with its Thrift type code (11 string, 10 i64, 12 struct)
     * and its field id; read matches incoming fields by id and type, and write emits these
     * descriptors.
     */
    public static final TField SUBSCRIPTION_ID_FIELD_DESC = new TField("subscriptionId", (byte) 11, (short) 1);
    public static final TField EXPIRATION_TIME_FIELD_DESC = new TField("expirationTimeInMillis", (byte) 10, (short) 2);
    public static final TField PUBLISHER_FIELD_DESC = new TField("publisher", (byte) 12, (short) 3);
    /**
     * Presence flag for the one primitive field: index 0 marks expirationTimeInMillis as set,
     * since a long cannot be null.
     */
    public boolean[] setFlags;
    public String subscriptionId;
    public long expirationTimeInMillis;
    public Device2 publisher;

    public ActivityProviderSubscription() {
        setFlags = new boolean[1];
    }

    /**
     * Marks the expiry as set even when it is passed as 0, unlike the no-argument constructor,
     * which leaves it unset.
     */
    public ActivityProviderSubscription(String subscriptionId, long expirationTimeInMillis, Device2 publisher) {
        this();
        this.subscriptionId = subscriptionId;
        this.expirationTimeInMillis = expirationTimeInMillis;
        setFlags[0] = true;
        this.publisher = publisher;
    }

    /**
     * Copies the presence flags first, then the fields. The id string is shared, since strings are
     * immutable. The publisher goes through Device2's copy constructor, and a null one stays null.
     */
    public ActivityProviderSubscription(ActivityProviderSubscription other) {
        setFlags = new boolean[1];
        System.arraycopy(other.setFlags, 0, setFlags, 0, other.setFlags.length);
        if (other.isSetSubscriptionId()) {
            subscriptionId = other.subscriptionId;
        }
        expirationTimeInMillis = other.expirationTimeInMillis;
        if (other.isSetPublisher()) {
            publisher = new Device2(other.publisher);
        }
    }

    public ActivityProviderSubscription deepCopy() {
        return new ActivityProviderSubscription(this);
    }

    /**
     * Resets to the no-argument state: both references null, the expiry flag false and the value
     * zeroed.
     */
    public void clear() {
        subscriptionId = null;
        setExpirationTimeInMillisIsSet(false);
        expirationTimeInMillis = 0L;
        publisher = null;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void unsetSubscriptionId() {
        subscriptionId = null;
    }

    /**
     * Passing true changes nothing, because presence of the id is its non-null value; only false
     * clears it.
     */
    public void setSubscriptionIdIsSet(boolean value) {
        if (!value) {
            subscriptionId = null;
        }
    }

    public long getExpirationTimeInMillis() {
        return expirationTimeInMillis;
    }

    public void setExpirationTimeInMillis(long expirationTimeInMillis) {
        this.expirationTimeInMillis = expirationTimeInMillis;
        setFlags[0] = true;
    }

    public void unsetExpirationTimeInMillis() {
        setFlags[0] = false;
    }

    public void setExpirationTimeInMillisIsSet(boolean value) {
        setFlags[0] = value;
    }

    public Device2 getPublisher() {
        return publisher;
    }

    public void setPublisher(Device2 publisher) {
        this.publisher = publisher;
    }

    public void unsetPublisher() {
        publisher = null;
    }

    public void setPublisherIsSet(boolean value) {
        if (!value) {
            publisher = null;
        }
    }

    /**
     * Reads fields until the stop marker (type 0), then validates. Fields absent from the stream
     * keep whatever this object already held, so reading into a reused object can mix old and new
     * values; call clear first to avoid that.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();

        do {
            TField field = iprot.readFieldBegin();
            if (field.type == (byte) 0) {
                iprot.readStructEnd();
                validate();
                return;
            }
            switch (field.id) {
                case 1:
                    //subscriptionId
                    if (field.type == (byte) 11) {
                        subscriptionId = iprot.readString();
                    } else {
                        // A known id with the wrong type is handed to TProtocolUtil.b, and the field stays
                        // as it was.
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);

                    }
                    break;
                case 2:
                    //expirationTimeInMillis
                    if (field.type == (byte) 10) {
                        expirationTimeInMillis = iprot.readI64();
                        // Only this branch sets the flag on read, so a stream without field 2
                        // leaves the expiry flag as it was.
                        setFlags[0] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                    }
                    break;
                case 3:
                    //publisher
                    if (field.type == (byte) 12) {
                        // A fresh Device2 is built for each publisher field read, so a publisher
                        // held before is replaced rather than updated.
                        publisher = new Device2();
                        publisher.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                    }
                    break;
                // Unknown ids are skipped whole, with no nesting depth limit, so extra fields in
                // the stream do not stop the read.
                default:
                    TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
            }
            iprot.readFieldEnd();
        } while (true);
    }

    /**
     * Validates first. Writes the id and publisher only when non-null, always writes the expiry
     * regardless of its flag, and ends with the stop marker that read looks for.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(new TStruct("ActivityProviderSubscription"));
        if (subscriptionId != null) {
            oprot.writeFieldBegin(SUBSCRIPTION_ID_FIELD_DESC);
            oprot.writeString(subscriptionId);
            oprot.writeFieldEnd();
        }

        // No presence check here: an unset expiry goes out as its current value (0 after clear or
        // the no-argument constructor), and the reader then marks it set.
        oprot.writeFieldBegin(EXPIRATION_TIME_FIELD_DESC);
        oprot.writeI64(expirationTimeInMillis);
        oprot.writeFieldEnd();
        if (publisher != null) {
            oprot.writeFieldBegin(PUBLISHER_FIELD_DESC);
            publisher.write(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Prints all three fields in order, with null for a missing reference; the expiry shows its
     * value even when unset.
     */
    @Override
    public String toString() {
        StringBuffer stringbuffer = new StringBuffer("ActivityProviderSubscription(");
        stringbuffer.append("subscriptionId:");
        if (subscriptionId == null) {
            stringbuffer.append("null");
        } else {
            stringbuffer.append(subscriptionId);
        }
        stringbuffer.append(", ");
        stringbuffer.append("expirationTimeInMillis:");
        stringbuffer.append(expirationTimeInMillis);
        stringbuffer.append(", ");
        stringbuffer.append("publisher:");
        if (publisher == null) {
            stringbuffer.append("null");
        } else {
            stringbuffer.append(publisher);
        }
        stringbuffer.append(")");
        return stringbuffer.toString();
    }

    /**
     * Checks nothing. Still, read calls it after the stop marker and write calls it before any
     * output, so a check added here applies at both ends.
     */
    public void validate()
            throws TException {
    }

    @Override
    public boolean equals(Object other
    ) {
        if (other == null) {
            return false;
        }
        if (other instanceof ActivityProviderSubscription) {
            return equalsStruct((ActivityProviderSubscription) other);
        }
        return false;
    }

    /**
     * A field present on only one side makes the objects unequal. The expiry is compared by value
     * alone, ignoring setFlags, so an unset 5 equals a set 5.
     */
    public boolean equalsStruct(ActivityProviderSubscription other
    ) {
        if (other == null) {
            return false;
        }
        boolean this_present_subscriptionId = isSetSubscriptionId();
        boolean other_present_subscriptionId = other.isSetSubscriptionId();
        if (this_present_subscriptionId || other_present_subscriptionId) {
            if (!this_present_subscriptionId || !other_present_subscriptionId) {
                return false;
            }
            if (!subscriptionId.equals(other.subscriptionId)) {
                return false;
            }
        }
        if (expirationTimeInMillis != other.expirationTimeInMillis) {
            return false;
        }
        boolean this_present_publisher = isSetPublisher();
        boolean other_present_publisher = other.isSetPublisher();
        if ((this_present_publisher) || (other_present_publisher)) {
            if ((!this_present_publisher) || (!other_present_publisher)) {
                return false;
            }
            if (!publisher.isEqualTo(other.publisher)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Mixes a presence boolean in before each value, so a null field and a present one hash
     * differently. The expiry counts as always present, matching equalsStruct's use of the value
     * without its flag.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean this_present_subscriptionId = isSetSubscriptionId();
        builder.append(this_present_subscriptionId);
        if (this_present_subscriptionId) {
            builder.append(subscriptionId);
        }
        boolean this_present_expirationTimeInMillis = true;
        builder.append(this_present_expirationTimeInMillis);
        if (this_present_expirationTimeInMillis) {
            builder.append(expirationTimeInMillis);
        }
        boolean this_present_publisher = isSetPublisher();
        builder.append(this_present_publisher);
        if (this_present_publisher) {
            builder.append(publisher);
        }
        return builder.toHashCode();
    }

    /**
     * Orders by class name when the classes differ. Otherwise it compares field by field: an unset
     * field sorts before a set one, set values compare naturally, and the first difference
     * decides. A null argument throws NullPointerException from getClass.
     */
    public int compareTo(Object other
    ) {
        if (!ActivityProviderSubscription.class.equals(other.getClass())) {
            return ActivityProviderSubscription.class.getName().compareTo(other.getClass().getName());
        }
        ActivityProviderSubscription typedOther = (ActivityProviderSubscription) other;

        int lastComparison = 0;

        lastComparison = TBaseHelper.compareTo(isSetSubscriptionId(), typedOther.isSetSubscriptionId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSubscriptionId()) {
            lastComparison = subscriptionId.compareTo(typedOther.subscriptionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetExpirationTimeInMillis(), typedOther.isSetExpirationTimeInMillis());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExpirationTimeInMillis()) {
            // Example: expiry 1000 against 2000 returns a negative number, so the earlier expiry
            // sorts first.
            lastComparison = TBaseHelper.compareTo(expirationTimeInMillis, typedOther.expirationTimeInMillis);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetPublisher(), typedOther.isSetPublisher());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPublisher()) {
            lastComparison = publisher.compareTo(typedOther.publisher);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public boolean isSetSubscriptionId() {
        return subscriptionId != null;
    }

    /**
     * Reads the flag, not the value: 0 can be a set expiry, and a cleared flag can sit beside a
     * nonzero value.
     */
    public boolean isSetExpirationTimeInMillis() {
        return setFlags[0];
    }

    public boolean isSetPublisher() {
        return publisher != null;
    }
}
