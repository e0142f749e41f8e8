/*
 * Holds a description record and moves it to and from a Thrift protocol stream. The record has
 * three optional strings, four integer-like values and an optional minimum version. String fields
 * count as present when non-null, while the numeric fields keep their presence in presenceBits,
 * which the setters, the main constructor and read switch on. read fills fields from a stream and
 * write emits them in field-id order, and both call the empty validate hook. copy, compareTo,
 * isEqualTo and hashCode all walk the same fields, but compareTo alone heeds the presence bits of
 * accessLevel, security, flags and version.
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

public class Description2 implements TSerializable, Serializable {
	// Indexes into presenceBits
	public static final int ACCESS_LEVEL_ISSET_ID = 0;
	public static final int FLAGS_ISSET_ID = 2;
	public static final int MIN_SUPPORTED_VERSION_ISSET_ID = 4;
	public static final int SECURITY_ISSET_ID = 1;
	public static final int VERSION_ISSET_ID = 3;

	/**
	 * Field headers used by write: the byte is the Thrift type code (11 string, 8 i32, 6 i16) and
	 * the short is the field id, which equals the matching *_ID constant that read switches on.
	 */
	public final static TField SID_FIELD = new TField("sid",
			(byte) 11, (short) 1);
	public final static TField FRIENDLY_NAME_FIELD = new TField(
			"friendlyName", (byte) 11, (short) 2);
	public final static TField ACCESS_LEVEL_FIELD = new TField(
			"accessLevel", (byte) 8, (short) 3);
	public final static TField SECURITY_FIELD = new TField("security",
			(byte) 8, (short) 6);
	public final static TField FLAGS_FIELD = new TField("flags",
			(byte) 8, (short) 7);
	public final static TField VERSION_FIELD = new TField("version",
			(byte) 6, (short) 4);
	public final static TField MIN_SUPPORTED_VERSION_FIELD = new TField(
			"minSupportedVersion", (byte) 6, (short) 8);
	public final static TField APP_DATA_FIELD = new TField("appData",
			(byte) 11, (short) 9);

	/**
	 * No field uses id 5, so an incoming field 5 falls to the default branch of read and is
	 * skipped.
	 */
	private final static int SID_ID = 1;
	private final static int FRIENDLY_NAME_ID = 2;
	private final static int ACCESS_LEVEL_ID = 3;
	private final static int VERSION_ID = 4;
	private final static int SECURITY_ID = 6;
	private final static int FLAGS_ID = 7;
	private final static int MIN_SUPPORTED_VERSION_ID = 8;
	private final static int APP_DATA_ID = 9;

	/**
	 * Presence flags for the five numeric fields only; the string fields have no slot and are
	 * present exactly when non-null.
	 */
	public boolean[] presenceBits = new boolean[5];
	public String sid;
	public String friendlyName;
	/**
	 * Numeric fields keep their values even while their presence bit is false, and write emits
	 * accessLevel, version, security and flags regardless of the bit.
	 */
	public int accessLevel = 0;
	public short version;
	public int security = 0;
	public int flags = 0;
	public short minSupportedVersion;
	public String appData;

	public Description2() {
	}

	/**
	 * Marks accessLevel, security, flags and version as present, leaving minSupportedVersion unset
	 * so write omits it until it is set. The parameter order (security, flags, version) is not the
	 * field-id order.
	 */
	public Description2(String sid, String friendlyName, int accessLevel,
			int security, int flags, short version) {
		this();
		this.sid = sid;
		this.friendlyName = friendlyName;
		this.accessLevel = accessLevel;
		this.presenceBits[ACCESS_LEVEL_ISSET_ID] = true;
		this.security = security;
		this.presenceBits[SECURITY_ISSET_ID] = true;
		this.flags = flags;
		this.presenceBits[FLAGS_ISSET_ID] = true;
		this.version = version;
		this.presenceBits[VERSION_ISSET_ID] = true;
	}

	/**
	 * Copies every value and presence bit from description; strings are immutable, so sharing
	 * their references is enough, and a null source leaves this side's null in place.
	 */
	public Description2(Description2 description) {
		this.presenceBits = new boolean[5];
		System.arraycopy(description.presenceBits, 0, this.presenceBits, 0,
				description.presenceBits.length);
		if (description.sid != null) {
			this.sid = description.sid;
		}
		if (description.friendlyName != null) {
			this.friendlyName = description.friendlyName;
		}
		this.accessLevel = description.accessLevel;
		this.security = description.security;
		this.flags = description.flags;
		this.version = description.version;
		this.minSupportedVersion = description.minSupportedVersion;
		if (description.appData != null) {
			this.appData = description.appData;
		}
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

	/**
	 * Only a false argument has an effect, clearing sid; true leaves sid unchanged, since a
	 * string's presence is just being non-null.
	 */
	public void setSidOrClear(boolean b) {

		if (!b) {
			this.setSid(null);
		}
	}

	public void clearSid() {
		this.sid = null;
	}

	public boolean isFriendlyNameSet() {
		return this.friendlyName != null;
	}

	public String getFriendlyName() {
		return this.friendlyName;
	}

	public void setFriendlyName(String friendlyName) {
		this.friendlyName = friendlyName;
	}

	public void setFriendlyNameOrClear(boolean b) {
		if (!b) {
			this.setFriendlyName(null);
		}
	}

	public void clearFriendlyName() {
		this.friendlyName = null;
	}

	public boolean isAccessLevelSet() {
		return this.presenceBits[ACCESS_LEVEL_ISSET_ID];
	}

	public int getAccessLevel() {
		return this.accessLevel;
	}

	public void setAccessLevel(int accessLevel) {
		this.accessLevel = accessLevel;
		this.presenceBits[ACCESS_LEVEL_ISSET_ID] = true;
	}

	/**
	 * Changes only the presence bit and leaves the value alone; with the bit false, write still
	 * sends accessLevel, while compareTo skips its value.
	 */
	public void setAccessLevelSet(boolean b) {
		this.presenceBits[ACCESS_LEVEL_ISSET_ID] = b;
	}

	public void clearAccessLevelSet() {
		this.presenceBits[ACCESS_LEVEL_ISSET_ID] = false;
	}

	public boolean isVersionSet() {
		return this.presenceBits[VERSION_ISSET_ID];
	}

	public short getVersion() {
		return this.version;
	}

	public void setVersion(short version) {
		this.version = version;
		this.presenceBits[VERSION_ISSET_ID] = true;
	}

	public void setVersionSet(boolean b) {
		this.presenceBits[VERSION_ISSET_ID] = b;
	}

	public void clearVersionSet() {
		this.presenceBits[VERSION_ISSET_ID] = false;
	}

	public boolean isSecuritySet() {
		return this.presenceBits[SECURITY_ISSET_ID];
	}

	public int getSecurity() {
		return security;
	}

	public void setSecurity(int security) {
		this.security = security;
		this.presenceBits[SECURITY_ISSET_ID] = true;
	}

	public void setSecuritySet(boolean b) {
		this.presenceBits[SECURITY_ISSET_ID] = b;
	}

	public void clearSecuritySet() {
		this.presenceBits[SECURITY_ISSET_ID] = false;
	}

	public boolean isFlagsSet() {
		return this.presenceBits[FLAGS_ISSET_ID];
	}

	public int getFlags() {
		return this.flags;
	}

	public void setFlags(int flags) {
		this.flags = flags;
		this.presenceBits[FLAGS_ISSET_ID] = true;
	}

	public void setFlagsSet(boolean flagSet) {
		this.presenceBits[FLAGS_ISSET_ID] = flagSet;
	}

	public void clearFlagsSet() {
		this.presenceBits[FLAGS_ISSET_ID] = false;
	}

	public boolean isMinSupportedVersionSet() {
		return this.presenceBits[MIN_SUPPORTED_VERSION_ISSET_ID];
	}

	public short getMinSupportedVersion() {
		return this.minSupportedVersion;
	}

	/**
	 * Unlike the other numeric fields, this bit decides whether write emits the value, and
	 * isEqualTo and hashCode consult it.
	 */
	public void setMinSupportedVersion(short minSupportedVersion) {
		this.minSupportedVersion = minSupportedVersion;
		this.presenceBits[MIN_SUPPORTED_VERSION_ISSET_ID] = true;
	}

	public void setMinSupportedVersionSet(boolean b) {
		this.presenceBits[MIN_SUPPORTED_VERSION_ISSET_ID] = b;
	}

	public void clearMinSupportedVersionSet() {
		this.presenceBits[MIN_SUPPORTED_VERSION_ISSET_ID] = false;
	}

	public boolean isAppDataSet() {
		return this.appData != null;
	}

	public String getAppData() {
		return this.appData;
	}

	public void setAppData(String appData) {
		this.appData = appData;
	}

	public void setAppDataOrClear(boolean b) {
		if (!b) {
			this.setAppData(null);
		}
	}

	public void clearAppData() {
		this.appData = null;
	}

	/**
	 * Reads fields until the stop marker (type 0), accepting them in any order. A field whose type
	 * byte does not match the expected code, or whose id is unknown, is skipped whole so the
	 * stream stays aligned. Fields missing from the input keep their prior values and presence
	 * bits, so clear an instance before reusing it.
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
					// Integer.MAX_VALUE places no practical limit on nesting depth while the
					// mismatched field is skipped.
					TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
				}
				break;
			case FRIENDLY_NAME_ID:
				if (field.type == 11) {
					this.friendlyName = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
				}
				break;
			case ACCESS_LEVEL_ID:
				if (field.type == 8) {
					this.accessLevel = iprot.readI32();
					// The bit is set only after a read of the right type, so a skipped field
					// leaves presence as it was.
					this.presenceBits[ACCESS_LEVEL_ISSET_ID] = true;
				} else {
					TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
				}
				break;
			case VERSION_ID:
				if (field.type == 6) {
					this.version = iprot.readI16();
					this.presenceBits[VERSION_ISSET_ID] = true;
				} else {
					TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
				}
				break;
			case SECURITY_ID:
				if (field.type == 8) {
					this.security = iprot.readI32();
					this.presenceBits[SECURITY_ISSET_ID] = true;
				} else {
					TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
				}
				break;
			case FLAGS_ID:
				if (field.type == 8) {
					this.flags = iprot.readI32();
					this.presenceBits[FLAGS_ISSET_ID] = true;
				} else {
					TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
				}
				break;
			case MIN_SUPPORTED_VERSION_ID:
				if (field.type == 6) {
					this.minSupportedVersion = iprot.readI16();
					this.presenceBits[MIN_SUPPORTED_VERSION_ISSET_ID] = true;
				} else {
					TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
				}
				break;
			case APP_DATA_ID:
				if (field.type == 11) {
					this.appData = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
				}
				break;
			default:
				TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
				break;
			}
			// Each handled or skipped field is closed before the next readFieldBegin.
			iprot.readFieldEnd();
		}
		iprot.readStructEnd();
		// validate has an empty body, so no required-field check runs after reading.
		validate();
	}

	/**
	 * Writes in ascending id order 1, 2, 3, 4, 6, 7, 8, 9. sid, friendlyName and appData are
	 * omitted when null and minSupportedVersion when its bit is false; the other four numbers are
	 * always written, so a fresh instance still sends accessLevel 0, version 0, security 0 and
	 * flags 0.
	 */
	public void write(TProtocol oprot) throws TException {
		validate();

		oprot.writeStructBegin(new TStruct("Description")); // validated
															// above
		if (this.sid != null) {
			oprot.writeFieldBegin(SID_FIELD);
			oprot.writeString(this.sid);
			oprot.writeFieldEnd();
		}
		if (this.friendlyName != null) {
			oprot.writeFieldBegin(FRIENDLY_NAME_FIELD);
			oprot.writeString(this.friendlyName);
			oprot.writeFieldEnd();
		}
		oprot.writeFieldBegin(ACCESS_LEVEL_FIELD);
		oprot.writeI32(this.accessLevel);
		oprot.writeFieldEnd();
		oprot.writeFieldBegin(VERSION_FIELD);
		oprot.writeI16(this.version);
		oprot.writeFieldEnd();
		oprot.writeFieldBegin(SECURITY_FIELD);
		oprot.writeI32(this.security);
		oprot.writeFieldEnd();
		oprot.writeFieldBegin(FLAGS_FIELD);
		oprot.writeI32(this.flags);
		oprot.writeFieldEnd();
		if (isMinSupportedVersionSet()) {
			oprot.writeFieldBegin(MIN_SUPPORTED_VERSION_FIELD);
			oprot.writeI16(this.minSupportedVersion);
			oprot.writeFieldEnd();
		}
		if (this.appData != null) {
			oprot.writeFieldBegin(APP_DATA_FIELD);
			oprot.writeString(this.appData);
			oprot.writeFieldEnd();
		}
		// The stop marker is what ends the field loop in read on the receiving side.
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	public void validate() throws TException {
	}

	/**
	 * Resets every value to null or zero but clears only the minSupportedVersion bit; the bits of
	 * accessLevel, security, flags and version keep their earlier state.
	 */
	public void clear() {
		this.sid = null;
		this.friendlyName = null;
		this.accessLevel = 0;
		this.security = 0;
		this.flags = 0;
		this.version = 0;
		this.setMinSupportedVersionSet(false);
		this.minSupportedVersion = 0;
		this.appData = null;
	}

	public Description2 copy() {
		return new Description2(this);
	}

	@SuppressWarnings("all")
	public int compareTo(Object other) {
		if (!Description2.class.equals(other.getClass())) {
			return Description2.class.getName().compareTo(other.getClass().getName());
		}
		Description2 typedOther = (Description2) other;
		int lastComparison = 0;
		lastComparison = TBaseHelper.compareTo(this.isSidSet(),
				typedOther.isSidSet());
		if (lastComparison != 0) {
			return lastComparison;
		}
		// Both sides hold sid here, because a presence mismatch would already have returned.
		if (isSidSet()) {
			lastComparison = this.sid.compareTo(typedOther.sid);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(this
				.isFriendlyNameSet(), typedOther.isFriendlyNameSet());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isFriendlyNameSet()) {
			lastComparison = this.friendlyName
					.compareTo(typedOther.friendlyName);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(
				this.isAccessLevelSet(), typedOther.isAccessLevelSet());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isAccessLevelSet()) {
			lastComparison = TBaseHelper.compareTo(this.accessLevel,
					typedOther.accessLevel);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(this.isSecuritySet(),
				typedOther.isSecuritySet());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSecuritySet()) {
			lastComparison = TBaseHelper.compareTo(this.security,
					typedOther.security);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(this.isFlagsSet(),
				typedOther.isFlagsSet());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isFlagsSet()) {
			lastComparison = TBaseHelper
					.compareTo(this.flags, typedOther.flags);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(this.isVersionSet(),
				typedOther.isVersionSet());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isVersionSet()) {
			lastComparison = TBaseHelper.compareTo(this.version,
					typedOther.version);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(this
				.isMinSupportedVersionSet(), typedOther
				.isMinSupportedVersionSet());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isMinSupportedVersionSet()) {
			lastComparison = TBaseHelper.compareTo(
					this.minSupportedVersion,
					typedOther.minSupportedVersion);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(this.isAppDataSet(),
				typedOther.isAppDataSet());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isAppDataSet()) {
			lastComparison = this.appData.compareTo(typedOther.appData);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	@Override
	public boolean equals(Object other) {
		if (other == null) {
			return false;
		}
		if (other instanceof Description2) {
			return isEqualTo((Description2) other);
		}
		return false;
	}

	/**
	 * Equal when each string is null in both or equal, accessLevel, security, flags and version
	 * match by value whatever their bits say, and minSupportedVersion is unset in both or set in
	 * both with one value. Example: two instances with accessLevel 0, only one with the bit set,
	 * are equal here though compareTo ranks them apart.
	 */
	public boolean isEqualTo(Description2 other) {
		if (other == null) {
			return false;
		}
		// These two locals are reused for each nullable field: this side's presence, then other's.
		boolean isSet = this.sid != null;
		boolean otherSIDsSet = other.sid != null;
		if (isSet || otherSIDsSet) {
			if (isSet && otherSIDsSet) {
				if (!this.sid.equals(other.sid)) {
					return false;
				}
			} else {
				return false;
			}
		}
		isSet = this.friendlyName != null;
		otherSIDsSet = other.friendlyName != null;
		if (isSet || otherSIDsSet) {
			if (isSet && otherSIDsSet) {
				if (!this.friendlyName.equals(other.friendlyName)) {
					return false;
				}
			} else {
				return false;
			}
		}
		if (this.accessLevel != other.accessLevel) {
			return false;
		}
		if (this.security != other.security) {
			return false;
		}
		if (this.flags != other.flags) {
			return false;
		}
		if (this.version != other.version) {
			return false;
		}
		// Presence here comes from the bit, not from null, so an unset minSupportedVersion of 7
		// equals an unset one of 0.
		isSet = this.presenceBits[MIN_SUPPORTED_VERSION_ISSET_ID];
		otherSIDsSet = other.presenceBits[MIN_SUPPORTED_VERSION_ISSET_ID];
		if (isSet || otherSIDsSet) {
			if (isSet && otherSIDsSet) {
				if (this.minSupportedVersion != other.minSupportedVersion) {
					return false;
				}
			} else {
				return false;
			}
		}
		isSet = this.appData != null;
		otherSIDsSet = other.appData != null;
		if (isSet || otherSIDsSet) {
			if (isSet && otherSIDsSet) {
				if (!this.appData.equals(other.appData)) {
					return false;
				}
			} else {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		HashCodeBuilder denseCodeBuilder = new HashCodeBuilder();
		boolean sid_present = isSidSet();
		denseCodeBuilder.append(sid_present);
		if (sid_present) {
			denseCodeBuilder.append(sid);
		}
		boolean friendlyName_present = isFriendlyNameSet();
		denseCodeBuilder.append(friendlyName_present);
		if (friendlyName_present) {
			denseCodeBuilder.append(friendlyName);
		}
		boolean accessLevel_present = true;
		denseCodeBuilder.append(accessLevel_present);
		if (accessLevel_present) {
			denseCodeBuilder.append(accessLevel);
		}
		boolean security_present = true;
		denseCodeBuilder.append(security_present);
		if (security_present) {
			denseCodeBuilder.append(security);
		}

		boolean flags_present = true;
		denseCodeBuilder.append(flags_present);
		if (flags_present) {
			denseCodeBuilder.append(flags);
		}

		boolean version_present = true;
		denseCodeBuilder.append(version_present);
		if (version_present) {
			denseCodeBuilder.append(version);
		}

		boolean minSupportedVersion_present =
				this.presenceBits[MIN_SUPPORTED_VERSION_ISSET_ID];
		denseCodeBuilder.append(minSupportedVersion_present);
		if (minSupportedVersion_present) {
			denseCodeBuilder.append(minSupportedVersion);
		}

		boolean appData_present = isAppDataSet();
		denseCodeBuilder.append(appData_present);
		if (appData_present) {
			denseCodeBuilder.append(appData);
		}
		return denseCodeBuilder.toHashCode();
	}

	@Override
	public String toString() {
		StringBuffer sb = MessageBuilder.begin("Description(", "sid:");
		if (this.sid == null) {
			sb.append("null");
		} else {
			sb.append(this.sid);
		}
		sb.append(", ");
		sb.append("friendlyName:");
		if (this.friendlyName == null) {
			sb.append("null");
		} else {
			sb.append(this.friendlyName);
		}
		sb.append(", ");
		sb.append("accessLevel:");
		sb.append(this.accessLevel);
		sb.append(", ");
		sb.append("security:");
		sb.append(this.security);
		sb.append(", ");
		sb.append("flags:");
		sb.append(this.flags);
		sb.append(", ");
		sb.append("version:");
		sb.append(this.version);
		if (this.isMinSupportedVersionSet()) {
			sb.append(", ");
			sb.append("minSupportedVersion:");
			sb.append(this.minSupportedVersion);
		}
		if (this.appData != null) {
			sb.append(", ");
			sb.append("appData:");
			if (this.appData == null) {
				sb.append("null");
			} else {
				sb.append(this.appData);
			}
		}
		sb.append(")");
		return sb.toString();
	}

}
