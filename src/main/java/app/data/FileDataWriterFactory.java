/*
 * Opens each path as a new FileDataWriter, so constructor checks apply.
 */
package app.data;

import java.io.IOException;

public class FileDataWriterFactory implements DataWriterFactory {
    @Override
    public DataWriter open(String path) throws IOException {
        return new FileDataWriter(path);
    }
}
