/*
 * Holds a non-null File and hands it back unchanged.
 */
package app.file;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public class FileResource implements Resource
{
    public final Object file;

    public FileResource(File file) {
        // A null file fails here with that message instead of later in get or getResourceClass.
        Preconditions.checkNotNull(file, "Argument must not be null");

        this.file = file;
    }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int getSize() {
        // A fixed size of 1 is reported for every file.
        return 1;
    }

    /**
     * Nothing is released because the resource only holds a reference.
     */
    @Override
    public void recycle() { }

    @Override
    public Class getResourceClass() {
        return file.getClass();
    }
}
