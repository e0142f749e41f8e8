package app.data;

import java.io.IOException;

/**
 * Interface for the data source.
 */
public interface DataSource {
    /**
     * @param buffer The buffer where the data is read to.
     * @return the number of bytes read.
     * @throws IOException If there is an error reading.
     */
    int read(byte[] buffer) throws IOException;

    /**
     * Close the data source
     */
    void close() throws IOException;

    /**
     * @return the total size of the data.
     */
    long getSize();
}
