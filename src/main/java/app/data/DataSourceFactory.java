package app.data;

import java.io.IOException;

/**
 * Factory to open a {@link DataSource} with some parameters
 */
public interface DataSourceFactory {
    /**
     * Create a new {@link DataSource} for the given path.
     * @param path the path of the data to open.
     * @return the new data source
     */
    DataSource open(String path) throws IOException;
}
