package app.transport;

import a0.a.a.h_2;
import a0.a.a.n.d_2;
import a0.a.a.n.f_2;
import a0.a.a.n.g_2;
import a0.a.a.n.i_2;
import a0.a.a.n.j_2;
import a0.a.a.n.m_2;
import a0.a.a.n.n_2;
import a0.a.a.p.e_2;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/** HTTP header protocol. */
public abstract class HeaderProtocol extends i_2 {
    /**
     * One fixed block read after the start line's opening bytes; 8 bytes fits "HTTP/1.1".
     */
    public static final int PREFIX_LENGTH = 8;
    public static final int MAX_URI_SIZE = 264;
    public static final int MAX_HEADER_SIZE = 8192;

    public static final int INITIAL_BUFFER_SIZE = 200;
    public static final int SPACE = 32;
    public static final int LF = 10;
    public static final int CR = 13;

    public static final int STATE_START = 0;
    public static final int STATE_CR = 1;
    public static final int STATE_CRLF = 2;
    public static final int STATE_CRLFCR = 3;

    /**
     * Sized for the PREFIX_LENGTH block read; single-byte reads use only index 0. Every read
     * overwrites it, so one instance serves one reader at a time.
     */
    public final byte[] buffer = new byte[PREFIX_LENGTH];

    public HeaderProtocol(e_2 trans) {
        super(trans);
    }

    /**
     * Must append the start line to bytes and return the STATE_* value the terminator scan resumes
     * from: 0 if no CR LF has been read yet, 2 if the line already ended with one.
     */
    public abstract int readStartLine(ByteArrayOutputStream bytes)
            throws h_2;

    @Override
    public void K(a0.a.a.n.h_2 msgHeader) throws h_2 {
        // Do nothing, no message wrappings here
    }

    @Override
    public void L() {
        // Do nothing, no message wrappings here
    }

    @Override
    public void P(n_2 strHeader) {
        // Do nothing, no struct here
    }

    @Override
    public void Q() {
        // Do nothing, no struct here
    }

    @Override
    public void A(d_2 tField) throws h_2 {
        // Do nothing, no field here
    }

    @Override
    public void B() {
        // Do nothing, no field here
    }

    @Override
    public void C() throws h_2 {
        // Do nothing, no field here
    }

    @Override
    public void I(g_2 mapHeader) throws h_2 {
        // Do nothing, no map here
    }

    @Override
    public void J() {
        // Do nothing, no map here
    }

    @Override
    public void G(f_2 listHeader) throws h_2 {
        // Do nothing, no list here
    }

    @Override
    public void H() {
        // Do nothing, no list here
    }

    @Override
    public void M(m_2 setHeader) throws h_2 {
        // Do nothing, no set here
    }

    @Override
    public void N() {
        // Do nothing, no set here
    }

    @Override
    public void x(boolean b) throws h_2 {
        throw new j_2(5,
                "Cannot write boolean to headers");
    }

    @Override
    public void y(byte b) throws h_2 {
        throw new j_2(5,
                "Cannot write byte to headers");
    }

    @Override
    public void D(short i16) throws h_2 {
        throw new j_2(5,
                "Cannot write i16 to headers");
    }

    @Override
    public void E(int i32) throws h_2 {
        throw new j_2(5,
                "Cannot write i32 to headers");
    }

    @Override
    public void F(long i64) throws h_2 {
        throw new j_2(5,
                "Cannot write i64 to headers");
    }

    /**
     * F always throws, so doubles are rejected just like i64.
     */
    @Override
    public void z(double dub) throws h_2 {
        long bits = Double.doubleToLongBits(dub);
        F(bits);
    }

    @Override
    public void O(String str) throws h_2 {
        try {
            // The limit counts chars, not encoded bytes: UTF-8 uses up to 3 bytes per char, so
            // 8192 chars can write up to 24576 bytes.
            if (str.length() > MAX_HEADER_SIZE) {
                throw new h_2("String write contains more than max chars. Size:"
                        + str.length() + ". Max:" + MAX_HEADER_SIZE);
            }
            byte[] dat = str.getBytes("UTF-8");
            // Bytes go out raw, with no length prefix or terminator, so the caller must supply
            // every CR LF itself.
            trans_.write(dat, 0, dat.length);
        } catch (UnsupportedEncodingException uex) {
            throw new h_2("JVM does not support UTF-8");
        }
    }

    @Override
    public void w(byte[] bin) throws h_2 {
        throw new j_2(5,
                "Cannot write binary data to headers");
    }

    @Override
    public a0.a.a.n.h_2 o() throws h_2 {
        return null;
    }

    @Override
    public void p() {
    }

    @Override
    public n_2 u() {
        // Unlike the other container reads, this returns an empty struct header instead of null.
        return new n_2();
    }

    @Override
    public void v() {
    }

    @Override
    public d_2 e() throws h_2 {
        return null;
    }

    @Override
    public void f() {
    }

    @Override
    public g_2 m() throws h_2 {
        return null;
    }

    @Override
    public void n() {
    }

    @Override
    public f_2 k() throws h_2 {
        return null;
    }

    @Override
    public void l() {
    }

    @Override
    public m_2 q() throws h_2 {
        return null;
    }

    @Override
    public void r() {
    }

    @Override
    public boolean b() throws h_2 {
        throw new j_2(5,
                "Cannot read boolean from headers");
    }

    @Override
    public byte c() throws h_2 {
        throw new j_2(5,
                "Cannot read byte from headers");
    }

    @Override
    public short h() throws h_2 {
        throw new j_2(5,
                "Cannot read i16 from headers");
    }

    @Override
    public int i() throws h_2 {
        throw new j_2(5,
                "Cannot read i32 from headers");
    }

    @Override
    public long j() throws h_2 {
        throw new j_2(5,
                "Cannot read i64 from headers");
    }

    /**
     * j always throws, so this never returns a value.
     */
    @Override
    public double d() throws h_2 {
        long bits = j();
        return Double.longBitsToDouble(bits);
    }

    /**
     * Returns the whole header as one string: start line, header lines and the closing CR LF CR
     * LF.
     */
    @Override
    public String s() throws h_2 {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream(INITIAL_BUFFER_SIZE);
            int state = readStartLine(bytes);
            readHeaderTerminator(bytes, state);
            return bytes.toString("UTF-8");
        } catch (UnsupportedEncodingException uex) {
            throw new h_2("JVM does not support UTF-8");
        }
    }

    @Override
    public byte[] a() throws h_2 {
        throw new j_2(5,
                "Cannot read binary data from headers");
    }

    /**
     * Reads to the end of the header terminator.
     * A header is terminated by a CRLFCRLF.
     *
     * @param bytes header bytes
     * @param state parse state from first line
     * @throws h_2 if the header is too long or the parse state is unknown
     */
    private void readHeaderTerminator(ByteArrayOutputStream bytes, int state)
            throws h_2 {

        // This limit covers only the bytes after the start line; the start line is bounded
        // separately by readStartLine.
        for (int i = 0; i < MAX_HEADER_SIZE; i++) {
            trans_.readAll(buffer, 0, 1);
            bytes.write(buffer, 0, 1);
            // State counts how much of CR LF CR LF has been matched so far; any byte that breaks
            // the sequence drops back to STATE_START.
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
                        // Returns right after the final LF, so nothing past the blank line is
                        // consumed and any body stays unread in the transport.
                        return;
                    }
                    state = STATE_START;
                    break;
                default:
                    throw new h_2("Unknown state reading header");
            }
        }

        // Reached only after MAX_HEADER_SIZE bytes without the terminator.
        throw new j_2(1,
                "Header data too long.");
    }

}
