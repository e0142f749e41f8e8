/*
 * Serves file transfer requests against one directory: every path is resolved under root and
 * refused if it leaves it. Each open session holds a java.io stream in a map keyed by an
 * increasing id. Lookup, opening and removal share the object lock, while the reads and writes
 * themselves run outside it.
 */
package app.filetransfer;

import app.filetransfer.access.AccessMode;
import app.filetransfer.access.FileTransferConstants;
import com.zalsalia.cymeren.filetransfer.FileTransfer;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TException;

/**
 * The file transfer service of this device (sid {@link FileTransferConstants#FILE_SCHEME}) over
 * java.io: paths name files under the root directory. open gives a session id; a WRITE session
 * takes the chunks sent until close, a READ session hands the file out chunk by chunk and then
 * an empty chunk (the client takes no null). Chunks are text (Thrift strings, UTF-8).
 */
public class FileTransferServer implements FileTransfer.FileTransferService {
    /**
     * Counted in characters, not bytes: a chunk of 8192 chars can be more bytes in UTF-8.
     */
    public static final int CHUNK_CHARS = 8192;
    public final File root;
    private final Map<Integer, Closeable> sessions = new HashMap<>();
    private int lastSession;

    public FileTransferServer(File root) {
        this.root = root;
    }

    private File file(String path) throws TException {
        File file = new File(root, path);
        // Both sides are made absolute and normalized, and Path.startsWith compares whole
        // segments: with root /data, "../etc/x" becomes /etc/x and "../data2/x" becomes /data2/x,
        // and both are refused.
        if (!file.toPath().toAbsolutePath().normalize().startsWith(root.toPath().toAbsolutePath().normalize())) {
            throw new TException("Path outside root: " + path);
        }
        return file;
    }

    private synchronized Closeable session(int sessionid) throws TException {
        Closeable session = sessions.get(sessionid);
        if (session == null) {
            throw new TException("No open session " + sessionid);
        }
        return session;
    }

    @Override
    public synchronized int open(String path, AccessMode mode) throws TException {
        File file = file(path);
        try {
            Closeable session;
            // Any mode other than WRITE opens for reading, so that file must already exist; WRITE
            // creates or truncates it.
            if (mode == AccessMode.WRITE) {
                session = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
            } else {
                session = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
            }
            // Ids start at 1 and are not reused while this server lives; an open that fails
            // allocates none.
            sessions.put(++lastSession, session);
            return lastSession;
        } catch (IOException e) {
            throw new TException("Cannot open " + path, e);
        }
    }

    @Override
    public void sendChunk(int sessionid, String value) throws TException {
        Closeable session = session(sessionid);
        if (!(session instanceof Writer)) {
            throw new TException("Session " + sessionid + " is not open for writing");
        }
        try {
            ((Writer) session).write(value);
        } catch (IOException e) {
            throw new TException(e);
        }
    }

    @Override
    public String recvChunk(int sessionid) throws TException {
        Closeable session = session(sessionid);
        if (!(session instanceof Reader)) {
            throw new TException("Session " + sessionid + " is not open for reading");
        }
        // read may fill less than the buffer; at end of file it returns -1, which becomes the
        // empty chunk.
        char[] chunk = new char[CHUNK_CHARS];
        try {
            int read = ((Reader) session).read(chunk);
            return read < 0 ? "" : new String(chunk, 0, read);
        } catch (IOException e) {
            throw new TException(e);
        }
    }

    @Override
    public void close(int sessionid) throws TException {
        Closeable session;
        synchronized (this) {
            // Removed under the lock but closed outside it, so a slow close doesn't hold up other
            // sessions; a second close of the same id finds nothing and throws.
            session = sessions.remove(sessionid);
        }
        if (session == null) {
            throw new TException("No open session " + sessionid);
        }
        try {
            // For a write session this flushes the encoder's buffered text, so the file is
            // complete only after close.
            session.close();
        } catch (IOException e) {
            throw new TException(e);
        }
    }

    @Override
    public boolean deleteFile(String path) throws TException {
        return file(path).delete();
    }

    @Override
    public void deleteDirectory(String path) throws TException {
        File dir = file(path);
        // File.delete removes only empty directories, so a non-empty one or a plain file ends
        // here.
        if (!dir.isDirectory() || !dir.delete()) {
            throw new TException("Cannot delete directory " + path);
        }
    }

    @Override
    public void makeDirectory(String path) throws TException {
        File dir = file(path);
        // An existing directory counts as success; mkdirs also creates missing parents.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new TException("Cannot make directory " + path);
        }
    }
}
