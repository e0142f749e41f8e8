/*
 * Pairs an optional sid string and an optional nested Device2 with an optional unavailable flag,
 * and moves them to and from a Thrift protocol stream. sid and device are present when non-null,
 * while unavailable has a presence bit set by its setter and by read. read and write hand the
 * nested device to Device2's own read and write. The copy constructor, compareTo, equals and
 * hashCode likewise defer the device part to Device2. Each field is omitted from the output when
 * absent.
 */
package app.connection;

import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.TSerializable;
import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import util.MessageBuilder;
import org.apache.thrift.TBaseHelper;

public class DescriptionFilter2 implements TSerializable, Serializable {
	// Index into presenceBits
	public static final int UNAVAILABLE_ISSET_ID = 0;

	public final static TField SID_FIELD = new TField("sid",
			(byte) 11, (short) 1);
	/**
	 * Type 12 is Thrift's struct code; the device's own fields go inside this field through
	 * Device2.write.
	 */
	public final static TField DEVICE_FIELD = new TField("device",
			(byte) 12, (short) 2);
	public final static TField UNAVAILABLE_FIELD = new TField(
			"unavailable", (byte) 2, (short) 3);

	private final static int SID_ID = 1;
	private final static int DEVICE_ID = 2;
	private final static int UNAVAILABLE_ID = 3;

	/**
	 * One slot, for unavailable only, since the boolean value alone cannot tell unset from false.
	 */
	public boolean[] presenceBits = new boolean[1];
	public String sid;
	public Device2 device;
	public boolean unavailable;

	public DescriptionFilter2() {
	}

	/**
	 * Leaves unavailable unset, so write omits it until setUnavailable is called.
	 */
	public DescriptionFilter2(String sid, Device2 device) {
		this();
		this.sid = sid;
		this.device = device;
	}

	/**
	 * Performs a deep copy on <i>other</i>.
	 */
	@SuppressWarnings("nls")
	public DescriptionFilter2(DescriptionFilter2 other) {
		// Builds a new Device2 from the source's device instead of sharing the reference, so the
		// two instances hold different Device2 objects; sid is shared since strings are immutable.
		this.presenceBits = new boolean[1];
		System.arraycopy(other.presenceBits, 0, this.presenceBits, 0,
				other.presenceBits.length);
		if (other.sid != null) {
			this.sid = other.sid;
		}
		if (other.device != null) {
			this.device = new Device2(other.device);
		}
		unavailable = other.unavailable;
	}

	public boolean isSidSet() {
		return this.sid != null;
	}

