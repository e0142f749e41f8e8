/*
 * Opens each path as a new FileDataSource, whose constructor checks the file.
 */
package app.data;

import java.io.IOException;

public class FileDataSourceFactory implements DataSourceFactory {
    @Override
    public DataSource open(String path) throws IOException {
        return new FileDataSource(path);
    }
}
