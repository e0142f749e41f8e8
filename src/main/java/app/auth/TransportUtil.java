/*
 * Converts transport names between the two naming schemes used on the wire and natively, and reads
 * and writes primitive values on a Thrift TTransport. Integers and longs are big-endian. Strings
 * are framed as a four-byte length followed by UTF-8 bytes, so readStringWithBuffer and
 * writeStringWithBuffer must stay in step. Each caller-supplied buffer must be at least as long as
 * the width being read or written.
 */
package app.auth;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Transport name mapping and binary read/write helpers.
 */
public class TransportUtil {

    public static final String TAG = "TransportUtil";

    /**
     * Strings longer than this are read in pieces of this size, so memory grows only as bytes
     * actually arrive rather than being reserved up front for the declared length.
     */
    private static final int READ_CHUNK_SIZE = 8192;

    /**
     * Unknown names map to null, just as null or empty input does.
     */
    public static String toNativeTransport(final String transport) {

        if (StringUtil.isNullOrEmpty(transport)) {
            return null;
        }

        if ("inet".equals(transport)) {
            return "mdns";
        } else if ("cloud".equals(transport)) {
            return "tcomm";
        } else if ("bt".equals(transport)) {
            return "bt";
        } else if ("dial".equals(transport)) {
            return "dial";
        } else if ("ssdp".equals(transport)) {
            return "ssdp";
        }
        return null;
    }

    /**
     * The result has one entry per input, in order, and holds null wherever toNativeTransport did
     * not recognise a name. Null or empty input returns an immutable empty list.
     */
    public static List<String> toNativeTransports(List<String> transports) {
        if(transports == null || transports.isEmpty()) {
            return Collections.emptyList();
        }
        List<String> nt = new ArrayList<String>(transports.size());
        for (String transport : transports) {
            nt.add(toNativeTransport(transport));
        }
        return nt;
    }

    /**
     * Both "mdns" and "tclocal" become "inet". Converting back with toNativeTransport always gives
     * "mdns", so "tclocal" does not survive a round trip.
     */
    public static String toWireTransport(String transport) {

        if (StringUtil.isNullOrEmpty(transport)) {
            return null;
        }

        if ("mdns".equals(transport)) {
            return "inet";
        } else if ("tcomm".equals(transport)) {
            return "cloud";
        } else if ("bt".equals(transport)) {
            return "bt";
        } else if ("dial".equals(transport)) {
            return "dial";
        } else if ("tclocal".equals(transport)) {
            return "inet";
        } else if ("ssdp".equals(transport)) {
            return "ssdp";
        }
        return null;
    }

    public static byte readByte(final TTransport transport, byte[] byteBuf) throws TTransportException {
        return readByteWithBuffer(transport,byteBuf);
    }

    public static int readInt(final TTransport transport) throws TTransportException {

        byte[] intBuf = new byte[4];

        return readIntWithBuffer(transport,intBuf);
    }

    public static String readString(final TTransport transport) throws TTransportException {

        return readStringWithBuffer(transport,null);
    }

    /**
     * Reads a length-prefixed string.
     * @param transport transport to read from
     * @param intBuf buffer of length 4 for the length prefix, or null to allocate one
     * @return the string read, or null if its length is 0
     * @throws TTransportException if reading fails
     */
    public static String readStringWithBuffer(final TTransport transport,byte[] intBuf) throws TTransportException {
        // Callers may pass a reused four-byte buffer to avoid this allocation.
        if(intBuf == null) {
            intBuf = new byte[4];
        }
        int sLen = readIntWithBuffer(transport, intBuf);

        // A zero length means null, matching what writeStringWithBuffer writes for a null string.
        // An empty string is also written with length zero, so it reads back as null.
        if (sLen == 0) {
            return null;
        }
        if (sLen < 0) {
            throw new IllegalArgumentException("Negative string length: " + sLen);
        }

        byte[] bytes = readBytes(transport, sLen);

        return CymeRenUtil.bytesToUtf8(bytes);
    }

