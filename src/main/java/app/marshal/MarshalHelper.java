package app.marshal;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import app.connection.DeviceCallback2;
import annotation.ThriftField;
import codec.TextCodec;
import util.MessageBuilder;
import calbedor.DeviceInfo;

import com.zalsalia.cymeren.util.Log;
import org.apache.thrift.TException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reflection-based marshaling between Java values and Thrift wire values. The declared Java Type,
 * not the runtime class, picks the wire type for everything except STRING, where the value's class
 * decides how it is written.
 */
public final class MarshalHelper {
	
	public static final String TAG = "MarshalHelper";

	/** 
	 * Get a TType for a Type
	 * 
	 * @param type The type.
	 * @return The TType
	 */
	public static byte getTType(Type type) {
		// Branch order matters: the Enum test must come before the plain Class test, because an
		// enum is also a Class and would otherwise be marshaled as a STRUCT. Boxed and primitive
		// forms map to the same TType.
		if (Void.class.equals(type)
				|| void.class.equals(type)) {
			return TType.VOID;
		} else if (Boolean.class.equals(type)
				|| boolean.class.equals(type)) {
			return TType.BOOL;
		} else if (Byte.class.equals(type)
				|| byte.class.equals(type)) {
			return TType.BYTE;
		} else if (Double.class.equals(type)
				|| double.class.equals(type)) {
			return TType.DOUBLE;
		} else if (Short.class.equals(type)
				|| short.class.equals(type)) {
			return TType.I16;
		} else if (Integer.class.equals(type)
				|| int.class.equals(type)) {
			return TType.I32;
		} else if (Long.class.equals(type)
				|| long.class.equals(type)) {
			return TType.I64;
		} else if (String.class.equals(type)) {
            // String, byte[], DeviceInfo and Byte/byte generic arrays all share the STRING wire
            // type; readValueUsing and writeValueUsing tell them apart again by type or value.
            return TType.STRING;
        } else if (byte[].class.equals(type)) {
			return TType.STRING;
		} else if (DeviceInfo.class.equals(type)) {
            return TType.STRING;
        } else if ((type instanceof GenericArrayType
                && (((GenericArrayType) type).getGenericComponentType().equals(byte.class) || ((GenericArrayType) type)
						.getGenericComponentType().equals(Byte.class)))) {
			return TType.STRING;
		} else if (type instanceof ParameterizedType
				&& ((ParameterizedType) type).getRawType().equals(List.class)) {
			return TType.LIST;
		} else if (type instanceof ParameterizedType
				&& ((ParameterizedType) type).getRawType().equals(Map.class)) {
			return TType.MAP;
		} else if (type instanceof ParameterizedType
				&& ((ParameterizedType) type).getRawType().equals(Set.class)) {
			return TType.SET;
		} else if ((type instanceof Class)
				&& Enum.class.isAssignableFrom(((Class<?>) type))) {
			return TType.I32;

		} else if (type instanceof Class) {
			return TType.STRUCT;

		} else {
			Log.info5(TAG, "Unknown Type " + type
					+ " is NOT Class instance, but is:" + type.getClass());
			if (type instanceof ParameterizedType) {
				Log.info5(TAG, "Unknown Type " + type
						+ " is a parameterized type with raw type "
						+ ((ParameterizedType) type).getRawType());

			}
			Log.error(
					TAG,
					"classToTType: Cannot convert to TType.  Type to convert:"
							+ type);			
			// -1 matches no case in the read or write switches, so such a value is neither read
			// nor written. Field readers see a type mismatch and skip the field.
			return -1;
		}
		
	}
	
	/**
	 * Return a deserialized value.
	 * 
	 * @param iprot The protocol to read from.
	 * @param ttype The ttype of the value.
	 * @param type The type of the value.
	 * @return The deserialized value.
	 * @throws TException If the value cannot be read.
	 */
	public static Object readValue(TProtocol iprot, int ttype, Type type)
			throws TException {
		return readValueUsing(iprot, ttype, type, null);
	}

