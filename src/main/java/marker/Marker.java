/*
 * Runtime-retained javax.inject qualifier for telling apart injected values of the same type.
 */
package marker;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Marker {
}
