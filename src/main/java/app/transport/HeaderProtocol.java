/*
 * Reads and writes HTTP header text through the Thrift protocol interface. The only value
 * operations that work are writeString, which writes a string's UTF-8 bytes with no framing, and
 * readString. readString has the subclass's readStartLine consume the first line, then scans byte
 * by byte for the CRLFCRLF that ends the header and returns every byte read as one string.
 * Begin/end write calls are no-ops, and begin reads consume nothing. Every scalar and binary read
 * or write throws TProtocolException type 5, NOT_IMPLEMENTED in Thrift. The int returned by
 * readStartLine is the matcher state in which terminator scanning resumes.
 */
package app.transport;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.transport.TTransport;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import org.apache.thrift.protocol.TMessage;

/** HTTP header protocol. */
public abstract class HeaderProtocol extends TProtocol {
    /**
     * Size of the shared buffer and of the fixed chunk that subclasses read after the first byte
     * or the request URI.
     */
    public static final int PREFIX_LENGTH = 8;
    /**
     * Upper bound on bytes HttpRequestProtocol reads after the first byte while looking for the
     * second space.
     */
    public static final int MAX_URI_SIZE = 264;
    /**
     * Caps the characters writeString accepts and the bytes each header scan reads before giving
     * up.
     */
    public static final int MAX_HEADER_SIZE = 8192;

    public static final int INITIAL_BUFFER_SIZE = 200;
    /**
     * ASCII codes for space, line feed and carriage return, compared against single bytes read
     * from the transport.
     */
    public static final int SPACE = 32;
    public static final int LF = 10;
    public static final int CR = 13;

    /**
     * States of the CRLFCRLF matcher, each named for the suffix matched so far; readStartLine must
     * return one of these.
     */
    public static final int STATE_START = 0;
    public static final int STATE_CR = 1;
    public static final int STATE_CRLF = 2;
    public static final int STATE_CRLFCR = 3;

    /**
     * One instance-level scratch buffer used by every read in this class and its subclasses; each
     * read overwrites what the previous one left.
     */
    public final byte[] buffer = new byte[PREFIX_LENGTH];

    public HeaderProtocol(TTransport trans) {
        super(trans);
    }

    /**
     * Must consume the start line into bytes and return the matcher state reached, for example
     * STATE_CRLF if the line's own CRLF was already read.
     */
    public abstract int readStartLine(ByteArrayOutputStream bytes)
            throws TException;

    @Override
    public void writeMessageBegin(TMessage msgHeader) throws TException {
        // Do nothing, no message wrappings here
    }

    @Override
    public void writeMessageEnd() {
        // Do nothing, no message wrappings here
    }

    @Override
    public void writeStructBegin(TStruct strHeader) {
        // Do nothing, no struct here
    }

    @Override
    public void writeStructEnd() {
        // Do nothing, no struct here
    }

    @Override
    public void writeFieldBegin(TField tField) throws TException {
        // Do nothing, no field here
    }

    @Override
    public void writeFieldEnd() {
        // Do nothing, no field here
    }

    @Override
    public void writeFieldStop() throws TException {
        // Do nothing, no field here
    }

    @Override
    public void writeMapBegin(TMap mapHeader) throws TException {
        // Do nothing, no map here
    }

    @Override
    public void writeMapEnd() {
        // Do nothing, no map here
    }

    @Override
    public void writeListBegin(TList listHeader) throws TException {
        // Do nothing, no list here
    }

    @Override
    public void writeListEnd() {
        // Do nothing, no list here
    }

    @Override
    public void writeSetBegin(TSet setHeader) throws TException {
        // Do nothing, no set here
    }

    @Override
    public void writeSetEnd() {
        // Do nothing, no set here
    }

    @Override
    public void writeBool(boolean b) throws TException {
        throw new TProtocolException(5,
                "Cannot write boolean to headers");
    }

    @Override
    public void writeByte(byte b) throws TException {
        throw new TProtocolException(5,
                "Cannot write byte to headers");
    }

    @Override
    public void writeI16(short i16) throws TException {
        throw new TProtocolException(5,
                "Cannot write i16 to headers");
    }

    @Override
    public void writeI32(int i32) throws TException {
        throw new TProtocolException(5,
                "Cannot write i32 to headers");
    }

    @Override
    public void writeI64(long i64) throws TException {
        throw new TProtocolException(5,
                "Cannot write i64 to headers");
    }

    /**
     * writeI64 always throws, so doubles are rejected just like i64.
     */
    @Override
    public void writeDouble(double dub) throws TException {
        long bits = Double.doubleToLongBits(dub);
        writeI64(bits);
    }