	/**
	 * Return a deserialized value using a custom mechanism to deserialize the
	 * device endpoint.
	 * 
	 * @param iprot
	 *            The protocol to read from.
	 * @param ttype
	 *            The ttype of the value.
	 * @param type
	 *            The type of the value.
	 * @param mechanism
	 *            The mechanism to deserialize the endpoint string.
	 * @return The deserialized value.
	 * @throws TException
	 *             If the value cannot be read.
	 */
	public static Object readValueUsing(TProtocol iprot, int ttype, Type type, TextCodec mechanism)
			throws TException {
		Object value = null;
		switch (ttype) {
		case TType.BOOL:
			value = iprot.readBool();
			break;
		case TType.BYTE:
			value = iprot.readByte();
			break;
		case TType.DOUBLE:
			value = iprot.readDouble();
			break;
		case TType.I16:
			value = iprot.readI16();
			break;
		case TType.I32:
			// Any I32 whose declared type is not int/Integer is treated as an enum. The type must
			// expose a public static findByValue(int). On failure the error is logged and the
			// value stays null.
			if (type.equals(int.class) || type.equals(Integer.class)) {
				value = iprot.readI32();
			} else { // Enum
				try {
					Method m = ((Class<?>) type).getMethod("findByValue",
							int.class);
					if (m != null) {
						value = m.invoke(null, new Integer(iprot.readI32()));
					}
				} catch (Exception e) {
					Log.errorWithThrowable(TAG, "Exception reading enum", e);
				}
			}
			break;
		case TType.I64:
			value = iprot.readI64();
			break;
		case TType.STRING:
			if (type.equals(String.class)) {
				value = iprot.readString();
			} else if (type.equals(DeviceInfo.class)) {
                // A DeviceInfo is decoded only through the mechanism. Without one, the raw binary
                // read is returned in place of a DeviceInfo.
                if (mechanism != null) {
                    try {
                        String json = iprot.readString();
                        DeviceInfo endpoint = mechanism.parse(json);
                        value = endpoint;
                    } catch (IOException e) {
                        throw new TException("Could not deserialize service endpoint");
                    }
                } else {
                    Log.error(TAG,
                            "Trying to deserialize endpoint without providing mechanism");
                    value = iprot.readBinary();
                }
            } else {
                // byte[] and byte-array types are read as binary.
                value = iprot.readBinary();
            }
			break;
		case TType.STRUCT:			
				value = readStruct(iprot, type);			
			break;
		case TType.MAP:
			value = readMap(iprot, type);
			break;
		case TType.SET:
			value = readSet(iprot, type);
			break;
		case TType.LIST:
			value = readList(iprot, type);
			break;
		// An unknown ttype returns null without consuming any input.
		default:
			// Not sure what to do here
			break;
		}		
		return value;
	}

	/**
	 * Read an array of struct fields from an input protocol
	 * 
	 * @param iprot
	 *            The input protocol.
	 * @param ids
	 *            Field ids.
	 * @param types
	 *            Field types.
	 * @param mechanism
	 *            The mechanism to deserialize device endpoints.
	 * @return Field values.
	 * @throws TException
	 *             If the struct cannot be read.
	 */
	public static Object[] readStructFields(TProtocol iprot, short[] ids,
			Type[] types, TextCodec mechanism) throws TException {
		// Results are parallel to ids and types, so both arrays must have the same length. Ids
		// absent from the wire stay null. If ids repeat, the first match wins. A field id repeated
		// on the wire overwrites the earlier value.
		Object[] fields = new Object[ids.length];
		iprot.readStructBegin();
		while (true) {
			TField field = iprot.readFieldBegin();
			if (field.type == TType.STOP) {
				break;
			}
			int i = 0;
			for (i = 0; i < ids.length; i++) {
				if (ids[i] == field.id) {
					break;
				}
			}
            if (i == ids.length) {
                // Unknown field.
                TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                iprot.readFieldEnd();
                continue;
            }
			Type type = types[i];
			byte ttype = field.type;
			// When the wire type differs from the declared type, the field is skipped instead of
			// misread. An unmappable type (-1) always differs.
			if (ttype == getTType(type)) {
				Object value = readValueUsing(iprot, field.type, type, mechanism);
				fields[i] = value;
			} else {
				TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
			}
			iprot.readFieldEnd();
		}
		iprot.readStructEnd();
		return fields;
	}

