/*
 * Holds a key of three optional strings, a service id, an activity id and a description, and moves
 * it to and from a Thrift protocol. Each field counts as present exactly when it is non-null, so
 * no flag array is needed. write skips null fields, and read fills only the fields found in the
 * stream. equals, hashCode and compareTo walk the three fields in the same order, checking
 * presence first and value second.
 */
package activity;

import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import java.io.Serializable;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TSerializable;

public class BasicActivityKey2 implements TSerializable, Serializable {

    /**
     * All three fields are Thrift strings (type 11) with ids 1 to 3; read dispatches on these ids,
     * and write emits these descriptors.
     */
    public static final TField SERVICE_ID_FIELD_DESC = new TField("serviceId", (byte) 11, (short) 1);
    public static final TField ACTIVITY_ID_FIELD_DESC = new TField("activityId", (byte) 11, (short) 2);
    public static final TField DESCRIPTION_FIELD_DESC = new TField("description", (byte) 11, (short) 3);
    public String serviceId;
    public String activityId;
    public String description;

    public BasicActivityKey2() {
    }

    /**
     * Sets only the service id; the activity id and description stay null and so count as unset.
     */
    public BasicActivityKey2(String serviceId) {
        this();
        this.serviceId = serviceId;
    }

    /**
     * Copies the three references; strings are immutable, so sharing them does not tie the copy to
     * the source.
     */
    public BasicActivityKey2(BasicActivityKey2 other) {
        if (other.isSetServiceId()) {
            serviceId = other.serviceId;
        }
        if (other.isSetActivityId()) {
            activityId = other.activityId;
        }
        if (other.isSetDescription()) {
            description = other.description;
        }
    }

    public BasicActivityKey2 deepCopy() {
        return new BasicActivityKey2(this);
    }

