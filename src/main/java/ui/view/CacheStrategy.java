package ui.view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlinx.android.extensions.CacheImplementation;

/**
 * Selects the {@link CacheImplementation} to use.
 * The default cache implementation is the HashMap.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CacheStrategy {
    /**
     * @return the cache implementation, HashMap by default
     */
    CacheImplementation cache() default CacheImplementation.HASH_MAP;
}
