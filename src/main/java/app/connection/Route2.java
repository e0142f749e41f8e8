/*
 * Describes one address at which a device can be reached and converts it to and from Thrift;
 * Device2 keeps one per channel. Strings use null for absence and the two ports use presence bits
 * flipped by their setters, and read, write, isEqualTo, hashCode and toString all keep that split.
 * Three comparisons exist: isEqualTo for exact equality, matches for a looser check that skips the
 * hardware address and the port bits, and compareTo for a total order.
 */
package app.connection;

import java.io.Serializable;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import util.MessageBuilder;

/**
 * Thrift struct written as "Route": one way to reach a device on a channel. String fields count as
 * set when non-null; the two ports have presence bits.
 */
public class Route2 implements TSerializable, Serializable, Comparable<Route2> {
    /**
     * Slots in presenceBits for the two ports; only the setters, and read through them, set these
     * slots.
     */
    public static final int UNSECURE_PORT_ISSET_ID = 0;
    public static final int SECURE_PORT_ISSET_ID = 1;

    public static final TField IPV4_FIELD = new TField("ipv4", TType.STRING, (short) 1);
    public static final TField IPV6_FIELD = new TField("ipv6", TType.STRING, (short) 2);
    public static final TField HARDWARE_ADDRESS_FIELD = new TField("hardwareAddress", TType.STRING, (short) 3);
    public static final TField UNSECURE_PORT_FIELD = new TField("unsecurePort", TType.I32, (short) 4);
    public static final TField SECURE_PORT_FIELD = new TField("securePort", TType.I32, (short) 5);
    public static final TField URI_FIELD = new TField("uri", TType.STRING, (short) 6);

    /**
     * A port set to 0 and an unset port both hold 0, so only the bit tells them apart.
     */
    public boolean[] presenceBits = new boolean[2];
    public String ipv4;
    public String ipv6;
    public String hardwareAddress;
    public int unsecurePort;
    public int securePort;
    public String uri;

    public Route2() {
    }

    /**
     * Strings are shared, being immutable, and the bits are copied so the set state carries over.
     */
    public Route2(Route2 other) {
        System.arraycopy(other.presenceBits, 0, this.presenceBits, 0, other.presenceBits.length);
        this.ipv4 = other.ipv4;
        this.ipv6 = other.ipv6;
        this.hardwareAddress = other.hardwareAddress;
        this.unsecurePort = other.unsecurePort;
        this.securePort = other.securePort;
        this.uri = other.uri;
    }

    public Route2 deepCopy() {
        return new Route2(this);
    }

    public String getIpv4() {
        return this.ipv4;
    }

    public void setIpv4(String ipv4) {
        this.ipv4 = ipv4;
    }

    public boolean isSetIpv4() {
        return this.ipv4 != null;
    }

    public String getIpv6() {
        return this.ipv6;
    }

    public void setIpv6(String ipv6) {
        this.ipv6 = ipv6;
    }

    public boolean isSetIpv6() {
        return this.ipv6 != null;
    }

    public String getHardwareAddress() {
        return this.hardwareAddress;
    }

    public void setHardwareAddress(String hardwareAddress) {
        this.hardwareAddress = hardwareAddress;
    }

    public boolean isSetHardwareAddress() {
        return this.hardwareAddress != null;
    }

    /** Empty strings count as unset, so a route prints and compares the same either way. */
    public void normalize() {
        this.ipv4 = emptyToNull(this.ipv4);
        this.ipv6 = emptyToNull(this.ipv6);
        this.hardwareAddress = emptyToNull(this.hardwareAddress);
        this.uri = emptyToNull(this.uri);
    }

    private static String emptyToNull(String value) {
        // Only the empty string is cleared; a string of spaces is kept as it is.
        return value == null || value.isEmpty() ? null : value;
    }

    public int getUnsecurePort() {
        return this.unsecurePort;
    }

    /**
     * No method here clears the bit once it is set.
     */
    public void setUnsecurePort(int unsecurePort) {
        this.unsecurePort = unsecurePort;
        this.presenceBits[UNSECURE_PORT_ISSET_ID] = true;
    }

    public boolean isSetUnsecurePort() {
        return this.presenceBits[UNSECURE_PORT_ISSET_ID];
    }

    public int getSecurePort() {
        return this.securePort;
    }

    public void setSecurePort(int securePort) {
        this.securePort = securePort;
        this.presenceBits[SECURE_PORT_ISSET_ID] = true;
    }

    public boolean isSetSecurePort() {
        return this.presenceBits[SECURE_PORT_ISSET_ID];
    }

