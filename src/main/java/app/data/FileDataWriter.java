package app.data;

import com.zalsalia.cymeren.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import util.MessageBuilder;

public class FileDataWriter implements DataWriter {
    public static final String TAG = "DefaultFileWriter";

    /**
     * The output stream associated with the file.
     */
    public OutputStream out;

    /**
     * Create a new {@link FileDataWriter} given the absolute path of the file
     *
     * @param fileName a given absolute path
     * @throws IOException If the parent directory is not writable or the file can't be opened
     */
    public FileDataWriter(String fileName) throws IOException {
        super();
        Log.b(TAG, "Absolute file path is :" + fileName);
        File f = new File(fileName);

        // Only the parent directory's write permission is checked; FileOutputStream truncates an
        // existing file.
        if (!f.getParentFile().canWrite()) {
            throw new IOException(MessageBuilder.concat("File :", fileName, " does not have write permissions"));
        }
        out = new FileOutputStream(f);
    }

    @Override
    public void write(byte[] data) throws IOException {
        out.write(data);
    }

    @Override
    public void close() throws IOException {
        // Flush sits in try so the stream is closed even when flushing throws; the flush error
        // still propagates.
        try {
            out.flush();
        } finally {
            out.close();
        }
    }

}
