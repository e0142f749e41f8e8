package app.data;

import java.io.IOException;

/**
 * Interface to write data using the {@link DataRequesterService}.
 */
public interface DataWriter {
    /**
     * Write the byte[] to the specific data sink.
     *
     * @param data the byte array to write
     */
    void write(byte[] data) throws IOException;

    /**
     * Close this writer; pending data is flushed.
     */
    void close() throws IOException;
}
