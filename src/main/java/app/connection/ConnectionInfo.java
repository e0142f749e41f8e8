/*
 * Holds a connection's destination and source Device2 values, a source-services hash string and an
 * int version, and moves them to and from a Thrift protocol as a struct with field ids 1 to 4. For
 * the three object fields, being present simply means being non-null. The int version instead has
 * its own flag in setFlags[0], which the full constructor, its setter and read all raise. write
 * and read must agree on each id and type code (12 struct, 11 string, 8 i32), and isEqualTo,
 * hashCode and compareTo all walk the fields in that same id order.
 */
package app.connection;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import java.io.Serializable;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TSerializable;

/**
 * ConnectionInfo: the destination and source devices of a connection, a hash
 * of the source's services and the version of this structure.
 */

public class ConnectionInfo implements TSerializable, Serializable
{
    /**
     * Serves both as the array offset when copying flags and as the value the version resets to in
     * clear.
     */
    public static final int ZERO = 0;

    /**
     * Each descriptor pairs a wire id with a Thrift type code: 12 (struct) for the two devices, 11
     * (string) for the hash and 8 (i32) for the version; read checks these same codes before
     * decoding a field.
     */
    public static final TField DESTINATION_FIELD = new TField("destination", (byte) 12, (short)1);
    public static final TField SOURCE_FIELD = new TField("source", (byte) 12, (short)2);
    public static final TField SOURCE_SERVICES_HASH_FIELD = new TField("sourceServicesHash", (byte) 11, (short)3);
    public static final TField CONNECTION_INFO_VERSION_FIELD = new TField("connectionInfoVersion", (byte) 8, (short)4);

    /**
     * The destination device.
     */
    public Device2 destination;
    /**
     * The source device.
     */
    public Device2 source;
    /**
     * Hash of the services of the source.
     */
    public String sourceServicesHash;
    /**
     * The version of this connection info.
     */
    public int connectionInfoVersion;

    // Used to check which primitive fields in the struct have been set.
    public boolean[] setFlags;

    public ConnectionInfo() {
        // One slot is enough because connectionInfoVersion is the only primitive field; the object
        // fields show presence by being non-null.
        this.setFlags = new boolean[1];
    }

    /**
     * The flag array is copied by value, so the copy's flag can change without touching other; the
     * devices go through Device2's copy constructor, while the hash String is shared because
     * Strings are immutable.
     */
    public ConnectionInfo(ConnectionInfo other) {
        this.setFlags = new boolean[1];
        System.arraycopy( other.setFlags, ZERO, setFlags, ZERO, other.setFlags.length );
        if (other.destination != null) {
            this.destination = new Device2(other.destination);
        }
        if (other.source != null) {
            this.source = new Device2(other.source);
        }
        if (other.sourceServicesHash != null) {
            this.sourceServicesHash = other.sourceServicesHash;
        }
        this.connectionInfoVersion = other.connectionInfoVersion;
    }

    public ConnectionInfo(
            final Device2 destination,
            final Device2 source,
            final String sourceServicesHash,
            final int connectionInfoVersion) {
        this();
        this.destination = destination;
        this.source = source;
        this.sourceServicesHash = sourceServicesHash;
        this.connectionInfoVersion = connectionInfoVersion;
        // The version counts as set even when 0 is passed, so compareTo will then compare its
        // number.
        setFlags[0] = true;
    }

    public void validate() throws TException {

    }