    @Override
    public void writeString(String str) throws TException {
        try {
            // The limit counts chars, not encoded bytes, so 8192 non-ASCII chars can write up to
            // three times as many bytes.
            if (str.length() > MAX_HEADER_SIZE) {
                throw new TException("String write contains more than max chars. Size:"
                        + str.length() + ". Max:" + MAX_HEADER_SIZE);
            }
            byte[] dat = str.getBytes("UTF-8");
            // No length prefix or line ending is added, so callers must include their own CRLF
            // sequences.
            trans_.write(dat, 0, dat.length);
        } catch (UnsupportedEncodingException uex) {
            throw new TException("JVM does not support UTF-8");
        }
    }

    @Override
    public void writeBinary(java.nio.ByteBuffer bin) throws TException {
        throw new TProtocolException(5,
                "Cannot write binary data to headers");
    }

    /**
     * Returns null without consuming input; header text is read only through readString.
     */
    @Override
    public TMessage readMessageBegin() throws TException {
        return null;
    }

    @Override
    public void readMessageEnd() {
    }

    @Override
    public TStruct readStructBegin() {
        // An empty struct is returned so a struct read can begin without consuming any bytes.
        return new TStruct();
    }

    @Override
    public void readStructEnd() {
    }

    @Override
    public TField readFieldBegin() throws TException {
        return null;
    }

    @Override
    public void readFieldEnd() {
    }

    @Override
    public TMap readMapBegin() throws TException {
        return null;
    }

    @Override
    public void readMapEnd() {
    }

    @Override
    public TList readListBegin() throws TException {
        return null;
    }

    @Override
    public void readListEnd() {
    }

    @Override
    public TSet readSetBegin() throws TException {
        return null;
    }

    @Override
    public void readSetEnd() {
    }

    @Override
    public boolean readBool() throws TException {
        throw new TProtocolException(5,
                "Cannot read boolean from headers");
    }

    @Override
    public byte readByte() throws TException {
        throw new TProtocolException(5,
                "Cannot read byte from headers");
    }

    @Override
    public short readI16() throws TException {
        throw new TProtocolException(5,
                "Cannot read i16 from headers");
    }

    @Override
    public int readI32() throws TException {
        throw new TProtocolException(5,
                "Cannot read i32 from headers");
    }

    @Override
    public long readI64() throws TException {
        throw new TProtocolException(5,
                "Cannot read i64 from headers");
    }

    /**
     * readI64 always throws, so this never returns a value.
     */
    @Override
    public double readDouble() throws TException {
        long bits = readI64();
        return Double.longBitsToDouble(bits);
    }

    @Override
    public String readString() throws TException {
        try {
            // Collects the start line, every header line and the final CRLFCRLF, so the returned
            // string ends with that terminator.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream(INITIAL_BUFFER_SIZE);
            int state = readStartLine(bytes);
            // The state from readStartLine matters: after a response status line it is STATE_CRLF,
            // so one more CRLF ends the header.
            readHeaderTerminator(bytes, state);
            return bytes.toString("UTF-8");
        } catch (UnsupportedEncodingException uex) {
            throw new TException("JVM does not support UTF-8");
        }
    }

    @Override
    public java.nio.ByteBuffer readBinary() throws TException {
        throw new TProtocolException(5,
                "Cannot read binary data from headers");
    }

    /**
     * Reads to the end of the header terminator.
     * A header is terminated by a CRLFCRLF.
     *
     * @param bytes header bytes
     * @param state parse state from first line
     * @throws TException if the header is too long or the parse state is unknown
     */
    private void readHeaderTerminator(ByteArrayOutputStream bytes, int state)
            throws TException {

        // At most MAX_HEADER_SIZE bytes are read after the start line before failing.
        for (int i = 0; i < MAX_HEADER_SIZE; i++) {
            // readAll blocks until one byte arrives or throws, so a stream that closes early
            // surfaces as a transport exception.
            trans_.readAll(buffer, 0, 1);
            bytes.write(buffer, 0, 1);
            // Trace for "\r\n\r\n" from STATE_START: CR gives STATE_CR, LF gives STATE_CRLF, CR
            // gives STATE_CRLFCR, and LF returns.
            switch (state) {
                case STATE_START:
                    state = buffer[0] == CR ? STATE_CR : STATE_START;
                    break;
                case STATE_CR:
                    state = buffer[0] == LF ? STATE_CRLF : STATE_START;
                    break;
                case STATE_CRLF:
                    state = buffer[0] == CR ? STATE_CRLFCR : STATE_START;
                    break;
                case STATE_CRLFCR:
                    if (buffer[0] == LF) {
                        // Returns right after the final LF, so no body byte is consumed and the
                        // body remains readable from the transport.
                        return;
                    }
                    state = STATE_START;
                    break;
                default:
                    throw new TException("Unknown state reading header");
            }
        }

        // Type 1 is INVALID_DATA in Thrift; reached when no terminator appears within the limit.
        throw new TProtocolException(1,
                "Header data too long.");
    }

}