    private static byte[] readBytes(final TTransport transport, int length) throws TTransportException {
        // For example, a length of 20000 is read as 8192, then 8192, then 3616 bytes.
        if (length <= READ_CHUNK_SIZE) {
            byte[] bytes = new byte[length];
            transport.readAll(bytes, 0, length);
            return bytes;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(READ_CHUNK_SIZE);
        byte[] chunk = new byte[READ_CHUNK_SIZE];
        int remaining = length;
        while (remaining > 0) {
            int n = Math.min(remaining, READ_CHUNK_SIZE);
            transport.readAll(chunk, 0, n);
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    public static final byte readByteWithBuffer(final TTransport transport,byte[] buf) throws TTransportException {
        // Uses read rather than readAll, and returns whatever buf[0] holds afterwards. buf needs a
        // length of at least one.
        transport.read(buf, 0, 1);
        return buf[0];
    }

    public static final byte[] encodeByte(byte[] buf, byte v) {
        buf[0] = (byte) v;
        return buf;
    }

    /**
     * Writes the most significant byte first, so 0x01020304 becomes {1, 2, 3, 4}.
     */
    public static final byte[] encodeInt(byte[] buf, int v) {

        buf[0] = (byte) (v >>> 24);
        buf[1] = (byte) (v >>> 16);
        buf[2] = (byte) (v >>> 8);
        buf[3] = (byte) v;

        return buf;
    }

    public static byte[] encodeLong(byte[] buf, long v) {

        buf[0] = (byte) (v >>> 56);
        buf[1] = (byte) (v >>> 48);
        buf[2] = (byte) (v >>> 40);
        buf[3] = (byte) (v >>> 32);
        buf[4] = (byte) (v >>> 24);
        buf[5] = (byte) (v >>> 16);
        buf[6] = (byte) (v >>> 8);
        buf[7] = (byte) (v >>> 0);

        return buf;
    }

    public static final int readIntWithBuffer(final TTransport transport,byte[] buf) throws TTransportException {
        // Fills the whole buffer, so buf must be exactly four bytes long for the decoded value to
        // match the bytes consumed.
        transport.readAll(buf, 0, buf.length);
        return decodeInt(buf);
    }

    public static final int decodeInt(byte[] buf ) {
        // Only buf[0] is left unmasked, which carries the sign. For example, {0xFF, 0xFF, 0xFF,
        // 0xFE} decodes to -2.
        return  (((buf[0] << 24) +
                    ((buf[1] & 0xFF) << 16) +
                    ((buf[2] & 0xFF) << 8) +
                    (buf[3] & 0xFF)));
    }

    public static final long readLong(final TTransport transport,byte[] buf) throws TTransportException {

        // buf must hold at least eight bytes.
        transport.readAll(buf, 0, 8);
        return decodeLong(buf);
    }

    public static final long decodeLong(byte[] buf) {
        // The upper five bytes are widened to long before shifting. The lower three stay in int
        // arithmetic, where the masked values are never negative, so adding them does not disturb
        // the sign.
        return
                (  ((long)buf[0] << 56) +
                        ((long)(buf[1] & 0xFF) << 48) +
                        ((long)(buf[2] & 0xFF) << 40) +
                        ((long)(buf[3] & 0xFF) << 32) +
                        ((long)(buf[4] & 0xFF) << 24) +
                        ((buf[5] & 0xFF) << 16) +
                        ((buf[6] & 0xFF) << 8) +
                        ((buf[7] & 0xFF) << 0));
    }

    public static void writeByte(byte value, final TTransport transport, byte[] buf) throws TTransportException {
        buf[0] = value;
        transport.write(buf, 0, 1);
    }

    public static void writeInt(int value, final TTransport transport) throws TTransportException {
        // Allocates a new buffer on every call, unlike writeByte, which reuses the caller's
        // buffer.
        byte[] buf = new byte[4];
        buf = encodeInt(buf, value);
        transport.write(buf);
    }

    public static void writeString(final String s, final TTransport transport) throws TTransportException {

        writeStringWithBuffer(s,transport, null);
    }

    public static void writeStringWithBuffer(final String s, final TTransport transport,byte[] buf) throws TTransportException {
        if(buf == null) {
            buf = new byte[4];
        }
        // For a null string, only the zero length is written and no body follows.
        byte[] bytes = s == null ? null : CymeRenUtil.toUtf8Bytes(s);
        buf = encodeInt(buf, bytes == null ? 0 : bytes.length);

        transport.write(buf);
        if (bytes != null) {
            transport.write(bytes);
        }
    }
}