	/**
	 * Return a deserialized List value.
	 * 
	 * @param iprot
	 *            The protocol to read from.
	 * @param type
	 *            The type of the List
	 * @return The deserialized List.
	 * @throws TException
	 *             If the value cannot be read.
	 */
	public static List<Object> readList(TProtocol iprot, Type type) throws TException {
		Type[] listTypes = null;
		if (type instanceof ParameterizedType) {
			listTypes = ((ParameterizedType) type).getActualTypeArguments();
		}
		// The List must be parameterized with exactly one argument. A raw List is rejected before
		// anything is read.
		if (listTypes == null || listTypes.length != 1) {
			throw new TException(
					"List expects too many types, or is not parameterized");
		}
		TList l = iprot.readListBegin();
		// A negative size is rejected before the loop. A size of zero yields an empty list.
		if (l.size < 0) {
			throw new TException("Negative list size: " + l.size);
		}
		ArrayList<Object> list = new ArrayList<Object>();
		for (int i = 0; i < l.size; i++) {
			// Elements go through readValue without a mechanism, so nested DeviceInfo values are
			// not decoded by it.
			list.add(readValue(iprot, l.elemType, listTypes[0]));
		}
		iprot.readListEnd();
		return list;
	}

	/**
	 * Return a deserialized Map value.
	 * 
	 * @param iprot
	 *            The protocol to read from.
	 * @param type
	 *            The type of the Map
	 * @return The deserialized Map.
	 * @throws TException
	 *             If the value cannot be read.
	 */
	public static Map<Object, Object> readMap(TProtocol iprot, Type type) throws TException {
		Type[] entryTypes = null;
		if (type instanceof ParameterizedType) {
			entryTypes = ((ParameterizedType) type).getActualTypeArguments();
		}
		if (entryTypes == null || entryTypes.length != 2) {
			throw new TException(
					"Map expects too many types, or is not parameterized");
		}
		TMap m = iprot.readMapBegin();
		if (m.size < 0) {
			throw new TException("Negative map size: " + m.size);
		}
		HashMap<Object, Object> map = new HashMap<Object, Object>();
		// Duplicate keys on the wire keep the last value, so the map can end up smaller than
		// m.size.
		for (int i = 0; i < m.size; i++) {
			map.put(readValue(iprot, m.keyType, entryTypes[0]),
					readValue(iprot, m.valueType, entryTypes[1]));
		}
		iprot.readMapEnd();
		return map;
	}

	/**
	 * Return a deserialized Set value.
	 * 
	 * @param iprot
	 *            The protocol to read from.
	 * @param type
	 *            The type of the Set
	 * @return The deserialized Set.
	 * @throws TException
	 *             If the value cannot be read.
	 */
	public static Set<Object> readSet(TProtocol iprot, Type type) throws TException {
		Type[] setTypes = null;
		if (type instanceof ParameterizedType) {
			setTypes = ((ParameterizedType) type).getActualTypeArguments();
		}
		if (setTypes == null || setTypes.length != 1) {
			throw new TException(
					"Set expects too many types, or is not parameterized");
		}
		TSet s = iprot.readSetBegin();
		if (s.size < 0) {
			throw new TException("Negative set size: " + s.size);
		}
		HashSet<Object> set = new HashSet<Object>();
		for (int i = 0; i < s.size; i++) {
			// Duplicate elements collapse, so the set can end up smaller than s.size.
			set.add(readValue(iprot, s.elemType, setTypes[0]));
		}
		iprot.readSetEnd();
		return set;
	}