    public String getUri() {
        return this.uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * Ports are read through their setters so their bits get set; fields absent from the stream
     * keep their earlier values.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            if (field.id == 1 && field.type == TType.STRING) {
                this.ipv4 = iprot.readString();
            } else if (field.id == 2 && field.type == TType.STRING) {
                this.ipv6 = iprot.readString();
            } else if (field.id == 3 && field.type == TType.STRING) {
                this.hardwareAddress = iprot.readString();
            } else if (field.id == 4 && field.type == TType.I32) {
                setUnsecurePort(iprot.readI32());
            } else if (field.id == 5 && field.type == TType.I32) {
                setSecurePort(iprot.readI32());
            } else if (field.id == 6 && field.type == TType.STRING) {
                this.uri = iprot.readString();
            } else {
                // Unknown ids, and known ids with the wrong type, are skipped whole.
                TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    /**
     * Writes in id order; null strings and unset ports are left out.
     */
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("Route"));
        if (this.ipv4 != null) {
            oprot.writeFieldBegin(IPV4_FIELD);
            oprot.writeString(this.ipv4);
            oprot.writeFieldEnd();
        }
        if (this.ipv6 != null) {
            oprot.writeFieldBegin(IPV6_FIELD);
            oprot.writeString(this.ipv6);
            oprot.writeFieldEnd();
        }
        if (this.hardwareAddress != null) {
            oprot.writeFieldBegin(HARDWARE_ADDRESS_FIELD);
            oprot.writeString(this.hardwareAddress);
            oprot.writeFieldEnd();
        }
        // A port set to 0 is still written, because the bit decides, not the value.
        if (isSetUnsecurePort()) {
            oprot.writeFieldBegin(UNSECURE_PORT_FIELD);
            oprot.writeI32(this.unsecurePort);
            oprot.writeFieldEnd();
        }
        if (isSetSecurePort()) {
            oprot.writeFieldBegin(SECURE_PORT_FIELD);
            oprot.writeI32(this.securePort);
            oprot.writeFieldEnd();
        }
        if (this.uri != null) {
            oprot.writeFieldBegin(URI_FIELD);
            oprot.writeString(this.uri);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public boolean equals(Object other) {
        // Accepts subclass instances too, unlike Device2.equals, which needs the exact class
        // through compareTo.
        return other instanceof Route2 && isEqualTo((Route2) other);
    }

    /** Strings and ports must agree on being set before their values are compared. */
    public boolean isEqualTo(Route2 other) {
        if (other == null) {
            return false;
        }
        // Two routes with neither port set are equal whatever values the port fields hold, because
        // a value is checked only when its bit is set.
        return same(this.ipv4, other.ipv4) && same(this.ipv6, other.ipv6)
                && same(this.hardwareAddress, other.hardwareAddress) && same(this.uri, other.uri)
                && isSetUnsecurePort() == other.isSetUnsecurePort()
                && (!isSetUnsecurePort() || this.unsecurePort == other.unsecurePort)
                && isSetSecurePort() == other.isSetSecurePort()
                && (!isSetSecurePort() || this.securePort == other.securePort);
    }

    /**
     * The same addresses, uri and ports; the hardware address is left out, as the discovery
     * database blanks it on the inet routes it keeps.
     */
    public boolean matches(Route2 other) {
        // Ports are compared by stored value and their bits are ignored, so an unset port and one
        // set to 0 both hold 0 and match.
        return other != null && same(this.ipv4, other.ipv4) && same(this.ipv6, other.ipv6) && same(this.uri, other.uri)
                && this.unsecurePort == other.unsecurePort && this.securePort == other.securePort;
    }

    /** Orders by each field's set state, then its value, in field id order. */
    @Override
    public int compareTo(Route2 that) {
        // Ports are boxed only when set, so an unset port sorts before any set one: unset against
        // 1234 gives -1.
        Object[][] pairs = {
                {this.ipv4, that.ipv4}, {this.ipv6, that.ipv6}, {this.hardwareAddress, that.hardwareAddress},
                {isSetUnsecurePort() ? this.unsecurePort : null, that.isSetUnsecurePort() ? that.unsecurePort : null},
                {isSetSecurePort() ? this.securePort : null, that.isSetSecurePort() ? that.securePort : null},
                {this.uri, that.uri}};
        // The first field that differs decides the result, and later fields are not looked at.
        for (Object[] pair : pairs) {
            int last = TBaseHelper.compareTo(pair[0] != null, pair[1] != null);
            if (last == 0 && pair[0] != null) {
                // TBaseHelper compares strings lexically and ports numerically.
                last = TBaseHelper.compareTo(pair[0], pair[1]);
            }
            if (last != 0) {
                return last;
            }
        }
        return 0;
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.ipv4).append(this.ipv6).append(this.hardwareAddress).append(this.uri);
        // Hashes the set flags, and port values only when set, to match isEqualTo, which ignores
        // the stored value of an unset port.
        builder.append(isSetUnsecurePort());
        if (isSetUnsecurePort()) {
            builder.append(this.unsecurePort);
        }
        builder.append(isSetSecurePort());
        if (isSetSecurePort()) {
            builder.append(this.securePort);
        }
        return builder.toHashCode();
    }

    @Override
    public String toString() {
        // Ports print only when set; the strings always print, with null ones shown as "null".
        StringBuffer sb = MessageBuilder.begin("Route(", "ipv4:");
        sb.append(this.ipv4).append(", ipv6:").append(this.ipv6);
        sb.append(", hardwareAddress:").append(this.hardwareAddress);
        if (isSetUnsecurePort()) {
            sb.append(", unsecurePort:").append(this.unsecurePort);
        }
        if (isSetSecurePort()) {
            sb.append(", securePort:").append(this.securePort);
        }
        sb.append(", uri:").append(this.uri).append(")");
        return sb.toString();
    }
}
