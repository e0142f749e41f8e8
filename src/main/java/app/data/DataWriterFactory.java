package app.data;

import java.io.IOException;

/**
 * Factory interface to create {@link DataWriter} given the arguments
 */
public interface DataWriterFactory {
    /**
     * Create a new {@link DataWriter} given these options
     * @param path the path where the data is written
     * @return the new writer
     */
    DataWriter open(String path) throws IOException;
}