	/**
	 * Return a deserialized Struct value.
	 * 
	 * @param iprot
	 *            The protocol to read from.
	 * @param rawtype
	 *            The class of the Struct
	 * @return The deserialized Struct.
	 * @throws TException
	 *             If the value cannot be read.
	 */
	public static Object readStruct(TProtocol iprot, Type rawtype) throws TException {
		// DeviceCallback2 uses its own read rather than reflection.
		if (rawtype.equals(DeviceCallback2.class)) {
			Log.fine2(TAG, "legacy DeviceCallback readStruct marshaling");
			final DeviceCallback2 callback = new DeviceCallback2();
			callback.read(iprot);
			return callback;
		}
		// rawtype must be a Class with an accessible no-argument constructor. Otherwise a
		// TException is thrown.
		final Class<?> clz = (Class<?>) rawtype;
		Object object;
		try {
			object = clz.newInstance();
		} catch (Exception e) {
			Log.error(TAG,
					"Exception reading struct - cannot create class:" + clz);
			throw new TException("Cannot instanciate " + clz);
		}
		final Field[] fields = clz.getDeclaredFields();
		ThriftField[]  annotations = new ThriftField[fields.length];
		Field isset = null;
		for (int i = 0; i < fields.length; i++) {
			annotations[i] = fields[i].getAnnotation(ThriftField.class);
			// The first declared field with this name is taken as the isset flag array.
			if (isset == null && fields[i].getName().equals("__isset_vector")) {
				isset = fields[i];
			}

		}
		
		boolean[] isSetVec = null;
		if(isset != null ) {
			isset.setAccessible(true);
			try {
				// This is the instance's own array, so the flag updates below change the object
				// directly.
				isSetVec = (boolean[])isset.get(object);
			} catch (Exception e) {
				Log.error(TAG,"Exception reading struct - cannot get isSet vector");
			}
		}
		
		iprot.readStructBegin();
		while (true) {
			
			TField field = iprot.readFieldBegin();
			if (field.type == TType.STOP) {
				break;
			}
			int i = -1;
			// Fields are matched by annotation id, and the first match wins. Unannotated fields
			// are never filled.
			for(int j=0;j < annotations.length;j++) {
				if(annotations[j] != null && annotations[j].id() == field.id) {
					i = j;
					break;
				}
			}
			// Try to find a field with an annotation which has field.id as id, 
			// then check type is correct
			if (i != -1) {
				Type type = fields[i].getGenericType();
				if (field.type == getTType(type)) {
					// No mechanism is passed, so a DeviceInfo field receives binary and the set
					// below fails and is logged.
					Object value = readValue(iprot, getTType(type), type);
					// The field end is consumed before the set, so the continue on failure leaves
					// the stream aligned for the next field.
					iprot.readFieldEnd();
					int setIdx;
					try {
						fields[i].set(object, value);
						// The isset index is read only after a successful set, so a failed set
						// leaves its flag clear.
						setIdx = annotations[i].isSetIndex();
					} catch (Exception e) {
						Log.error(TAG,
								"Exception reading struct - cannot set field:"
										+ fields[i].getName());
						continue;
					}
					// A negative isSetIndex means the field has no flag.
					if (setIdx >= 0 && isSetVec != null) {
						isSetVec[setIdx] = true;
					}
				} else {
					TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
					iprot.readFieldEnd();
				}
			} else {
				TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
				iprot.readFieldEnd();
			}
		}
		
		if (isSetVec != null) {
			try {
				isset.set(object, isSetVec);
			} catch (Exception e) {
				Log.error(TAG,"Exception reading struct - cannot set isSet vector");
			}			
		}
		
		iprot.readStructEnd();
		// Validation runs after the whole struct is consumed. A TException thrown by validate
		// propagates to the caller.
		callValidate(object, clz);
		return object;
	}

