package app.data;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import util.MessageBuilder;

/**
 * This implementation allows to read files on disk.
 */
public class FileDataSource implements DataSource
{
    public InputStream stream;
    public long size;

    /**
     * Creates the {@link FileDataSource}. If the file doesn't exist or is not accessible
     * then throw an {@link IOException}.
     *
     * @param fileName the path to the file to read.
     * @throws IOException If the file can't be read.
     */
    public FileDataSource(String fileName) throws IOException {
        File f = new File(fileName);
        // Existence and readability are checked first so the message says which one failed.
        if (!f.exists()) {
            throw new IOException(MessageBuilder.concat("File ", fileName, " to read does not exist"));
        }

        if (!f.canRead()) {
            throw new IOException(MessageBuilder.concat("File ", fileName, " does not have read permissions"));
        }
        stream = new FileInputStream(fileName);
        size = f.length();
    }

    /**
     * Returns -1 at end of file and may fill fewer bytes than buffer.length.
     */
    @Override
    public int read(byte[] buffer) throws IOException {
        return stream.read(buffer);
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    @Override
    public long getSize() {
        return size;
    }
}