    /**
     * Null object fields are left out of the stream and so read back as absent, while the version
     * is written every time, whatever its flag says; the stop marker must come last so that read's
     * loop ends.
     */
    public void write(final TProtocol oprot) throws TException {
        validate();

        oprot.writeStructBegin(new TStruct("ConnectionInfo"));

        if (this.destination != null) {
            oprot.writeFieldBegin(DESTINATION_FIELD);
            this.destination.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.source != null) {
            oprot.writeFieldBegin(SOURCE_FIELD);
            this.source.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.sourceServicesHash != null) {
            oprot.writeFieldBegin(SOURCE_SERVICES_HASH_FIELD);
            oprot.writeString(this.sourceServicesHash);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(CONNECTION_INFO_VERSION_FIELD);
        oprot.writeI32(this.connectionInfoVersion);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Returns to the no-arg constructor's state: all objects null, the flag false and the version
     * 0.
     */
    public void clear() {
        this.destination = null;
        this.source = null;
        this.sourceServicesHash = null;
        setConnectionInfoVersionSet(false);
        this.connectionInfoVersion = ZERO;
    }

    public ConnectionInfo deepCopy() {
        return new ConnectionInfo(this);
    }


    //
    // getters and setters for each field
    //

    /**
     * The destination device.
     */
    public Device2 getDestination() {
        return this.destination;
    }

    public void setDestination(final Device2 destination) {
        this.destination = destination;
    }

    public void unsetDestination() {
        this.destination = null;
    }

    /**
     * Returns true if field destination is set (has been assigned a value) and false otherwise
     */
    public boolean isDestinationSet() {
        return this.destination != null;
    }

    /**
     * Passing false clears destination; passing true changes nothing, since presence here is only
     * non-null and there is no value to restore.
     */
    public void setDestinationSet(final boolean value) {
        if (!value) {
            this.destination = null;
        }
    }

    /**
     * The source device.
     */
    public Device2 getSource() {
        return this.source;
    }

    public void setSource(final Device2 source) {
        this.source = source;
    }

    public void unsetSource() {
        this.source = null;
    }

    /**
     * Returns true if field source is set (has been assigned a value) and false otherwise
     */
    public boolean isSourceSet() {
        return this.source != null;
    }

    public void setSourceSet(final boolean value) {
        if (!value) {
            this.source = null;
        }
    }

    /**
     * Hash of the services of the source.
     */
    public String getSourceServicesHash() {
        return this.sourceServicesHash;
    }

    public void setSourceServicesHash(final String sourceServicesHash) {
        this.sourceServicesHash = sourceServicesHash;
    }

    public void unsetSourceServicesHash() {
        this.sourceServicesHash = null;
    }

    /**
     * Returns true if field sourceServicesHash is set (has been assigned a value) and false otherwise
     */
    public boolean isSourceServicesHashSet() {
        return this.sourceServicesHash != null;
    }

    public void setSourceServicesHashSet(final boolean value) {
        if (!value) {
            this.sourceServicesHash = null;
        }
    }

    /**
     * The version of this connection info.
     */
    public int getConnectionInfoVersion() {
        return this.connectionInfoVersion;
    }

    public void setConnectionInfoVersion(final int connectionInfoVersion) {
        this.connectionInfoVersion = connectionInfoVersion;
        setFlags[0] = true;
    }

    /**
     * Only the flag drops; the stored number stays, and write, isEqualTo and hashCode go on using
     * it.
     */
    public void unsetConnectionInfoVersion() {
        setFlags[0] = false;
    }

    /**
     * Returns true if field connectionInfoVersion is set (has been assigned a value) and false otherwise
     */
    public boolean isConnectionInfoVersionSet() {
        return setFlags[0];
    }

    public void setConnectionInfoVersionSet(final boolean value) {
        setFlags[0] = value;
    }


    /**
     * For each object field, a null on exactly one side means unequal and nulls on both sides
     * count as equal; the version is compared by value alone, without consulting its flag. Two
     * instances with null devices, a null hash and version 7 are therefore equal.
     */
    public boolean isEqualTo(final ConnectionInfo other) {
        if (other == null)
        {
            return false;
        }

        boolean thisPresentDestination = this.destination != null;
        boolean otherPresentDestination = other.destination != null;

        if (thisPresentDestination || otherPresentDestination) {
            if (!(thisPresentDestination && otherPresentDestination))
            {
                return false;
            }
            if (!this.destination.isEqualTo(other.destination))
            {
                return false;
            }
        }

        boolean thisPresentSource = this.source != null;
        boolean otherPresentSource = other.source != null;

        if (thisPresentSource || otherPresentSource) {
            if (!(thisPresentSource && otherPresentSource))
            {
                return false;
            }
            if (!this.source.isEqualTo(other.source))
            {
                return false;
            }
        }

        boolean thisPresentSourceServicesHash = this.sourceServicesHash != null;
        boolean otherPresentSourceServicesHash = other.sourceServicesHash != null;

        if (thisPresentSourceServicesHash || otherPresentSourceServicesHash) {
            if (!(thisPresentSourceServicesHash && otherPresentSourceServicesHash))
            {
                return false;
            }
            if (!this.sourceServicesHash.equals(other.sourceServicesHash))
            {
                return false;
            }
        }

        if (this.connectionInfoVersion != other.connectionInfoVersion)
        {
            return false;
        }

        return true;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj != null)
        {
            if ( obj instanceof ConnectionInfo)
            {
                return this.isEqualTo( (ConnectionInfo) obj );
            }
        }

        return false;
    }

    /**
     * A presence boolean is appended before each present value, so a null field and a present one
     * feed different input; the version always counts as present, which matches isEqualTo ignoring
     * its flag.
     */
    @Override
    public int hashCode() {
        final HashCodeBuilder builder = new HashCodeBuilder();

        final boolean presentDestination = this.destination != null;
        builder.append(presentDestination);
        if (presentDestination) {
            builder.append(destination);
        }

        final boolean presentSource = this.source != null;
        builder.append(presentSource);
        if (presentSource) {
            builder.append(source);
        }

        final boolean presentSourceServicesHash = this.sourceServicesHash != null;
        builder.append(presentSourceServicesHash);
        if (presentSourceServicesHash) {
            builder.append(sourceServicesHash);
        }

        final boolean presentConnectionInfoVersion = true;
        builder.append(presentConnectionInfoVersion);
        if (presentConnectionInfoVersion) {
            builder.append(connectionInfoVersion);
        }

        return builder.toHashCode();
    }

    /**
     * When other is not exactly ConnectionInfo, ordering is by class name; other must be non-null
     * because getClass is called on it. Otherwise fields are compared in id order: an absent field
     * sorts before a present one, since TBaseHelper ranks false below true, and values are
     * compared only when both sides have the field. The version's number is compared only when
     * both flags are set.
     */
    public int compareTo(final Object other) {
        if (!ConnectionInfo.class.equals(other.getClass())) {
            return ConnectionInfo.class.getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        final ConnectionInfo typedOther = (ConnectionInfo)other;

        lastComparison = TBaseHelper.compareTo(this.destination != null, typedOther.destination != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.destination != null) {
            lastComparison = this.destination.compareTo(typedOther.destination);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(this.source != null, typedOther.source != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.source != null) {
            lastComparison = this.source.compareTo(typedOther.source);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(this.sourceServicesHash != null, typedOther.sourceServicesHash != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.sourceServicesHash != null) {
            lastComparison = this.sourceServicesHash.compareTo(typedOther.sourceServicesHash);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(this.setFlags[0], typedOther.setFlags[0]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.setFlags[0]) {
            lastComparison = TBaseHelper.compareTo(this.connectionInfoVersion, typedOther.connectionInfoVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return ZERO;
    }

    /**
     * Fields may arrive in any order. An unknown id, or a known id carrying an unexpected type
     * code, is skipped. Fields missing from the stream keep whatever values this instance already
     * held.
     */
    public void read(final TProtocol iprot) throws TException {
        iprot.readStructBegin();

        while (true)
        {
            TField field = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            switch (field.id)
            {
                case 1:
                    if (field.type == 12) {
                        // A fresh Device2 is created on each read rather than filling an existing
                        // one.
                        this.destination = new Device2();
                        this.destination.read(iprot);
                    } else {
                        // skip consumes the whole value, nested containers included, so the next
                        // readFieldBegin starts at a field header.
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                    }
                    break;
                case 2:
                    if (field.type == 12) {
                        this.source = new Device2();
                        this.source.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                    }
                    break;
                case 3:
                    if (field.type == 11) {
                        this.sourceServicesHash = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                    }
                    break;
                case 4:
                    if (field.type == 8) {
                        this.connectionInfoVersion = iprot.readI32();
                        // The flag rises only when field 4 arrives with the i32 type; a stream
                        // without it leaves the flag as it was.
                        setFlags[0] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                    break;

            }

            // Called after every field, skipped ones included, so field begin and end calls stay
            // paired.
            iprot.readFieldEnd();
        }

        iprot.readStructEnd();
        // validate has an empty body, so neither read nor write rejects any combination of fields.
        validate();

    }


    /**
     * Nulls print as the word null and the version prints whether or not its flag is set; after
     * clear the output is ConnectionInfo(destination:null, source:null, sourceServicesHash:null,
     * connectionInfoVersion:0).
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("ConnectionInfo(");

        sb.append("destination:");
        if (this.destination == null) {
            sb.append("null");
        } else {
            sb.append(this.destination);
        }
        sb.append(", ");
        sb.append("source:");
        if (this.source == null) {
            sb.append("null");
        } else {
            sb.append(this.source);
        }
        sb.append(", ");
        sb.append("sourceServicesHash:");
        if (this.sourceServicesHash == null) {
            sb.append("null");
        } else {
            sb.append(this.sourceServicesHash);
        }
        sb.append(", ");
        sb.append("connectionInfoVersion:").append(this.connectionInfoVersion);
        sb.append(")");

        return sb.toString();
    }
}