	/**
	 * Call a validate method on a Struct. This method is present in Structs
	 * generated by Thrift.
	 * 
	 * @param obj
	 *            The Struct.
	 * @param clz
	 *            The Struct's class.
	 * @throws TException
	 *             If there is an error validating.
	 */
	public static void callValidate(Object obj, Class<?> clz)
			throws TException {
		try {
			// Only a public validate() is found. A missing method, an access failure or any
			// non-TException thrown by validate is logged, and the data passes unvalidated.
			java.lang.reflect.Method m = clz.getMethod("validate");
			if (m != null) {
				m.invoke(obj);
			}
		} catch (java.lang.SecurityException e) {
			Log.error(TAG, "Exception calling validate.  data unvalidated");
		} catch (java.lang.NoSuchMethodException e) {
			Log.warning2(TAG, "No validate method, data unvalidated");
		} catch (java.lang.IllegalArgumentException e) {
			Log.errorWithThrowable(TAG,
					"Exception calling validate.  data unvalidated", e);
		} catch (java.lang.IllegalAccessException e) {
			Log.errorWithThrowable(TAG,
					"Exception calling validate.  data unvalidated", e);
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof TException) {
				throw (TException) t;
			}
			Log.errorWithThrowable(TAG,
					"Exception calling validate.  data unvalidated", e);
		}
	}

	/**
	 * Write a flagged value to an output protocol.
	 * 
	 * @param oprot
	 *            The output protocol.
	 * @param type
	 *            The value's declared type.
	 * @param value
	 *            The value itself.
	 * @throws TException
	 *             If the value cannot be written.
	 */
	public static void writeValue(TProtocol oprot, Type type, Object value)
			throws TException {
		writeValueFlagged(oprot, type, value, true);
	}

	/**
	 * Write a supposedly flagged value to an output protocol.
	 * 
	 * @param oprot
	 *            The output protocol.
	 * @param type
	 *            The value's declared type.
	 * @param value
	 *            The value itself.
	 * @param flagged
	 *            True if supposed to be flagged as set.
	 * @throws TException
	 *             If the value cannot be written.
	 */
	public static void writeValueFlagged(TProtocol oprot, Type type,
			Object value, boolean flagged) throws TException {
		writeValueUsing(oprot, type, value, flagged, null);
	}

	/**
	 * Write a supposedly flagged value to an output protocol using a custom
	 * mechanism to serialize device endpoints.
	 * 
	 * @param oprot
	 *            The output protocol.
	 * @param type
	 *            The value's declared type.
	 * @param value
	 *            The value itself.
	 * @param flagged
	 *            True if supposed to be flagged as set.
	 * @param mechanism
	 *            The serialization mechanism.
	 * @throws TException
	 *             If the value cannot be written
	 */
	public static void writeValueUsing(TProtocol oprot, Type type,
			Object value, boolean flagged, TextCodec mechanism)
			throws TException {
		byte ttype = getTType(type);

		switch (ttype) {
		case TType.BOOL:
			// A null value for a primitive wire type fails on unboxing.
			oprot.writeBool((Boolean) value);
			break;
		case TType.BYTE:
			oprot.writeByte((Byte) value);
			break;
		case TType.DOUBLE:
			oprot.writeDouble((Double) value);
			break;
		case TType.I16:
			oprot.writeI16((Short) value);
			break;
		case TType.I32:
			// Here the runtime value decides, unlike the read side, which checks the declared
			// type. An enum needs a public getValue() returning Integer.
			if (value instanceof Integer) {
				oprot.writeI32((Integer) value);
			} else { // Enum
				try {
					Method m = ((Class<?>) type).getMethod("getValue");
					if (m != null) {
						oprot.writeI32(((Integer) m.invoke(value)).intValue());
					}
				} catch (Exception e) {
					Log.errorWithThrowable(TAG, "Exception reading enum", e);
				}
			}
			break;
		case TType.I64:
			oprot.writeI64((Long) value);
			break;
		case TType.STRING:
			if (value instanceof byte[]) {
				oprot.writeBinary(java.nio.ByteBuffer.wrap((byte[]) value));
			} else if (value instanceof DeviceInfo) {
                // Without a mechanism, an error is logged and no value is written.
                if (mechanism != null) {
                    try {
                        oprot.writeString(mechanism.format((DeviceInfo) value));
                    } catch (IOException e) {
                        Log.error(TAG, "We couldn't write JSON, something went REALLY wrong");
                        throw new TException("Could not serialize service endpoint");
                    }
                } else {
                    Log.error(TAG, "Trying to serialize endpoint without providing mechanism");
                }
            } else {
                // Any other value under STRING is cast to String.
                oprot.writeString((String) value);
            }
			break;
		case TType.STRUCT:
			// flagged controls only whether writeStruct runs validate first.
			writeStruct(oprot, type, value, flagged);
			break;
		case TType.MAP:
			writeMap(oprot, type, (Map<?, ?>) value);
			break;
		case TType.SET:
			writeSet(oprot, type, (Set<?>) value);
			break;
		case TType.LIST:
			writeList(oprot, type, (List<?>) value);
			break;
		default:
			// Not sure what to do here
			break;
		}
	}

	/**
	 * Write a flagged field to an output protocol.
	 * 
	 * @param oprot
	 *            The output protocol.
	 * @param ix
	 *            The field's Thrift index.
	 * @param type
	 *            The field's declared type.
	 * @param value
	 *            The field itself.
	 * @param name
	 *            The field's declared name.
	 * @throws TException
	 *             If the field cannot be written.
	 */
	public static void writeField(TProtocol oprot, short ix, Type type,
			Object value, String name) throws TException {
		writeFieldUsing(oprot, ix, type, value, name, true, null);
	}

	/**
	 * Write a possibly flagged field to an output protocol using a custom
	 * mechanism to serialize device endpoints.
	 * 
	 * @param oprot
	 *            The output protocol.
	 * @param ix
	 *            The field's Thrift index.
	 * @param type
	 *            The field's declared type.
	 * @param value
	 *            The field.
	 * @param name
	 *            The field's declared name.
	 * @param flagged
	 *            True if supposed to be flagged as set.
	 * @param mechanism
	 *            The serialization mechanism.
	 * @throws TException
	 *             If the field cannot be written.
	 */
	public static void writeFieldUsing(TProtocol oprot, short ix, Type type,
			Object value, String name, boolean flagged, TextCodec mechanism)
			throws TException {
		TField field = new TField(MessageBuilder.fieldNameFor(name, ix), getTType(type), ix);
		Log.fine2(TAG, "Writing Field. Type=" + type + "  TType="
				+ getTType(type));
		// A null value produces no field on the wire, which a reader then leaves null.
		if (value != null) {
			oprot.writeFieldBegin(field);
			writeValueUsing(oprot, type, value, true, mechanism);
			oprot.writeFieldEnd();
		}
	}

	/**
	 * Write a List value to an output protocol.
	 * 
	 * @param oprot
	 *            The output protocol.
	 * @param gentype
	 *            The value's generic type.
	 * @param value
	 *            The value.
	 * @throws TException
	 *             If the value cannot be written.
	 */
	public static void writeList(TProtocol oprot, Type gentype, List<?> value)
			throws TException {
		Type[] listTypes = null;
		if (gentype instanceof ParameterizedType) {
			listTypes = ((ParameterizedType) gentype).getActualTypeArguments();
		}
		if (listTypes == null || listTypes.length != 1) {
			Log.fine2(TAG, "List parameters not preserved");
			throw new TException(
					"List has too many types, or is not parameterized");
		}
		// The header's element type comes from the declared type argument and its count from
		// value.size(). Elements are written without a mechanism.
		oprot.writeListBegin(new TList(getTType(listTypes[0]), value.size()));
		for (Object o : value) {
			writeValue(oprot, listTypes[0], o);
		}
		oprot.writeListEnd();
	}

	/**
	 * Write a Map value to an output protocol.
	 * 
	 * @param oprot
	 *            The output protocol.
	 * @param gentype
	 *            The value's generic type.
	 * @param value
	 *            The value.
	 * @throws TException
	 *             If the value cannot be written.
	 */
	public static void writeMap(TProtocol oprot, Type gentype, Map<?, ?> value)
			throws TException {
		Type[] entryTypes = null;
		if (gentype instanceof ParameterizedType) {
			entryTypes = ((ParameterizedType) gentype).getActualTypeArguments();
		}
		if (entryTypes == null || entryTypes.length != 2) {
			throw new TException(
					"Map has too many types, or is not parameterized");
		}
		oprot.writeMapBegin(new TMap(getTType(entryTypes[0]),
				getTType(entryTypes[1]), value.size()));

		// Entries are written in the map's own iteration order.
		for (Map.Entry<?, ?> entry : value.entrySet()) {
			writeValue(oprot, entryTypes[0], entry.getKey());
			writeValue(oprot, entryTypes[1], entry.getValue());
		}
		oprot.writeMapEnd();
	}

	/**
	 * Write a Set value to an output protocol.
	 * 
	 * @param oprot
	 *            The output protocol.
	 * @param gentype
	 *            The value's generic type.
	 * @param value
	 *            The value.
	 * @throws TException
	 *             If the value cannot be written.
	 */
	public static void writeSet(TProtocol oprot, Type gentype, Set<?> value)
			throws TException {
		Type[] setTypes = null;
		if (gentype instanceof ParameterizedType) {
			setTypes = ((ParameterizedType) gentype).getActualTypeArguments();
		}
		if (setTypes == null || setTypes.length != 1) {
			throw new TException("Set has too many types, or is not parameterized");
		}
		
		oprot.writeSetBegin(new TSet(getTType(setTypes[0]),value.size()));
		for (Object o : value) {
			writeValue(oprot, setTypes[0], o);
		}
		oprot.writeSetEnd();
	}

	/**
	 * Write a Struct to an output protocol.
	 * 
	 * @param oprot
	 *            The output protocol.
	 * @param rawtype
	 *            The Struct's declared type.
	 * @param obj
	 *            The Struct.
	 * @param flagged
	 *            True if supposed to be flagged as set.
	 * @throws TException
	 *             If the Struct cannot be written.
	 */
	public static void writeStruct(TProtocol oprot, Type rawtype, Object obj,
			boolean flagged) throws TException {
		// A DeviceCallback2 is copied and the copy writes itself.
		if(rawtype.equals(DeviceCallback2.class)) {
			Log.fine2(TAG, "legacy DeviceCallback writeStruct marshaling");
			final DeviceCallback2 cb2 = new DeviceCallback2((DeviceCallback2)obj);
			cb2.write(oprot);
			return;
		}
		Class<?> clz = (Class<?>) rawtype;
		final Field[] fields = clz.getDeclaredFields();
		final ThriftField[]  annotations = new ThriftField[fields.length];
		// Validation runs before anything is written, so a failing validate leaves the output
		// untouched.
		if (flagged) {		
			callValidate(obj, clz);
		}
		Field isset = null;
		for (int i = 0; i < fields.length; i++) {
			annotations[i] = fields[i].getAnnotation(ThriftField.class);
			if (isset == null && fields[i].getName().equals("__isset_vector")) {
				isset = fields[i];
			}

		}
		
		boolean[] isSetVec = null;
		if(isset != null ) {
			isset.setAccessible(true);
			try {
				isSetVec = (boolean[])isset.get(obj);
			} catch (Exception e) {
				Log.error(TAG,"Exception writing struct - cannot get isSet vector");
			}
		}

		
		// The struct name on the wire is the class's simple name.
		oprot.writeStructBegin(new TStruct(clz.getSimpleName()));
		// Write order follows getDeclaredFields, whose order the JVM does not guarantee. Readers
		// here match by id.
		for (int i = 0; i < fields.length; i++) {
			// Skip fields without ThriftField annotation and unset fields
			if (annotations[i] != null) {
				int setIdx = annotations[i].isSetIndex();
				Object val = null;
				try {
					val = fields[i].get(obj);
				} catch (Exception e) {
					Log.error(TAG,"Exception writing struct - cannot get field:" + fields[i].getName() );
				}
				// With isSetIndex -1, a field is written when non-null. With an index of 0 or
				// more, it is written when its flag is set, for example index 2 with isSetVec[2]
				// true. Any index below -1 is never written. writeField still drops null values.
				boolean serialise = (setIdx == -1 && val != null);
				if (setIdx >= 0 && isSetVec != null) {
					// Only write fields that are set
					serialise |= isSetVec[setIdx];
				}

				if(serialise) {
				writeField(oprot, annotations[i].id(), fields[i].getGenericType(),
						val, fields[i].getName());
				}
			}
		}
		// The STOP marker ends the reader's field loop.
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}
}
