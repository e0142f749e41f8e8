/*
 * Callers check handles for a model and its options before buildLoadData builds the Glide resource
 * at the given size; both calls may throw IOException.
 */
package loader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * Turns a model (e.g. a File) into the resource that holds it, for the models it handles.
 */
public interface ModelLoader {
    Resource buildLoadData(Object model, int width, int height, Options options) throws IOException;

    boolean handles(Object model, Options options) throws IOException;
}
