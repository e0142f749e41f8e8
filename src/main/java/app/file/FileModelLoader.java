/*
 * Wraps a File model in a FileResource.
 */
package app.file;

import java.io.File;
import java.io.IOException;

import loader.ModelLoader;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class FileModelLoader implements ModelLoader {

    /**
     * The model is cast to File, so any other type throws ClassCastException here.
     */
    @Override
    public Resource buildLoadData(Object model, int width, int height, Options options) throws IOException {
        return new FileResource((File) model);
    }

    @Override
    public boolean handles(Object model, Options options) throws IOException {
        // The cast makes a non-File model throw before the result is returned.
        File file = (File) model;
        // Every File model is accepted, whether or not it exists.
        return true;
    }
}