    public void clear() {
        serviceId = null;
        activityId = null;
        description = null;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void unsetServiceId() {
        serviceId = null;
    }

    /**
     * Presence is the non-null value itself, so true has no effect and false clears the field; the
     * same holds for the other two IsSet setters.
     */
    public void setServiceIdIsSet(boolean value) {
        if (!value) {
            serviceId = null;
        }
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void unsetActivityId() {
        activityId = null;
    }

    public void setActivityIdIsSet(boolean value) {
        if (!value) {
            activityId = null;
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void unsetDescription() {
        description = null;
    }

    public void setDescriptionIsSet(boolean value) {
        if (!value) {
            description = null;
        }
    }

    /**
     * Loops until the stop marker (type 0). The object is not cleared first, so a field absent
     * from the stream keeps its earlier value; for example, an old description survives a read
     * that carries only ids 1 and 2.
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
                    //serviceId
                    if (field.type == (byte) 11) {
                        // A later occurrence of the same id overwrites the earlier one, since each
                        // match simply assigns.
                        serviceId = iprot.readString();
                    } else {
                        // Any other type for a known id goes to TProtocolUtil.b and leaves the field
                        // unchanged.
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                    }
                    break;
                case 2:
                    //activityId
                    if (field.type == (byte) 11) {
                        activityId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                    }
                    break;
                case 3:
                    //description
                    if (field.type == (byte) 11) {
                        description = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                    }
                    break;
                default:
                    // Unknown ids go to TProtocolUtil.b in the same way.
                    TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
            }
            iprot.readFieldEnd();
        } while (true);

    }

    /**
     * Validates, then writes each non-null field in id order, then a closing stop marker. An
     * all-null key writes just the stop marker, which read turns back into an all-null key.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        // The struct is labelled BasicActivityKey, the same label toString prints, rather than the
        // class name.
        oprot.writeStructBegin(new TStruct("BasicActivityKey"));
        if (serviceId != null) {
            oprot.writeFieldBegin(SERVICE_ID_FIELD_DESC);
            oprot.writeString(serviceId);
            oprot.writeFieldEnd();
        }
        if (activityId != null) {
            oprot.writeFieldBegin(ACTIVITY_ID_FIELD_DESC);
            oprot.writeString(activityId);
            oprot.writeFieldEnd();
        }
        if (description != null) {
            oprot.writeFieldBegin(DESCRIPTION_FIELD_DESC);
            oprot.writeString(description);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Always prints serviceId, as null when missing, but prints activityId and description only
     * when non-null. For example, serviceId "a" with only a description "d" gives
     * BasicActivityKey(serviceId:a, description:d).
     */
    @Override
    public String toString() {
        StringBuffer stringbuffer = new StringBuffer("BasicActivityKey(");
        stringbuffer.append("serviceId:");
        if (serviceId == null) {
            stringbuffer.append("null");
        } else {
            stringbuffer.append(serviceId);

        }
        if (activityId != null) {
            stringbuffer.append(", ");
            stringbuffer.append("activityId:");
            if (activityId == null) {
                stringbuffer.append("null");
            } else {
                stringbuffer.append(activityId);

            }
        }
        if (description != null) {
            stringbuffer.append(", ");
            stringbuffer.append("description:");
            if (description == null) {
                stringbuffer.append("null");
            } else {
                stringbuffer.append(description);

            }
        }
        stringbuffer.append(")");
        return stringbuffer.toString();
    }

    /**
     * Performs no checks; read and write both call it, so a rule added here runs on both paths.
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
        if (other instanceof BasicActivityKey2) {
            return equalsStruct((BasicActivityKey2) other);
        }
        return false;
    }

    /**
     * Each field must be absent on both sides, or present and equal on both; any one-sided field
     * returns false. For example, keys differing only in a null versus non-null description are
     * unequal.
     */
    public boolean equalsStruct(BasicActivityKey2 other
    ) {
        if (other == null) {
            return false;
        }
        boolean this_present_serviceId = isSetServiceId();
        boolean other_present_serviceId = other.isSetServiceId();
        if (this_present_serviceId || other_present_serviceId) {
            if (!this_present_serviceId || !other_present_serviceId) {
                return false;
            }
            if (!serviceId.equals(other.serviceId)) {
                return false;
            }
        }
        boolean this_present_activityId = isSetActivityId();
        boolean other_present_activityId = other.isSetActivityId();
        if (this_present_activityId || other_present_activityId) {
            if (!this_present_activityId || !other_present_activityId) {
                return false;
            }
            if (!activityId.equals(other.activityId)) {
                return false;
            }
        }
        boolean this_present_description = isSetDescription();
        boolean other_present_description = other.isSetDescription();
        if (this_present_description || other_present_description) {
            if (!this_present_description || !other_present_description) {
                return false;
            }
            if (!description.equals(other.description)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Feeds a presence flag and then the value for each field into HashCodeBuilder in id order.
     * Keys equal under equalsStruct therefore get equal hashes, and a null field hashes
     * differently from a present one.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_serviceId = isSetServiceId();
        builder.append(present_serviceId);
        if (present_serviceId) {
            builder.append(serviceId);
        }

        boolean present_activityId = isSetActivityId();
        builder.append(present_activityId);
        if (present_activityId) {
            builder.append(activityId);
        }

        boolean present_description = isSetDescription();
        builder.append(present_description);
        if (present_description) {
            builder.append(description);
        }

        return builder.toHashCode();
    }

    /**
     * Keys of another class order by class name. Otherwise fields compare in id order: an unset
     * field sorts before a set one, set strings compare by String.compareTo, and the first
     * difference decides. A null argument throws NullPointerException from getClass.
     */
    public int compareTo(Object other
    ) {
        if (!BasicActivityKey2.class.equals(other.getClass())) {
            return BasicActivityKey2.class.getName().compareTo(other.getClass().getName());
        }
        BasicActivityKey2 typedOther = (BasicActivityKey2) other;

        int lastComparison = 0;

        lastComparison = TBaseHelper.compareTo(isSetServiceId(), typedOther.isSetServiceId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetServiceId()) {
            // Example: serviceId "a" against "b" returns a negative value here, and the later
            // fields are never examined.
            lastComparison = serviceId.compareTo(typedOther.serviceId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetActivityId(), typedOther.isSetActivityId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetActivityId()) {
            lastComparison = activityId.compareTo(typedOther.activityId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetDescription(), typedOther.isSetDescription());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDescription()) {
            lastComparison = description.compareTo(typedOther.description);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * These presence tests drive equalsStruct, hashCode, compareTo and the copy constructor.
     */
    public boolean isSetServiceId() {
        return serviceId != null;
    }

    public boolean isSetActivityId() {
        return activityId != null;
    }

    public boolean isSetDescription() {
        return description != null;
    }
}