	public String getSid() {
		return this.sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setSidOrClear(boolean b) {
		if (!b)
			this.setSid(null);
	}

	public void clearSid() {
		this.sid = null;
	}

	public boolean isDeviceSet() {
		return this.device != null;
	}

	public Device2 getDevice() {
		return this.device;
	}

	public void setDevice(Device2 device) {
		this.device = device;
	}

	public void setDeviceOrClear(boolean b) {
		if (!b)
			this.setDevice(null);
	}

	public void clearDevice() {
		this.device = null;
	}

	public boolean isUnavailableSet() {
		return this.presenceBits[UNAVAILABLE_ISSET_ID];
	}

	public boolean isUnavailable() {
		return this.unavailable;
	}

	public void setUnavailable(boolean unavailable) {
		this.unavailable = unavailable;
		this.presenceBits[UNAVAILABLE_ISSET_ID] = true;
	}

	/**
	 * Changes only the bit; the stored value stays and is written again once the bit is true.
	 */
	public void setUnavailableSet(boolean b) {
		this.presenceBits[UNAVAILABLE_ISSET_ID] = b;
	}

	public void clearUnavailableSet() {
		this.presenceBits[UNAVAILABLE_ISSET_ID] = false;
	}

	/**
	 * Reads until the stop marker. A device field of type 12 is decoded by a fresh Device2 reading
	 * from the same stream, and any field with a wrong type or unknown id is skipped. Fields
	 * missing from the input keep their prior values.
	 */
	public void read(TProtocol iprot) throws TException {
		iprot.readStructBegin();
		while (true) {
			TField field = iprot.readFieldBegin();
			if (field.type == 0) {
				break;
			}
			switch (field.id) {
			case SID_ID:
				if (field.type == 11) {
					this.sid = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
				}
				break;
			case DEVICE_ID:
				if (field.type == 12) {
					this.device = new Device2();
					this.device.read(iprot);
				} else {
					TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
				}
				break;
			case UNAVAILABLE_ID:
				if (field.type == 2) {
					this.unavailable = iprot.readBool();
					this.presenceBits[UNAVAILABLE_ISSET_ID] = true;
				} else {
					TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
				}
				break;
			default:
				TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
				break;
			}
			iprot.readFieldEnd();
		}
		iprot.readStructEnd();
		validate();
	}

	/**
	 * Writes sid (1), device (2) and unavailable (3) in id order, each only when present;
	 * Device2.write emits the nested struct between writeFieldBegin and writeFieldEnd.
	 */
	public void write(TProtocol oprot) throws TException {
		this.validate();
		oprot.writeStructBegin(new TStruct("DescriptionFilter")); // validated
																	// above
		if (this.sid != null) {
			oprot.writeFieldBegin(SID_FIELD);
			oprot.writeString(this.sid);
			oprot.writeFieldEnd();
		}
		if (this.device != null) {
			oprot.writeFieldBegin(DEVICE_FIELD);
			this.device.write(oprot);
			oprot.writeFieldEnd();
		}
		if (isUnavailableSet()) {
			oprot.writeFieldBegin(UNAVAILABLE_FIELD);
			oprot.writeBool(this.unavailable);
			oprot.writeFieldEnd();
		}
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	@SuppressWarnings("static-method")
	public void validate() throws TException {
	}

	/**
	 * Unlike Description2.clear, this resets the presence bit too, so a cleared filter writes only
	 * the stop marker.
	 */
	public void clear() {
		this.sid = null;
		this.device = null;
		this.setUnavailableSet(false);
		this.unavailable = false;
	}

	public DescriptionFilter2 copy() {
		return new DescriptionFilter2(this);
	}

	@SuppressWarnings("all")
	public int compareTo(Object other) {
		if (!this.getClass().equals(other.getClass())) {
			return this.getClass().getName().compareTo(other.getClass()
					.getName());
		}
		DescriptionFilter2 typedOther = (DescriptionFilter2) other;
		int lastComparison = 0;

		lastComparison = TBaseHelper.compareTo(this.isSidSet(),
				typedOther.isSidSet());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (this.isSidSet()) {
			lastComparison = this.sid.compareTo(typedOther.sid);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}

		lastComparison = TBaseHelper.compareTo(this.isDeviceSet(),
				typedOther.isDeviceSet());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (this.isDeviceSet()) {
			lastComparison = this.device.compareTo(typedOther.device);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}

		lastComparison = TBaseHelper.compareTo(
				this.isUnavailableSet(), typedOther.isUnavailableSet());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (this.isUnavailableSet()) {
			lastComparison = TBaseHelper.compareTo(this.unavailable,
					typedOther.unavailable);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}

		return 0;
	}

	/**
	 * Equal when sid and device are each null in both or equal, and unavailable is unset in both
	 * or set in both with one value; an unset flag's stored value is ignored.
	 */
	public boolean equals(DescriptionFilter2 that) {
		if (that == null) {
			return false;
		}
		boolean isSet = this.sid != null;
		boolean otherSIDsSet = that.sid != null;
		if (isSet || otherSIDsSet) {
			if (isSet && otherSIDsSet) {
				if (!this.sid.equals(that.sid)) {
					return false;
				}
			} else {
				return false;
			}
		}
		isSet = this.device != null;
		otherSIDsSet = that.device != null;
		if (isSet || otherSIDsSet) {
			if (isSet && otherSIDsSet) {
				if (!this.device.equals(that.device)) {
					return false;
				}
			} else {
				return false;
			}
		}
		isSet = this.presenceBits[UNAVAILABLE_ISSET_ID];
		otherSIDsSet = that.presenceBits[UNAVAILABLE_ISSET_ID];
		if (isSet || otherSIDsSet) {
			if (isSet && otherSIDsSet) {
				if (this.unavailable != that.unavailable) {
					return false;
				}
			} else {
				return false;
			}
		}
		return true;
	}

	@Override
	@SuppressWarnings("all")
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof DescriptionFilter2)
			return this.equals((DescriptionFilter2) that);
		return false;
	}

	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		boolean sid_present = this.isSidSet();
		builder.append(sid_present);
		if (sid_present)
			builder.append(sid);
		boolean device_present = this.isDeviceSet();
		builder.append(device_present);
		if (device_present)
			builder.append(device);
		boolean unavailable_present = this.isUnavailableSet();
		builder.append(unavailable_present);
		if (unavailable_present)
			builder.append(unavailable);
		return builder.toHashCode();
	}

	@Override
	@SuppressWarnings("all")
	public String toString() {
		StringBuffer sb = MessageBuilder.begin("DescriptionFilter(", "sid:");
		if (this.sid == null) {
			sb.append("null");
		} else {
			sb.append(this.sid);
		}
		sb.append(", ");
		sb.append("device:");
		if (this.device == null) {
			sb.append("null");
		} else {
			sb.append(this.device);
		}
		if (this.isUnavailableSet()) {
			sb.append(", ");
			sb.append("unavailable:");
			sb.append(this.unavailable);
		}
		sb.append(")");
		return sb.toString();
	}

}
